/*
 * Pairs a refund-confirmation view with ConfirmRefundPresenterImpl. Its submit reads the order
 * number, reason and int refund type from this view and answers through confirmRefundSucc.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;

public interface ConfirmRefundContract {

    interface ConfirmRefundView extends BaseView {
        String getOrderNo();
        int getRefundType();
        String getRefundReason();
        void confirmRefundSucc(ConfirmRefundBean bean);
    }

    interface ConfirmRefundPresenter extends Presenter {
        void submit();
    }
}
