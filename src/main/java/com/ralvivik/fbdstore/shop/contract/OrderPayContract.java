/*
 * Pairs the payment presenter, which loads user info, confirms an order, confirms a bank card
 * payment and queries the buy result, with a view that supplies the order number and pay way and
 * receives one callback per result.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.shop.BuyResultBean;
import com.ralvivik.fbdstore.entity.shop.ConfirmOrderResultBean;

public interface OrderPayContract {

    interface OrderPayPresenter extends Presenter{

        void loadUserInfo();

        void confirmOrderPay();

        void confirmBankCardPay();

        void queryBuyResult();
    }

    interface OrderPayView extends BaseView{

        /**
         * OrderPayPresenterImpl reads this as productOrderNo in all three order calls; getPayWay
         * is read only by the two confirm calls.
         */
        String getOrderNo();

        int getPayWay();

        void getUserInfoSucc(UserInfoBean result);

        void confirmOrderSucc(OrderPayResultBean result);

        void confirmBankCardPayOrderSucc(ConfirmOrderResultBean result);

        void queryBuyResultSucc(BuyResultBean result);
    }
}
