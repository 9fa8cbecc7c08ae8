/*
 * Fetches the pickup code for the view's order, gives the raw result to the view, then renders the
 * code as a QR bitmap sized from the view and hands that over too. The chain changes threads three
 * times: to the main thread for the first callback, to a computation thread for the bitmap, then
 * back to the main thread for the observer. Every stage's failure ends the chain, so the later
 * callbacks do not run.
 */
package com.ralvivik.fbdstore.shop.presenter;

import android.graphics.Bitmap;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.order.PickUpResultBean;
import com.ralvivik.fbdstore.shop.contract.PickUpCodeContract;
import com.ralvivik.fbdstore.utils.BitmapUtil;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PickUpCodePresenterImpl extends BasePresenter<PickUpCodeContract.PickUpCodeView>
        implements PickUpCodeContract.PickUpCodePresenter {

    public PickUpCodePresenterImpl(PickUpCodeContract.PickUpCodeView view) {
        super(view);
    }

    @Override
    public void loadPickUpCode() {

        Map<String, Object> params = new HashMap<>();
        params.put("productOrderNo", getAttachedView().getOrderNo());

        ApiServiceHolder.getService().getPickUpCode(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<PickUpResultBean, PickUpResultBean>() {
                    @Override
                    public PickUpResultBean apply(PickUpResultBean result) throws Exception {
                        // The view callback runs here as a side effect on the main thread. The
                        // result is returned unchanged so the next map can read getPickUpCode; if
                        // this callback throws, no QR code is built.
                        getAttachedView().getPickUpCodeSucc(result);
                        return result;
                    }
                })
                // The QR code bitmap is generated off the main thread
                .observeOn(Schedulers.computation())
                .map(new Function<PickUpResultBean, Bitmap>() {
                    @Override
                    public Bitmap apply(PickUpResultBean result) throws Exception {
                        // Runs on a computation thread, so the view's size getters are called off
                        // the main thread. An exception from BitmapUtil ends the chain with an
                        // error and createQRCodeSucc is not called.
                        return BitmapUtil.createQRCode(result.getPickUpCode(), getAttachedView().getImageWidth(), getAttachedView().getImageHeight());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(Bitmap data) {
                        getAttachedView().createQRCodeSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
