/*
 * Reply to uploading several files in one request. fileUploadList gives one entry per file with
 * its access URL, in the same order the files were sent, so callers can pair the URLs with their
 * local files by index.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class MutiUploadResultBean extends BaseResult {

    /**
     * 上传后的文件，顺序与上传顺序一致
     */
    private List<FileUploadListBean> fileUploadList;

    public List<FileUploadListBean> getFileUploadList() {
        return fileUploadList;
    }

    /**
     * One uploaded file. Only its access URL is returned.
     */
    public static class FileUploadListBean {
        /**
         * url : 文件访问地址
         */

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
