/*
 * Applies for a refund of the order the view names. The order number is sent under productOrderNo
 * to applyRefund, the returned ApplyRefundResultBean goes to applyRefundSucc, and any error
 * message goes to requestFail. The method reads the view at call time and keeps no state, so each
 * call is a separate request.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;
import com.ralvivik.fbdstore.order.contract.ApplyRefundContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class RefundPresenter extends BasePresenter<ApplyRefundContract.ApplyRefundView> implements ApplyRefundContract.ApplyRefundPresenter{
    public RefundPresenter(ApplyRefundContract.ApplyRefundView mvpView) {
        super(mvpView);
    }

    @Override
    public void applyRefund() {
        Map<String, Object> param= new HashMap<>();
        param.put("productOrderNo", getAttachedView().getOrderNo());
        ApiServiceHolder.getService().applyRefund(RequestUtils.toRequestBody(param))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<ApplyRefundResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ApplyRefundResultBean applyRefundResultBean) {
                        getAttachedView().applyRefundSucc(applyRefundResultBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
