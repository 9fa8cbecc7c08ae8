/*
 * Implements the pay-balance contract on the base presenter. Its pay method has an empty body, so
 * calling it sends no request and leaves the view untouched.
 */
package com.ralvivik.fbdstore.order.presenter;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.order.contract.PayBalanceContract;

public class IdlePresenter extends BasePresenter<PayBalanceContract.PayBalanceView> implements PayBalanceContract.PayBalancePresenter{
    public IdlePresenter(PayBalanceContract.PayBalanceView mvpView) {
        super(mvpView);
    }

    @Override
    public void pay() {

    }
}
