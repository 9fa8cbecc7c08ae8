/*
 * Pays for a product order with SMS verification along two paths. The pay-order path is sendSms or
 * resendSms, then confirmPay with a non-empty code, then queryPayResult. The product-order path is
 * payProductOrder, which sends the product-order number with the SMS code, then queryBuyResult.
 * Every input is read from the attached view at call time, each request hands its Disposable to
 * addSubscription, and each failure message goes to requestFail. The SMS and pay-order methods
 * match OrderPayPresenterImpl, except that confirmPay calls a different endpoint.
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
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.entity.shop.BuyResultBean;
import com.ralvivik.fbdstore.order.contract.ProductOrderPayContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductOrderPayPresenterImpl extends BasePresenter<ProductOrderPayContract.ProductOrderPayView> implements ProductOrderPayContract.ProductOrderPayPresenter {

    private OrderPaymentInAdvanceResultBean advanceResult;

    public ProductOrderPayPresenterImpl(ProductOrderPayContract.ProductOrderPayView view) {
        super(view);
    }

    @Override
    public void sendSms() {
        Map<String,Object> map = new HashMap<>();
        // Keyed by the pay-order number only, even though this view also holds a product-order
        // number.
        map.put("payOrderNo",getAttachedView().getPayOrderNo());

        ApiServiceHolder.getService().sendPaySmsCode(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<BaseResult>resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        // The BaseResult body is ignored; reaching onSuccess is what signals that
                        // the code was sent.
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
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());

        // Identical to sendSms apart from the resendPaySmsCode endpoint, and both report through
        // sendSMSCodeSucc.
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
        // A null or "" code makes TextUtils.isEmpty true, so the method stops with a dataCheckFail
        // message asking for the SMS verification code before any request is built.
        if(TextUtils.isEmpty(getAttachedView().getSMSCode())){
            getAttachedView().dataCheckFail("请输入短信验证码");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("payOrderNo",getAttachedView().getPayOrderNo());
        // The pay type is the fixed String "1", the same value OrderPayPresenterImpl sends.
        map.put("payType","1");
        map.put("code",getAttachedView().getSMSCode());

        // Uses confirmPay rather than confirmOrderPay, but reports through the same
        // bankPaySucc callback.
        ApiServiceHolder.getService().confirmPay(RequestUtils.toRequestBody(map))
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

        // As in OrderPayPresenterImpl, delay holds the emitted result back by 1000 ms after the
        // request returns, while errors pass through without the delay.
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
                        // The bean arrives at least one second after the response because of the
                        // delay above.
                        getAttachedView().queryPayResultSucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void payProductOrder() {
        Map<String,Object> map = new HashMap<>();
        // Keyed by productOrderNo with no payOrderNo. No empty check runs first, so whatever
        // getSMSCode returns, including null or "", is sent under code.
        map.put("productOrderNo",getAttachedView().getProductOrderNo());
        map.put("code",getAttachedView().getSMSCode());

        // The result is an OrderPayResultBean, not a ConfirmOrderPayResultBean, and goes to
        // buyGoodsBankPaySucc, so the view handles this path apart from bankPaySucc.
        ApiServiceHolder.getService().buyGoodsBankPay(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<OrderPayResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<OrderPayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(OrderPayResultBean bean) {
                        getAttachedView().buyGoodsBankPaySucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void queryBuyResult() {
        Map<String,Object> map = new HashMap<>();
        // Keyed by the product-order number to match payProductOrder, whereas queryPayResult uses
        // the pay-order number.
        map.put("productOrderNo",getAttachedView().getProductOrderNo());

        // The same 1000 ms delay on the emitted result as queryPayResult; the request itself is
        // sent on subscription.
        ApiServiceHolder.getService().queryBuyResult(RequestUtils.toRequestBody(map))
                .delay(1_000,TimeUnit.MILLISECONDS)
                .compose(RxHelper.<BuyResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<BuyResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(BuyResultBean bean) {
                        getAttachedView().queryBuyResultSucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
