/*
 * Pairs an SMS-verified payment screen with OrderPayPresenterImpl. The view supplies the pay-order
 * number and the SMS code and is told when a code was sent. It accepts the confirmed payment and
 * the later status query as separate beans, and dataCheckFail reports a missing code.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;

public interface OrderPayContract {

    interface OrderPayView extends BaseView{
        String getPayOrderNo();
        void sendSMSCodeSucc();
        String getSMSCode();
        void bankPaySucc(ConfirmOrderPayResultBean bean);
        void queryPayResultSucc(OrderPaymentInAdvanceResultBean bean);
        void dataCheckFail(String msg);
    }

    interface OrderPayPresenter extends Presenter {
        void sendSms();
        void resendSms();
        void confirmPay();
        void queryPayResult();
    }
}
