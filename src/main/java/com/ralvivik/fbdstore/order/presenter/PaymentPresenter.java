/*
 * Runs payment steps for an order against three endpoints. applyPay sends the product order number
 * and hands the result to applyPaySucc. balancePay and queryPayResult instead send the pay order
 * number the view supplies: the first adds the chosen pay way under payType and calls confirmPay,
 * and the second fetches the payment outcome. Each call reads its input from the view when
 * invoked, builds a fresh map and sends failures to requestFail.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.order.ApplyPayResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.order.contract.ApplyPayContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class PaymentPresenter extends BasePresenter<ApplyPayContract.ApplyPayView> implements ApplyPayContract.ApplyPayPresenter{
    public PaymentPresenter(ApplyPayContract.ApplyPayView mvpView) {
        super(mvpView);
    }

    @Override
    public void applyPay() {
        Map<String, Object> params =new HashMap<>();
        params.put("productOrderNo", getAttachedView().getOrderNo());
        ApiServiceHolder.getService().applyPay(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<ApplyPayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ApplyPayResultBean applyPayResultBean) {
                        getAttachedView().applyPaySucc(applyPayResultBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * The endpoint called is confirmPay, and the pay type sent is whatever getPayWay returns. This
     * method neither checks nor restricts that value.
     */
    @Override
    public void balancePay() {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", getAttachedView().getPayOrderNo());
        params.put("payType", getAttachedView().getPayWay());
        ApiServiceHolder.getService().confirmPay(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<ConfirmOrderPayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ConfirmOrderPayResultBean confirmOrderPayResultBean) {
                        getAttachedView().balancePaySucc(confirmOrderPayResultBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * Sends only payOrderNo and makes one request per call with no retry, so repeated checks must
     * come from the caller.
     */
    @Override
    public void queryPayResult() {
        Map<String, Object> params =new HashMap<>();
        params.put("payOrderNo", getAttachedView().getPayOrderNo());
        ApiServiceHolder.getService().queryPayResult(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<OrderPaymentInAdvanceResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderPaymentInAdvanceResultBean advanceResultBean) {
                        getAttachedView().queryPayResultSucc(advanceResultBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
