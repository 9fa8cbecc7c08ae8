/*
 * Drives an operator task whose task id, token, open id, mobile and service password the view
 * holds; this presenter reads them on each call. pollStatus asks for the task's current state and
 * hands it to servicePollingSucc. submit either sends the codes the task is waiting for or, when
 * the view's task status is 1, applies for the privilege. sendMobileCode and startAuth start the
 * task again with the service password. Every request reports errors through requestFail.
 */
package com.ralvivik.fbdstore.authentication.presenter;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.ralvivik.fbdstore.authentication.contract.ServicePwdAuthContract;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.auth.ServiceAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.ServiceCodeAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.ServicePollingResultBean;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of the operator authentication: polls the task, sends the codes it waits for, starts
 * it again for a new code, and applies for the privilege once it is complete.
 */
public class OperatorAuthSecondStepPresenter extends BasePresenter<ServicePwdAuthContract.ServicePwdAuthView> implements ServicePwdAuthContract.Presenter {

    public OperatorAuthSecondStepPresenter(ServicePwdAuthContract.ServicePwdAuthView attachedView) {
        super(attachedView);
    }

    /**
     * Delegates to startAuth: a new code is obtained by starting the task again, not by a separate
     * resend request.
     */
    @Override
    public void sendMobileCode() {
        startAuth();
    }

    /**
     * While the task runs (status 0) sends the codes it waits for; once it is complete (status 1)
     * applies for the privilege.
     */
    @Override
    public void submit() {
        // Status 1 skips every code check and the request below, so no code is sent once the task
        // is complete.
        if (getAttachedView().getTaskStatus() == 1) {
            applyPrivilege();
            return;
        }
        String waitType = getAttachedView().getTaskWaitType();
        String mobileCode = getAttachedView().getMobileCode();
        String imageCode = getAttachedView().getImageCode();
        // waitType picks which inputs are required: MOBILE needs the SMS code, PICTURE the image
        // code and MOBILE_PICTURE both. Any other value, null included, requires neither.
        if (("MOBILE".equals(waitType) || "MOBILE_PICTURE".equals(waitType)) && TextUtils.isEmpty(mobileCode)) {
            getAttachedView().dataCheckFail("请输入短信验证码");
            return;
        }
        if (("PICTURE".equals(waitType) || "MOBILE_PICTURE".equals(waitType)) && TextUtils.isEmpty(imageCode)) {
            getAttachedView().dataCheckFail("请输入图片验证码");
            return;
        }
        // Both codes are sent whatever the wait type, so an input that is not required goes out as
        // typed, possibly empty.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("taskId", getAttachedView().getAuthTaskId());
        paramsMap.put("token", getAttachedView().getToken());
        paramsMap.put("taskWaitType", waitType);
        paramsMap.put("mobileCode", mobileCode);
        paramsMap.put("imageCode", imageCode);
        ApiServiceHolder.getService().authenticateAccredit(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<ServiceAuthResultBean>resultTransformer()).subscribeWith(new BaseObserver<ServiceAuthResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(ServiceAuthResultBean bean) {
                // Only success is reported; the response bean itself is not passed to the view.
                getAttachedView().authSucc();
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Makes one request per call; any repeating is up to the caller.
     */
    @Override
    public void pollStatus() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("taskId", getAttachedView().getAuthTaskId());
        paramsMap.put("token", getAttachedView().getToken());
        paramsMap.put("openId", getAttachedView().getOpenId());
        paramsMap.put("mobile", getAttachedView().getMobile());
        ApiServiceHolder.getService().getCrawlerStatus(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<ServicePollingResultBean>resultTransformer()).subscribeWith(new BaseObserver<ServicePollingResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(ServicePollingResultBean bean) {
                getAttachedView().servicePollingSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Starts the task again with the service password, so the operator sends a new code.
     */
    @Override
    public void startAuth() {
        // The service password is read from the view, and the result goes to servicePwdCheckSucc
        // rather than the authSucc used by the first step.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", getAttachedView().getMobile());
        paramsMap.put("servicePwd", getAttachedView().getServicePwd());
        ApiServiceHolder.getService().checkOperatorPassword(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<ServiceCodeAuthResultBean>resultTransformer()).subscribeWith(new BaseObserver<ServiceCodeAuthResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(ServiceCodeAuthResultBean bean) {
                getAttachedView().servicePwdCheckSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    private void applyPrivilege() {
        // Sends no parameters; on success the view gets applyPrivilegeSucc with nothing from the
        // response.
        ApiServiceHolder.getService().applyPrivilege(RequestUtils.toRequestBody()).compose(RxHelper.<BaseResult>resultTransformer()).subscribeWith(new BaseObserver<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(BaseResult result) {
                getAttachedView().applyPrivilegeSucc();
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }
}
