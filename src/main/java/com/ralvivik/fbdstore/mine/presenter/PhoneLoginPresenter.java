/*
 * Handles phone login in three steps: fetch an image code token, send a mobile code once the image
 * code is typed, then log in with the mobile code. login validates the form and posts the phone
 * number and code. It stores the returned auth key on App and in SpUtils under "cookie", then
 * chains getUserInfo so App holds the user before loginSucc is called. loadImageCode uses a plain
 * Observer without resultTransformer, so its threading is set here and its errors carry the
 * throwable's message. Form problems are reported through dataCheckFail, with texts from string
 * resources read through the view's context.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.mine.ImageCodeBean;
import com.ralvivik.fbdstore.entity.mine.LoginResult;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.LoginContract;
import com.ralvivik.fbdstore.utils.RequestUtils;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    public PhoneLoginPresenter(LoginContract.LoginView attachedView) {
        super(attachedView);
    }

    @Override
    public void loadImageCode() {
        // No resultTransformer is applied here, so subscribeOn and observeOn are set explicitly:
        // the request runs on the io scheduler and results arrive on the main thread.
        ApiServiceHolder.getService()
                .getImageCode(RequestUtils.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer receives Object, so the cast expects the service to
                        // emit an ImageCodeBean. Only its token is passed to the view, which later
                        // returns it through getImageCodeToken.
                        handleImageCode((ImageCodeBean) o);
                    }

                    public void handleImageCode(ImageCodeBean result) {
                        getAttachedView().getImageCodeSucc(result.getToken());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().requestFail(e.getMessage());
                    }

                    // Nothing is needed on completion, because all the work happens in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Validation order is phone present, phone format via StringUtils.isMobile, then image code.
     * The first failure is reported through dataCheckFail and nothing is sent.
     */
    @Override
    public void sendMobileCode() {
        String mobile = getAttachedView().getMobile();
        String imageCode = getAttachedView().getImageCode();
        if (TextUtils.isEmpty(mobile)) {
            getAttachedView().dataCheckFail(getAttachedView().provideContext().getString(R.string.mobile_null));
            return;
        }
        if (!StringUtils.isMobile(mobile)) {
            getAttachedView().dataCheckFail(getAttachedView().provideContext().getString(R.string.mobile_error));
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            getAttachedView().dataCheckFail(getAttachedView().provideContext().getString(R.string.image_code_null));
            return;
        }
        // The typed image code is sent together with the token the view got from loadImageCode.
        Map<String, Object> params = new HashMap<>();
        params.put("imageCode", imageCode);
        params.put("imageToken", getAttachedView().getImageCodeToken());
        params.put("mobilePhone", mobile);
        params.put("smsCodeType", 1);
        ApiServiceHolder.getService()
                .sendMobileCode(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        getAttachedView().getMobileCodeSucc();
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void login() {
        // Runs the same three checks as sendMobileCode, then requires a non-empty mobile code. For
        // example, a valid phone with an empty image code stops at image_code_null even when a
        // mobile code was entered.
        String mobile = getAttachedView().getMobile();
        String imageCode = getAttachedView().getImageCode();
        String mobileCode = getAttachedView().getMobileCode();
        if (TextUtils.isEmpty(mobile)) {
            getAttachedView().dataCheckFail(getAttachedView().provideContext().getString(R.string.mobile_null));
            return;
        }
        if (!StringUtils.isMobile(mobile)) {
            getAttachedView().dataCheckFail(getAttachedView().provideContext().getString(R.string.mobile_error));
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            getAttachedView().dataCheckFail(getAttachedView().provideContext().getString(R.string.image_code_null));
            return;
        }
        if (TextUtils.isEmpty(mobileCode)) {
            getAttachedView().dataCheckFail(getAttachedView().provideContext().getString(R.string.mobile_code_null));
            return;
        }
        // The login request carries App's channel id, the phone number and the mobile code.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", App.getChannelId());
        params.put("phoneNumber", mobile);
        params.put("verifyCode", mobileCode);
        ApiServiceHolder.getService()
                .login(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .observeOn(Schedulers.io())
                .flatMap(new Function<LoginResult, ObservableSource<UserInfoBean>>() {

                    @Override
                    public ObservableSource<UserInfoBean> apply(LoginResult user) throws Exception {
                        // The auth key is stored on App before the follow-up getUserInfo request
                        // is created, and it is also persisted so it can be read back under the
                        // key "cookie".
                        App.setCookie(user.getAuthKey());
                        SpUtils.getInstance().put("cookie", user.getAuthKey());
                        return ApiServiceHolder.getService()
                                .getUserInfo(RequestUtils.toRequestBody())
                                .compose(RxHelper.resultTransformer());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        // App receives the user before loginSucc, so whatever the view opens next
                        // can read it through App.getUserInfo.
                        App.setUserInfo(result);
                        getAttachedView().loginSucc();
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }
}
