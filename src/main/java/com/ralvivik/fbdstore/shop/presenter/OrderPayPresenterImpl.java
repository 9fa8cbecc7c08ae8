/*
 * Runs the order payment requests for an attached view, building each request body from the view's
 * order number and pay way at call time. Each response goes to a matching view callback and each
 * failure to requestFail. Every subscription passes its Disposable to addSubscription from
 * BasePresenter. loadUserInfo also stores the user in App, confirmOrderPay chains two server
 * calls, and queryBuyResult holds its response for one second before handling it.
 */
package com.ralvivik.fbdstore.shop.presenter;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.shop.BuyResultBean;
import com.ralvivik.fbdstore.entity.shop.ConfirmOrderResultBean;
import com.ralvivik.fbdstore.shop.contract.OrderPayContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class OrderPayPresenterImpl extends BasePresenter<OrderPayContract.OrderPayView> implements OrderPayContract.OrderPayPresenter {

    public OrderPayPresenterImpl(OrderPayContract.OrderPayView view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {

        // The user info request carries the request body built with no parameters; the order
        // number is not sent here.
        ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody()).compose(RxHelper.resultTransformer())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe before any result, so the Disposable is handed
                        // over before onSuccess or onErrorMessage can run; each observer in this
                        // class does the same.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // Stored in App before the view callback, so code run from getUserInfoSucc
                        // already sees the new user info through App.
                        App.setUserInfo(data);
                        getAttachedView().getUserInfoSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    /**
     * Two chained calls: confirmOrder, then buyGoodsBankPay. The second uses the order number
     * from the confirm response, not from the view. It runs only if the first call succeeds. An
     * error in either call reaches onErrorMessage, and confirmOrderSucc is not called.
     */
    @Override
    public void confirmOrderPay() {
        // Both values are read from the view now, when the request is built; a later change on the
        // view does not affect this request.
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", getAttachedView().getOrderNo());
        params.put("payWay", getAttachedView().getPayWay());

        // Confirm the order first, then request the payment data for the confirmed order
        ApiServiceHolder.getService().confirmOrder(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ConfirmOrderResultBean, ObservableSource<OrderPayResultBean>>() {
                    // Runs on an io thread because of the observeOn before flatMap. The returned
                    // observable replaces the confirm result, so the observer receives only the
                    // OrderPayResultBean from the second call.
                    @Override
                    public ObservableSource<OrderPayResultBean> apply(ConfirmOrderResultBean result) throws Exception {
                        Map<String, Object> confirm = new HashMap<>();
                        // Only productOrderNo goes into the second body; payWay is not resent.
                        confirm.put("productOrderNo", result.getProductOrderNo());
                        // The inner call is also passed through RxHelper.resultTransformer, the
                        // same as the outer one.
                        return ApiServiceHolder.getService().buyGoodsBankPay(RequestUtils.toRequestBody(confirm))
                                .compose(RxHelper.resultTransformer());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(OrderPayResultBean data) {
                        // The observeOn(mainThread) just before subscribe means this and
                        // onErrorMessage run on the main thread.
                        getAttachedView().confirmOrderSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void confirmBankCardPay() {
        // Builds the same body as confirmOrderPay's first call, but stops after confirmOrder and
        // gives the view the ConfirmOrderResultBean itself, with no second request.
        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", getAttachedView().getOrderNo());
        params.put("payWay", getAttachedView().getPayWay());

        ApiServiceHolder.getService().confirmOrder(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribe(new BaseObserver<ConfirmOrderResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ConfirmOrderResultBean data) {
                        getAttachedView().confirmBankCardPayOrderSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void queryBuyResult() {

        Map<String, Object> params = new HashMap<>();
        // Only the order number is sent; pay way plays no part in the query.
        params.put("productOrderNo", getAttachedView().getOrderNo());

        // delay(1000 ms) holds a successful response for one second before it reaches
        // resultTransformer and the observer. Under RxJava's delay without delayError, an error
        // from the request is passed on at once, not delayed.
        ApiServiceHolder.getService().queryBuyResult(RequestUtils.toRequestBody(params))
                .delay(1000L, TimeUnit.MILLISECONDS)
                .compose(RxHelper.resultTransformer())
                .subscribe(new BaseObserver<BuyResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BuyResultBean data) {
                        getAttachedView().queryBuyResultSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
