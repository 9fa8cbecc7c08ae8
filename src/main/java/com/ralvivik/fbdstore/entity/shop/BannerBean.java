/*
 * Wraps the banner response: BaseResult fields plus data.list, where each entry is a picture URL
 * and an optional jump path. ShopMainPresenter passes data.getData().getList() to the view, so
 * data must be present on success or that call throws NullPointerException.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class BannerBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * picUrl : 图片地址
             * jumpUrl : 点击打开的 H5 相对路径，可为空
             */

            private String picUrl;
            private String jumpUrl;

            public String getPicUrl() {
                return picUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
