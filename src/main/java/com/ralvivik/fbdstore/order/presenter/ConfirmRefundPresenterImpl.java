/*
 * Sends a refund confirmation for the attached view's order. submit reads the order number, reason
 * and refund type from the view and posts them through the confirmRefund API. The result goes to
 * confirmRefundSucc and an error message goes to requestFail, while the request's Disposable is
 * handed to addSubscription, inherited from BasePresenter.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;
import com.ralvivik.fbdstore.order.contract.ConfirmRefundContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class ConfirmRefundPresenterImpl extends BasePresenter<ConfirmRefundContract.ConfirmRefundView> implements ConfirmRefundContract.ConfirmRefundPresenter {

    public ConfirmRefundPresenterImpl(ConfirmRefundContract.ConfirmRefundView view) {
        super(view);
    }

    @Override
    public void submit() {
        // The view's getRefundType value is sent under the key returnType, autoboxed to Integer in
        // the Object map. HashMap accepts null values, so a null order number or reason reaches
        // RequestUtils.toRequestBody unchanged.
        Map<String,Object> map = new HashMap<>();
        map.put("productOrderNo",getAttachedView().getOrderNo());
        map.put("refundReason",getAttachedView().getRefundReason());
        map.put("returnType",getAttachedView().getRefundType());

        // Nothing is validated before the call, so the request goes out as soon as submit runs.
        ApiServiceHolder.getService().confirmRefund(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<ConfirmRefundBean>resultTransformer())
                .subscribeWith(new BaseObserver<ConfirmRefundBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(ConfirmRefundBean bean) {
                        getAttachedView().confirmRefundSucc(bean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
