package com.ralvivik.fbdstore.entity.order;

/**
 * A tile of the review image grid: the "add" tile (imgType 1) or a picked image (imgType 2)
 * with its local file path.
 */
public class EvaluateImgDataBean {

    private int imgType;
    private String path;

    public EvaluateImgDataBean(int imgType, String path) {
        this.imgType = imgType;
        this.path = path;
    }

    public int getImgType() {
        return imgType;
    }

    public String getPath() {
        return path;
    }
}
