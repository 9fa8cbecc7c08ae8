/*
 * Submits shipping details for an order. The order number, carrier name and tracking number are
 * read from the view, sent together to submitLogistics, and success or the error message is
 * reported back. No input is checked here, so empty values from the view are sent as they are.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.order.contract.LogisticsSubmitContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class ShipOrderPresenter extends BasePresenter<LogisticsSubmitContract.LogisticsSubmitView> implements LogisticsSubmitContract.LogisticsSubmitPresenter{
    public ShipOrderPresenter(LogisticsSubmitContract.LogisticsSubmitView mvpView) {
        super(mvpView);
    }

    @Override
    public void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", getAttachedView().getOrderNo());
        params.put("logisticsName", getAttachedView().getLogisticsCompanyName());
        params.put("logisticsNo", getAttachedView().getLogisticsNo());
        ApiServiceHolder.getService().submitLogistics(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter through
                        // addSubscription.
                        addSubscription(d);
                    }

                    // The response body is ignored, because submitSucc takes no arguments.
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        getAttachedView().submitSucc();
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
