/*
 * Pairs a deferral view with DeferPresenterImpl. The view supplies the product-order number, the
 * pay-order number and an int pay way. applyDefer, payBalance and queryDefer answer through
 * applySucc, balancePaySucc and queryDeferResultSucc, and failures go to requestFail, which
 * DeferView inherits from BaseView.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyDeferResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;

public interface DeferContract {

    interface DeferView extends BaseView{
        String getProductOrderNo();
        void queryDeferResultSucc(OrderPaymentInAdvanceResultBean bean);
        void applySucc(ApplyDeferResultBean bean);
        int getPayWay();
        String getPayOrderNo();
        void balancePaySucc(ConfirmOrderPayResultBean bean);
    }

    interface DeferPresenter extends Presenter{
        void queryDefer();
        void applyDefer();
        void payBalance();
    }
}
