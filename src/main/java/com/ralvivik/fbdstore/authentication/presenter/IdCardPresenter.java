/*
 * Sends the name, the address and the ID number of the identity read earlier to
 * confirmIdentityInfo. It then fetches the user info through flatMap, stores it in App and calls
 * ConfirmSucc on the view. The name and address come from editable fields and must be non-empty.
 * The ID number is taken from the view's stored card data without a check.
 */
package com.ralvivik.fbdstore.authentication.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.ralvivik.fbdstore.authentication.contract.IdCardInfoContract;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms the identity read from the ID card, then reloads the user info so the privilege list
 * shows the step.
 */
public class IdCardPresenter extends BasePresenter<IdCardInfoContract.IdCardInfoView> implements IdCardInfoContract.Presenter {

    public IdCardPresenter(IdCardInfoContract.IdCardInfoView attachedView) {
        super(attachedView);
    }

    @Override
    public void confirm() {
        String name = getAttachedView().getName();
        String address = getAttachedView().getAddress();
        // Name is checked before address, so with both empty only the name message shows.
        if (TextUtils.isEmpty(name)) {
            getAttachedView().dataCheckFail("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            getAttachedView().dataCheckFail("请输入现居住地址");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", name);
        paramsMap.put("address", address);
        // getIdCardData must already hold the result of the identity read; only name and address
        // are taken from the inputs.
        paramsMap.put("idNumber", getAttachedView().getIdCardData().getIdNumber());
        // flatMap starts getUserInfo only after confirmIdentityInfo emits. An error in either
        // request reaches the observer's error path, so ConfirmSucc is not called.
        ApiServiceHolder.getService().confirmIdentityInfo(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BaseResult>resultTransformer())
                .flatMap(new Function<BaseResult, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(BaseResult baseResult) throws Exception {
                        return ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody()).compose(RxHelper.<UserInfoBean>resultTransformer());
                    }
                }).subscribeWith(new BaseObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                // Stored before ConfirmSucc so the next screen sees the confirmed step.
                App.setUserInfo(userInfoBean);
                getAttachedView().ConfirmSucc();
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }
}
