/*
 * Loads the account's certification state from getUserInfo. Only when the operator step still
 * needs doing does it also load the decoded holder info. loadTaskId reads any task already
 * started. submit validates the mobile and service password and sends them to
 * checkOperatorPassword, whose result goes to the view's authSucc. Each request registers its
 * subscription through addSubscription and sends failures to requestFail; the user info request
 * also stores its result in App.
 */
package com.ralvivik.fbdstore.authentication.presenter;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.ralvivik.fbdstore.authentication.contract.ServiceCodeAuthContract;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.auth.ServiceCodeAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.TaskIdResultBean;
import com.ralvivik.fbdstore.entity.mine.PrivilegeDetailBean;
import com.ralvivik.fbdstore.entity.mine.UnencryptedUserInfoBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * First step of the operator authentication. The screen calls loadUserInfo and loadTaskId on
 * open, for the account state and a task already running, and submit to start the task with the
 * service password.
 */
public class OperatorAuthPresenter extends BasePresenter<ServiceCodeAuthContract.ServiceCodeAuthView> implements ServiceCodeAuthContract.Presenter {

    public OperatorAuthPresenter(ServiceCodeAuthContract.ServiceCodeAuthView attachedView) {
        super(attachedView);
    }

    /**
     * Only fetches the task id response and passes it on; the presenter does not inspect it.
     */
    @Override
    public void loadTaskId() {
        ApiServiceHolder.getService().queryTaskId(RequestUtils.toRequestBody()).compose(RxHelper.<TaskIdResultBean>resultTransformer()).subscribeWith(new BaseObserver<TaskIdResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(TaskIdResultBean bean) {
                getAttachedView().getTaskIdSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Checks the mobile and service password, then starts the operator task with them.
     */
    @Override
    public void submit() {
        String mobile = getAttachedView().getMobile();
        String servicePwd = getAttachedView().getServiceCode();
        // Exactly 11 characters are required: "13812345678" passes, "1381234567" is rejected, and
        // the content is not checked for digits.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            getAttachedView().dataCheckFail("请输入正确的手机号码");
            return;
        }
        // Any non-empty password passes here.
        if (TextUtils.isEmpty(servicePwd)) {
            getAttachedView().dataCheckFail("请输入服务密码");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("servicePwd", servicePwd);
        // OperatorAuthSecondStepPresenter.startAuth makes the same checkOperatorPassword call to
        // restart the task; here the result goes to authSucc instead.
        ApiServiceHolder.getService().checkOperatorPassword(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<ServiceCodeAuthResultBean>resultTransformer()).subscribeWith(new BaseObserver<ServiceCodeAuthResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(ServiceCodeAuthResultBean bean) {
                getAttachedView().authSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Tells the view whether the operator step is still to do (not in review or passed) and, if
     * so, fills in the account's mobile.
     */
    @Override
    public void loadUserInfo() {
        ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody()).compose(RxHelper.<UserInfoBean>resultTransformer()).subscribeWith(new BaseObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                // Stored first so the cached user info is current even when the operator step is
                // already done.
                App.setUserInfo(userInfoBean);
                PrivilegeDetailBean operator = userInfoBean.getAccount().getCertificationMap().getOperator();
                // Status 1 or 2 gives false. Any other status, such as 0, or no operator entry at
                // all, gives true.
                boolean needAuth = operator == null || (operator.getStatus() != 1 && operator.getStatus() != 2);
                // The view gets the flag before loadUnencryptedUserInfo is started, and with false
                // no second request is made.
                getAttachedView().getUserInfoSucc(needAuth);
                if (needAuth) {
                    loadUnencryptedUserInfo();
                }
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Called only from loadUserInfo once the step is found still open; its result goes to
     * getUnencryptedUserInfoSucc.
     */
    private void loadUnencryptedUserInfo() {
        ApiServiceHolder.getService().decodeUserInfo(RequestUtils.toRequestBody()).compose(RxHelper.<UnencryptedUserInfoBean>resultTransformer()).subscribeWith(new BaseObserver<UnencryptedUserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(UnencryptedUserInfoBean bean) {
                getAttachedView().getUnencryptedUserInfoSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }
}
