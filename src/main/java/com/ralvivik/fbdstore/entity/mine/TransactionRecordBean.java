package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class TransactionRecordBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A row of the list is the same record the detail query returns.
         */
        public static class ListBean extends TransactionRecordDetailBean.TransactionDetailBean {
        }
    }
}
