/*
 * Pairs an invoice screen with its presenter. The view supplies the receive address, an int
 * invoice type, a title and a tax id. It has two separate callbacks that both take an
 * OrderDetailBean, plus dataCheckFail for rejected input.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.OrderDetailBean;

public interface InvoiceContract {

    interface InvoiceView extends BaseView{
        String getOrderNo();
        void getOrderDetailSucc(OrderDetailBean bean);
        String getReceiveAddress();
        int getInvoiceType();
        String getInvoiceTitle();
        String getTaxId();
        void createInvoiceSucc(OrderDetailBean bean);
        void dataCheckFail(String msg);
    }

    interface InvoicePresenter extends Presenter{
        void loadOrderDetail();
        void createInvoice();
    }
}
