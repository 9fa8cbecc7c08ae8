/*
 * Pairs a balance-payment view, which supplies an int payment method and accepts a
 * PayTheBalanceResultBean, with a presenter whose single pay action takes no arguments.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.PayTheBalanceResultBean;

public interface PayBalanceContract {

    interface PayBalanceView extends BaseView{
        void paySucc(PayTheBalanceResultBean bean);
        int getPayMethod();
    }

    interface PayBalancePresenter extends Presenter{
        void pay();
    }
}
