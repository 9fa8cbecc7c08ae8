/*
 * Pairs a refund-application view, which supplies the order number and accepts an
 * ApplyRefundResultBean, with a presenter whose single applyRefund action takes no arguments.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;

public interface ApplyRefundContract {

    interface ApplyRefundView extends BaseView{
        String getOrderNo();
        void applyRefundSucc(ApplyRefundResultBean bean);
    }

    interface ApplyRefundPresenter extends Presenter{
        void applyRefund();
    }
}
