/*
 * Pairs an order-list view with a presenter for actions on listed orders. Six of the presenter's
 * nine actions take the order number as an argument. The three list loaders take none, and the
 * view exposes getOrderStatus and getCurrentPage, which no presenter method receives as a
 * parameter. orderListSucc is the view's only list callback. confirmReceiptSucc and
 * cancelOrderSucc carry no bean, while the other callbacks each take one result bean.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;
import com.ralvivik.fbdstore.entity.order.OrderListBean;
import com.ralvivik.fbdstore.entity.order.RefuseReasonBean;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;

public interface OrderActionContract {
    /**订单列表操作*/
    interface OrderActionView extends BaseView {
        void orderListSucc(OrderListBean bean);
        void applyRefundResultSucc(ApplyRefundResultBean bean);
        int getOrderStatus();
        int getCurrentPage();
        void refuseReasonSucc(RefuseReasonBean bean);
        void confirmRefundResultSucc(ConfirmRefundBean bean);
        void createOrderSucc(CreateOrderResultBean bean);
        void confirmReceiptSucc();

        void cancelOrderSucc();
    }
    /**订单列表Presenter*/
    interface OrderActionPresenter extends Presenter {
        void loadUnpaidOrderList();
        void cancelOrder(String orderNo);
        void queryApplyReturn(String orderNo);
        void queryRefuseReason(String orderNo);
        void applyRefund(String orderNo);
        void confirmReceipt(String orderNo);

        void loadPaidOrderList();

        void payActivityOrder(String orderNo);

        /**
         * Takes no order number, unlike payActivityOrder.
         */
        void loadOrderList();
    }
}
