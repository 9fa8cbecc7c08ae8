/*
 * Pairs an order-logistics view, which supplies the order number and accepts an
 * OrderLogisticsBean, with a presenter exposing a single parameterless loadOrderLogistics.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.OrderLogisticsBean;

public interface OrderLogisticsContract {

    interface OrderLogisticsView extends BaseView{
        String getOrderNo();
        void getOrderLogisticsSucc(OrderLogisticsBean bean);
    }

    interface OrderLogisticsPresenter extends Presenter{
        void loadOrderLogistics();
    }
}
