/*
 * Drives an order list screen and the actions on single orders. The three list loaders share one
 * paging map, seeded in the constructor and updated in place before each request, so keys written
 * by one loader remain for the next. The per-order actions each build a new map holding only the
 * product order number passed in, call one endpoint, and route the typed result to a matching view
 * callback. Every request registers its subscription with the base presenter, and every failure
 * message goes to the view's requestFail.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;
import com.ralvivik.fbdstore.entity.order.OrderListBean;
import com.ralvivik.fbdstore.entity.order.RefuseReasonBean;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.order.contract.OrderActionContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderActionContract.OrderActionView> implements OrderActionContract.OrderActionPresenter{
    /**
     * Lives as long as the presenter. isPaging and limit are set once, while currentPage and
     * orderListType are overwritten in place by the loaders, so the map holds the last values
     * written.
     */
    private Map<String, Object> queryParams =new HashMap<>();

    /**
     * Seeds the paging keys, so every list request sends isPaging true and limit equal to
     * Constants.AppConstants.pageSize, whatever page it asks for.
     */
    public OrderListPresenter(OrderActionContract.OrderActionView mvpView) {
        super(mvpView);
        queryParams.put("isPaging", true);
        queryParams.put("limit", Constants.AppConstants.pageSize);
    }

    /**
     * The result goes to orderListSucc, the same callback the other two loaders use, so the view
     * cannot tell from the callback alone which list it received.
     */
    @Override
    public void loadUnpaidOrderList() {
        // The page comes from the view's getCurrentPage and replaces the previous "currentPage"
        // in the shared map.
        int page = getAttachedView().getCurrentPage();
        queryParams.put("currentPage", page);
        ApiServiceHolder.getService().getUnpaidOrderList(RequestUtils.toRequestBody(queryParams))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the base presenter's addSubscription when the
                        // request starts. The same registration repeats in every observer below.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        getAttachedView().orderListSucc(orderListBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * Example: after loadOrderList has put orderListType into the map, calling this with page 3
     * sends isPaging, limit, currentPage 3 and that leftover orderListType.
     */
    @Override
    public void loadPaidOrderList() {
        int page = getAttachedView().getCurrentPage();
        queryParams.put("currentPage", page);
        // Uses the same shared paging map as loadUnpaidOrderList and the same orderListSucc
        // callback, but sends to getPaidOrderList.
        ApiServiceHolder.getService().getPaidOrderList(RequestUtils.toRequestBody(queryParams))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        getAttachedView().orderListSucc(orderListBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * Filtering by status is left to the server. This method only writes the page and status keys
     * before sending the shared map.
     */
    @Override
    public void loadOrderList() {
        int page = getAttachedView().getCurrentPage();
        queryParams.put("currentPage", page);
        // The view's getOrderStatus value is sent as "orderListType". The key stays in the shared
        // map, so later loadUnpaidOrderList and loadPaidOrderList requests carry it too.
        queryParams.put("orderListType", getAttachedView().getOrderStatus());

        // The body is built from the whole shared map, so isPaging, limit, the new page and the
        // new status all go out in one call.
        ApiServiceHolder.getService().getOrderListByType(RequestUtils.toRequestBody(queryParams))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        getAttachedView().orderListSucc(orderListBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * This and the following actions take the order number as an argument instead of reading it
     * from the view, and none of them touch the shared paging map.
     */
    @Override
    public void confirmReceipt(String productOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", productOrderNo);
        // Calls confirmReceipt. On success only confirmReceiptSucc is called, and the result body
        // is not used.
        ApiServiceHolder.getService().confirmReceipt(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        getAttachedView().confirmReceiptSucc();
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * The paging state and the list are left as they are, and the pay order result is the only
     * thing passed on.
     */
    @Override
    public void payActivityOrder(String productOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", productOrderNo);

        // Calls payActivityOrder and hands the created pay order to createOrderSucc.
        ApiServiceHolder.getService().payActivityOrder(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<CreateOrderResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CreateOrderResultBean createOrderResultBean) {
                        getAttachedView().createOrderSucc(createOrderResultBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * Takes the order number from the caller, so the view decides which row is cancelled.
     */
    @Override
    public void cancelOrder(String productOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", productOrderNo);

        // Calls cancelOrder. Success only calls cancelOrderSucc, so the list is not reloaded here.
        ApiServiceHolder.getService().cancelOrder(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        getAttachedView().cancelOrderSucc();
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void queryApplyReturn(String productOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", productOrderNo);

        // Calls queryApplyReturn and passes the ConfirmRefundBean to confirmRefundResultSucc.
        ApiServiceHolder.getService().queryApplyReturn(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<ConfirmRefundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ConfirmRefundBean confirmRefundBean) {
                        getAttachedView().confirmRefundResultSucc(confirmRefundBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * Sends the order number to getRefuseReason and passes the RefuseReasonBean to
     * refuseReasonSucc. An error reaches requestFail like every other request here.
     */
    @Override
    public void queryRefuseReason(String productOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", productOrderNo);

        ApiServiceHolder.getService().getRefuseReason(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<RefuseReasonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(RefuseReasonBean refuseReasonBean) {
                        getAttachedView().refuseReasonSucc(refuseReasonBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * Uses the same applyRefund endpoint and one-key request as RefundPresenter.applyRefund. It
     * differs in taking the order number as an argument and reporting through
     * applyRefundResultSucc.
     */
    @Override
    public void applyRefund(String productOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", productOrderNo);

        ApiServiceHolder.getService().applyRefund(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<ApplyRefundResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ApplyRefundResultBean applyRefundResultBean) {
                        getAttachedView().applyRefundResultSucc(applyRefundResultBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
