/*
 * Pairs a logistics-submission view, which supplies the order number, company name and logistics
 * number, with a presenter whose submit() answers through a bean-less submitSucc.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;

public interface LogisticsSubmitContract {

    interface LogisticsSubmitView extends BaseView {
        String getOrderNo();
        String getLogisticsCompanyName();
        String getLogisticsNo();
        void submitSucc();
    }

    interface LogisticsSubmitPresenter extends Presenter {
        void submit();
    }
}
