/*
 * Stand-in for TakePhoto 4.1 (com.jph.takephoto:takephoto_library): one taken or picked image.
 */
package org.devio.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {

    private final String originalPath;
    private String compressPath;

    private TImage(String path) {
        this.originalPath = path;
        this.compressPath = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The stand-in does not compress, so this is the image's file path. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
