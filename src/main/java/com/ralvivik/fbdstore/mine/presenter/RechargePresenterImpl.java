/*
 * Runs an SMS-confirmed recharge of an existing order: it sends or resends the SMS code, confirms
 * with the typed code, and queries the outcome. The class declares no fields, and each input is
 * read from the view at call time. sendSms, resendSms and confirmRecharge identify the order by
 * getRechargeOrderNo, while queryRechargeResult uses getPayOrderNo, yet all of them send it under
 * the key payOrderNo. Every request registers its Disposable through addSubscription and reports
 * server errors to requestFail.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.mine.ConfirmRechargeResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargeResultBean;
import com.ralvivik.fbdstore.mine.contract.RechargeContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RechargePresenterImpl extends BasePresenter<RechargeContract.RechargeView> implements RechargeContract.RechargePresenter {
    public RechargePresenterImpl(RechargeContract.RechargeView attachedView) {
        super(attachedView);
    }

    @Override
    public void sendSms() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Unlike confirmRecharge, this method validates nothing before sending.
        paramsMap.put("payOrderNo", getAttachedView().getRechargeOrderNo());
        ApiServiceHolder.getService().sendRechargeSms(RequestUtils.toRequestBody(paramsMap))
                .compose(RxHelper.<BaseResult>resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        // The BaseResult body is not read; only success is reported.
                        getAttachedView().sendSMSSucc();
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void resendSms() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("payOrderNo", getAttachedView().getRechargeOrderNo());
        // Sends the same body as sendSms and uses the same sendSMSSucc callback, so the view
        // handles both alike; only the endpoint differs.
        ApiServiceHolder.getService().resendRechargeSms(RequestUtils.toRequestBody(paramsMap))
                .compose(RxHelper.<BaseResult>resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        getAttachedView().sendSMSSucc();
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void queryRechargeResult() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Reads getPayOrderNo, not getRechargeOrderNo, though the key is the same.
        paramsMap.put("payOrderNo", getAttachedView().getPayOrderNo());
        // The delay holds each successful result for 1000 ms before onSuccess sees it. For
        // example, a result arriving at 200 ms is delivered at about 1200 ms. This RxJava overload
        // does not delay errors, so a failure reaches requestFail at once.
        ApiServiceHolder.getService().queryRechargeResult(RequestUtils.toRequestBody(paramsMap))
                .compose(RxHelper.<RechargeResultBean>resultTransformer())
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeWith(new BaseObserver<RechargeResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(RechargeResultBean result) {
                        getAttachedView().queryRechargeResultSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void confirmRecharge() {
        String smsCode = getAttachedView().getSMSCode();
        // Only the SMS code is checked, and only for emptiness; an empty code stops here with
        // dataCheckFail, and no request is made.
        if (TextUtils.isEmpty(smsCode)) {
            getAttachedView().dataCheckFail("请输入验证码");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // Uses the same getter as sendSms for the order number and pairs it with the typed code
        // under validatecode.
        paramsMap.put("payOrderNo", getAttachedView().getRechargeOrderNo());
        paramsMap.put("validatecode", smsCode);
        ApiServiceHolder.getService().confirmRecharge(RequestUtils.toRequestBody(paramsMap))
                .compose(RxHelper.<ConfirmRechargeResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<ConfirmRechargeResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ConfirmRechargeResultBean result) {
                        // The confirm result goes to the view as is; this method does not call
                        // queryRechargeResult itself.
                        getAttachedView().rechargeSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }
}
