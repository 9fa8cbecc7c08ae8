/*
 * Runs an SMS-verified payment for one pay order. The methods fit a sequence: sendSms or
 * resendSms, then confirmPay, which needs a non-empty SMS code, then queryPayResult. The presenter
 * does not enforce this sequence and keeps no state, reading the pay-order number and the code
 * from the attached view on every call. All four requests hand their Disposable to addSubscription
 * and send failure messages to requestFail.
 */
package com.ralvivik.fbdstore.order.presenter;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.order.contract.OrderPayContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderPayPresenterImpl extends BasePresenter<OrderPayContract.OrderPayView> implements OrderPayContract.OrderPayPresenter {

    public OrderPayPresenterImpl(OrderPayContract.OrderPayView view) {
        super(view);
    }

    @Override
    public void sendSms() {
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());

        // The response is typed as plain BaseResult and its content is never read; reaching
        // onSuccess alone triggers sendSMSCodeSucc.
        ApiServiceHolder.getService().sendPaySmsCode(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<BaseResult>resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        getAttachedView().sendSMSCodeSucc();
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void resendSms() {
        // Builds the same body as sendSms and ends in the same sendSMSCodeSucc. Only the
        // resendPaySmsCode endpoint differs, so the view cannot tell from the callback which of
        // the two succeeded.
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());

        ApiServiceHolder.getService().resendPaySmsCode(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<BaseResult>resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        getAttachedView().sendSMSCodeSucc();
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void confirmPay() {
        // TextUtils.isEmpty is true for both null and "". Either one returns early with a
        // dataCheckFail message asking for the SMS verification code, and no request is sent.
        if(TextUtils.isEmpty(getAttachedView().getSMSCode())){
            getAttachedView().dataCheckFail("请输入短信验证码");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());
        // payType is the fixed String "1" rather than a value from the view, so every confirmPay
        // call sends the same pay type.
        map.put("payType","1");
        map.put("code",getAttachedView().getSMSCode());

        // Posts to confirmOrderPay, the endpoint DeferPresenterImpl.payBalance also uses, and
        // reports through bankPaySucc.
        ApiServiceHolder.getService().confirmOrderPay(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<ConfirmOrderPayResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<ConfirmOrderPayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(ConfirmOrderPayResultBean bean) {
                        getAttachedView().bankPaySucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void queryPayResult() {
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());

        // The request is sent at subscription time, and RxJava's delay only holds the emitted
        // result back by 1000 ms before the transformer and the view see it. delay without
        // delayError does not postpone errors, so a failure still reaches requestFail at once.
        ApiServiceHolder.getService().queryPayResult(RequestUtils.toRequestBody(map))
                .delay(1_000, TimeUnit.MILLISECONDS)
                .compose(RxHelper.<OrderPaymentInAdvanceResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<OrderPaymentInAdvanceResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(OrderPaymentInAdvanceResultBean bean) {
                        getAttachedView().queryPayResultSucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
