/*
 * Collects the two ID card photo paths from the view and uploads them in one multipart request.
 * The returned URLs go into authenticateIdentity through flatMap. The view receives the parsed
 * identity through getAuthResultSucc and then authSucc. A missing photo or any request error goes
 * to requestFail.
 */
package com.ralvivik.fbdstore.authentication.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.ralvivik.fbdstore.authentication.contract.IdCardPhotoContract;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.auth.IdCardAuthResultBean;
import com.ralvivik.fbdstore.entity.order.MutiUploadResultBean;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads both ID card photos, then has the identity read from their URLs.
 */
public class IdCardUploadPresenter extends BasePresenter<IdCardPhotoContract.IdCardPhotoView> implements IdCardPhotoContract.Presenter {

    public IdCardUploadPresenter(IdCardPhotoContract.IdCardPhotoView attachedView) {
        super(attachedView);
    }

    @Override
    public void submit() {
        // Front first, back second: the upload answers the URLs in the same order.
        List<String> paths = new ArrayList<>();
        paths.add(getAttachedView().getSfzZmPath());
        paths.add(getAttachedView().getSfzFmPath());
        // Both paths must be non-empty. This check reports through requestFail, not a separate
        // check message, so the screen treats it like a failed request.
        if (TextUtils.isEmpty(paths.get(0)) || TextUtils.isEmpty(paths.get(1))) {
            getAttachedView().requestFail("请先拍摄身份证正反面照片");
            return;
        }
        ApiServiceHolder.getService().uploadImages(RequestUtils.toFileParts(paths)).compose(RxHelper.<MutiUploadResultBean>resultTransformer())
                .flatMap(new Function<MutiUploadResultBean, ObservableSource<IdCardAuthResultBean>>() {
                    @Override
                    public ObservableSource<IdCardAuthResultBean> apply(MutiUploadResultBean bean) throws Exception {
                        Map<String, Object> paramsMap = new HashMap<>();
                        // Indexes 0 and 1 expect the response to list both uploaded files. A list
                        // shorter than two throws here and ends the chain with an error instead of
                        // reaching onSuccess.
                        paramsMap.put("frontUrl", bean.getFileUploadList().get(0).getUrl());
                        paramsMap.put("backUrl", bean.getFileUploadList().get(1).getUrl());
                        return ApiServiceHolder.getService().authenticateIdentity(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<IdCardAuthResultBean>resultTransformer());
                    }
                }).subscribeWith(new BaseObserver<IdCardAuthResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(IdCardAuthResultBean bean) {
                // The result is handed over before authSucc, so the view has the identity in hand
                // when it moves on.
                getAttachedView().getAuthResultSucc(bean);
                getAttachedView().authSucc();
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }
}
