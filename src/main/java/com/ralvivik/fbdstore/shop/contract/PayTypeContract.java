/*
 * Pairs a presenter that records a page view by type and confirms the order whose number is passed
 * in, with a view receiving the confirm result.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;

public interface PayTypeContract {

    interface PayTypePresenter extends Presenter {

        void addActivityPageView(int type);

        void confirmOrder(String orderNo);
    }

    interface PayTypeView extends BaseView{

        void confirmOrderSucc(CreateOrderResultBean result);
    }
}
