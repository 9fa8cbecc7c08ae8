/*
 * Pairs the empty-order view contract with the base presenter. It adds only a constructor passing
 * the view up and issues no requests.
 */
package com.ralvivik.fbdstore.order.presenter;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.order.contract.EmptyOrderContract;

public class OrderPresenter extends BasePresenter<EmptyOrderContract.EmptyOrderView> implements EmptyOrderContract.EmptyOrderPresenter{
    public OrderPresenter(EmptyOrderContract.EmptyOrderView mvpView) {
        super(mvpView);
    }
}
