/*
 * Pairs a view that names one transaction through getOrderNo with a presenter whose loadDetail
 * result comes back as a TransactionRecordDetailBean through getDetailSucc.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordDetailBean;

public interface TransactionDetailContract {
    interface TransactionDetailView extends BaseView {
        /**
         * 获取订单
         */
        String getOrderNo();

        /**
         * 获取流水详情成功
         */
        void getDetailSucc(TransactionRecordDetailBean result);
    }

    interface TransactionDetailPresenter extends Presenter {
        /**
         * 加载详情
         */
        void loadDetail();
    }
}
