/*
 * Backs the recharge screen. loadPrepareData fetches the data the view needs before a recharge,
 * and createRechargeOrder posts the amount the user typed to create an order. Both results go
 * straight to the view and errors go through requestFail. An empty amount is rejected locally
 * through dataCheckFail before any request is made.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.RechargeOrderResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargePrepareResultBean;
import com.ralvivik.fbdstore.mine.contract.RechargeAmountContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter extends BasePresenter<RechargeAmountContract.RechargeAmountView> implements RechargeAmountContract.RechargeAmountPresenter {

    public RechargePresenter(RechargeAmountContract.RechargeAmountView attachedView) {
        super(attachedView);
    }
    @Override
    public void loadPrepareData() {
        ApiServiceHolder.getService()
                .getRechargePrepareData(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<RechargePrepareResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(RechargePrepareResultBean result) {
                        getAttachedView().getPrepareDataSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void createRechargeOrder() {
        String money = getAttachedView().getRechargeMoney();
        // Stays 0 for empty text; otherwise the text is parsed first, so non-numeric text makes
        // Double.valueOf throw NumberFormatException before the emptiness check below is reached.
        double amount = 0;
        if (!TextUtils.isEmpty(money)) {
            amount = Double.valueOf(money);
        }
        double rechargeMoneyLimit = getAttachedView().getRechargeMoneyLimit();
        if (TextUtils.isEmpty(money)) {
            getAttachedView().dataCheckFail("充值金额不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The amount is sent as the text the user typed, e.g. "100.50", not as the parsed double.
        params.put("payMoney", money);
        ApiServiceHolder.getService()
                .createRechargeOrder(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<RechargeOrderResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(RechargeOrderResultBean result) {
                        // The created order is passed to the view unchanged.
                        getAttachedView().createSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }
}
