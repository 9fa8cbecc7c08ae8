/*
 * Drives a deferral flow through three independent network calls, each reading its input from the
 * attached view at call time. applyDefer sends the product-order number, and payBalance confirms
 * payment of a pay order with the view's pay way. queryDefer queries the pay result for that same
 * pay order. No state is kept between calls, so the order in which they run is left to the view.
 * Each call hands its Disposable to addSubscription and reports success to its own callback or a
 * failure message to requestFail.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.order.ApplyDeferResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.order.contract.DeferContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class DeferPresenterImpl extends BasePresenter<DeferContract.DeferView> implements DeferContract.DeferPresenter {
    public DeferPresenterImpl(DeferContract.DeferView view) {
        super(view);
    }

    @Override
    public void applyDefer() {
        Map<String,Object> map = new HashMap<>();
        map.put("productOrderNo",getAttachedView().getProductOrderNo());

        ApiServiceHolder.getService().applyDefer(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<ApplyDeferResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<ApplyDeferResultBean>() {
                    // RxJava calls onSubscribe before any result arrives, so the Disposable
                    // reaches addSubscription before the request can finish.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(ApplyDeferResultBean bean) {
                        getAttachedView().applySucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        // onErrorMessage receives only a String, so the view gets the message text
                        // and never the underlying exception.
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void payBalance() {
        // payType carries the int from getPayWay, autoboxed. No SMS code is sent, unlike
        // OrderPayPresenterImpl.confirmPay, which posts to the same confirmOrderPay endpoint with
        // the fixed String "1" and a code key.
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());
        map.put("payType",getAttachedView().getPayWay());

        // Shares the confirmOrderPay endpoint and ConfirmOrderPayResultBean with
        // OrderPayPresenterImpl, but the result reaches balancePaySucc.
        ApiServiceHolder.getService().confirmOrderPay(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<ConfirmOrderPayResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<ConfirmOrderPayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(ConfirmOrderPayResultBean bean) {
                        getAttachedView().balancePaySucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void queryDefer() {
        // Keyed by the pay-order number, not the product-order number, so it reads the same view
        // value as payBalance.
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());

        // Calls the same queryPayResult endpoint as the pay presenters but without their
        // one-second delay, and the bean goes to queryDeferResultSucc.
        ApiServiceHolder.getService().queryPayResult(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<OrderPaymentInAdvanceResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<OrderPaymentInAdvanceResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(OrderPaymentInAdvanceResultBean bean) {
                        getAttachedView().queryDeferResultSucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
