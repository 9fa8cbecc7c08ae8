/*
 * Reply to the app update check. updateType picks forced ("01"), recommended ("02") or no update
 * for any other value. entity holds the package download address and the text describing the
 * update.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class CheckUpdateResultBean extends BaseResult {

    /**
     * 升级类型（01：强制，02：推荐，其他：不升级）
     */
    private String updateType;
    /**
     * Holds the download address and the change notes that go with the chosen update type.
     */
    private EntityBean entity;

    public String getUpdateType() {
        return updateType;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        /**
         * appDownUrl : 安装包下载地址
         * content : 更新内容
         */

        private String appDownUrl;
        private String content;

        public String getAppDownUrl() {
            return appDownUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
