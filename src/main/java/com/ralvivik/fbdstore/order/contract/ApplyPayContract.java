/*
 * Pairs an apply-pay view with its presenter. The view offers the order number, pay-order number
 * and an int pay way through getters, and takes three result beans through callbacks. The
 * presenter's three actions take no arguments, so their inputs must come from elsewhere, such as
 * these getters.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyPayResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;

public interface ApplyPayContract {

    interface ApplyPayView extends BaseView{
        String getOrderNo();
        void applyPaySucc(ApplyPayResultBean bean);
        String getPayOrderNo();
        int getPayWay();
        void balancePaySucc(ConfirmOrderPayResultBean bean);
        void queryPayResultSucc(OrderPaymentInAdvanceResultBean bean);
    }

    interface ApplyPayPresenter extends Presenter{
        void applyPay();
        void balancePay();
        void queryPayResult();
    }
}
