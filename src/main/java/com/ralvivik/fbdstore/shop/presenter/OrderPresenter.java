/*
 * Sends two requests through the shared API service and reports back to the pay-type view. Each
 * method builds a one-entry parameter map, turns it into a request body with RequestUtils, passes
 * the response through RxHelper.resultTransformer and subscribes with a BaseObserver. Every
 * subscription's Disposable goes to BasePresenter through addSubscription, and callbacks reach the
 * view through getAttachedView().
 */
package com.ralvivik.fbdstore.shop.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.utils.RequestUtils;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.shop.contract.PayTypeContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter behind the pay-type view: it records a share by type and places the order.
 */
public class OrderPresenter extends BasePresenter<PayTypeContract.PayTypeView> implements PayTypeContract.PayTypePresenter {

    public OrderPresenter(PayTypeContract.PayTypeView view) {
        super(view);
    }

    @Override
    public void addActivityPageView(int type) {
        Map<String, Object> map = new HashMap<>();
        // The int argument is sent unchanged under the key "type".
        map.put("type", type);
        ApiServiceHolder.getService().addActivityPageView(RequestUtils.toRequestBody(map))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Handing the Disposable to addSubscription lets the base presenter hold
                        // the in-flight request.
                        addSubscription(disposable);
                    }

                    // A successful record produces no callback to the view. Only a failure reaches
                    // it, through requestFail.
                    @Override
                    protected void onSuccess(BaseResult data) {

                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void confirmOrder(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        // The order number goes out unchanged under the key "productOrderNo".
        map.put("productOrderNo", orderNo);
        // The explicit type argument on resultTransformer fixes its output to
        // CreateOrderResultBean, matching the observer's type below.
        ApiServiceHolder.getService().payActivityOrder(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<CreateOrderResultBean>resultTransformer())
                .subscribeWith(new BaseObserver<CreateOrderResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(CreateOrderResultBean data) {
                        // On success the whole result bean is handed to the view; the presenter
                        // reads nothing from it.
                        getAttachedView().confirmOrderSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        // Failures here use the same requestFail callback as addActivityPageView,
                        // so the view cannot tell the two calls apart from the callback alone.
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
