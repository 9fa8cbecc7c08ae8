/*
 * Mirrors OrderPayContract for product orders and is implemented by ProductOrderPayPresenterImpl.
 * The view supplies both a pay-order number and a product-order number. confirmPay and
 * queryPayResult are keyed by the pay-order number, while payProductOrder and queryBuyResult are
 * keyed by the product-order number. Each has its own success callback, and sendSms and resendSms
 * use only the pay-order number.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.entity.shop.BuyResultBean;

public interface ProductOrderPayContract{

    interface ProductOrderPayView extends BaseView{
        String getPayOrderNo();
        String getProductOrderNo();
        void sendSMSCodeSucc();
        String getSMSCode();
        void bankPaySucc(ConfirmOrderPayResultBean bean);
        void queryPayResultSucc(OrderPaymentInAdvanceResultBean bean);
        void buyGoodsBankPaySucc(OrderPayResultBean bean);
        void queryBuyResultSucc(BuyResultBean bean);
        void dataCheckFail(String msg);
    }

    interface ProductOrderPayPresenter extends Presenter{
        void sendSms();
        void resendSms();
        void queryBuyResult();
        void confirmPay();
        void queryPayResult();
        void payProductOrder();
    }
}
