/*
 * Supports paged loading of transaction records. The view reports the page it needs through
 * getPage, and after loadRecords the records come back as a list through getRecordSucc. The
 * presenter here is named RecordPresenter.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordBean;

import java.util.List;

public interface TransactionRecordContract {
    interface TransactionRecordView extends BaseView {

        /**
         * 获取流水记录成功
         */
        void getRecordSucc(List<TransactionRecordBean.DataBean.ListBean> list);

        /**
         * 获取所需页码
         */
        int getPage();
    }

    interface RecordPresenter extends Presenter {
        /**
         * 加载流水记录
         */
        void loadRecords();
    }
}
