/*
 * Loads an order's details and applies for an invoice for it, reading all input from the view. The
 * invoice request is validated locally and sent. On success it is chained into a fresh detail
 * request, so the view receives the updated order through createInvoiceSucc rather than the raw
 * invoice result. Validation failures go to dataCheckFail, and errors from either request go to
 * requestFail.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.order.OrderDetailBean;
import com.ralvivik.fbdstore.order.contract.InvoiceContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<InvoiceContract.InvoiceView> implements InvoiceContract.InvoicePresenter{
    public OrderDetailPresenter(InvoiceContract.InvoiceView mvpView) {
        super(mvpView);
    }

    @Override
    public void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", getAttachedView().getOrderNo());
        ApiServiceHolder.getService().getOrderDetail(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderDetailBean orderDetailBean) {
                        getAttachedView().getOrderDetailSucc(orderDetailBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * Checks run in the order title, tax id, address, and the first missing field stops the
     * method. An empty title is therefore reported even when the address is also empty.
     */
    @Override
    public void createInvoice() {
        int type = getAttachedView().getInvoiceType();
        String invoiceTitle = getAttachedView().getInvoiceTitle();
        String taxId = getAttachedView().getTaxId();
        String receiveAddress = getAttachedView().getReceiveAddress();
        if (TextUtils.isEmpty(invoiceTitle)) {
            getAttachedView().dataCheckFail("请输入发票抬头");
            return;
        }
        // The tax id is required only for invoice type 1. Type 1 with an empty tax id is rejected
        // here, while any other type passes with an empty one.
        if (type == 1 && TextUtils.isEmpty(taxId)) {
            getAttachedView().dataCheckFail("请输入税号");
            return;
        }
        if (TextUtils.isEmpty(receiveAddress)) {
            getAttachedView().dataCheckFail("请输入邮寄地址");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", getAttachedView().getOrderNo());
        params.put("invoiceType", type);
        params.put("invoiceFront", invoiceTitle);
        params.put("postAddress", receiveAddress);
        // Likewise, ein is added only for type 1, so other invoice types send no tax id even if
        // the view holds one.
        if (type == 1)
            params.put("ein", taxId);

        ApiServiceHolder.getService().applyInvoice(RequestUtils.toRequestBody(params))//申请发票
                .compose(RxHelper.observableIO2Main())
                .flatMap(new Function<BaseResult, ObservableSource<OrderDetailBean>>() {//刷新订单详情
                    @Override
                    public ObservableSource<OrderDetailBean> apply(BaseResult baseResult) throws Exception {
                        // This new map shadows the outer one and carries only the order number. If
                        // applyInvoice fails, this refresh never runs and the error goes straight
                        // to the observer.
                        Map<String, Object> params = new HashMap<>();
                        params.put("productOrderNo", getAttachedView().getOrderNo());
                        return ApiServiceHolder.getService().getOrderDetail(RequestUtils.toRequestBody(params)).compose(RxHelper.<OrderDetailBean>observableIO2Main());
                    }
                })
                .subscribeWith(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderDetailBean orderDetailBean) {
                        getAttachedView().createInvoiceSucc(orderDetailBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
