/*
 * Fetches the logistics record of one order. The order number comes from the view and goes out
 * under productOrderNo, and the typed result or the error message returns to the view. No state is
 * kept between calls, so each call builds a new map and sends a separate request.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.order.OrderLogisticsBean;
import com.ralvivik.fbdstore.order.contract.OrderLogisticsContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderLogisticsPresenter extends BasePresenter<OrderLogisticsContract.OrderLogisticsView> implements OrderLogisticsContract.OrderLogisticsPresenter{
    public OrderLogisticsPresenter(OrderLogisticsContract.OrderLogisticsView mvpView) {
        super(mvpView);
    }

    @Override
    public void loadOrderLogistics() {
        // The number is read from the view at call time, so the request uses whatever order number
        // the view holds at that moment.
        String orderNo = getAttachedView().getOrderNo();
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", orderNo);
        ApiServiceHolder.getService().getOrderLogistics(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<OrderLogisticsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderLogisticsBean orderLogisticsBean) {
                        getAttachedView().getOrderLogisticsSucc(orderLogisticsBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
