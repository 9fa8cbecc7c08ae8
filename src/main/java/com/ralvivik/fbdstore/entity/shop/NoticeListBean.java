/*
 * Holds the notice response: a haveNew flag for unread notices and, under data.list, notice
 * titles. ShopMainPresenter.loadNotice asks only for the first page with a limit of 10, so one
 * call requests at most 10 titles.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class NoticeListBean extends BaseResult {

    /**
     * 是否有未读公告
     */
    private boolean haveNew;
    private DataBean data;

    public boolean isHaveNew() {
        return haveNew;
    }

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
             * title : 公告标题
             */

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
