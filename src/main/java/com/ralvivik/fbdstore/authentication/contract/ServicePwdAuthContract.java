/*
 * Pairs the service password authentication view with a presenter that sends a phone code, submits
 * the password, starts auth and polls its status. The view supplies the phone, image code, phone
 * code, password, token, open id, task id, status and wait type. It gets a separate success
 * callback for the password check, polling, auth and privilege steps, and dataCheckFail when
 * inputs fail their checks.
 */
package com.ralvivik.fbdstore.authentication.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.entity.auth.ServiceCodeAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.ServicePollingResultBean;

/**
 * 服务密码认证
 */
public interface ServicePwdAuthContract {
    interface ServicePwdAuthView extends BaseView{
        String getMobile();

        String getImageCode();

        String getMobileCode();

        String getServicePwd();

        void authSucc(); //认证成功

        void applyPrivilegeSucc(); //特权申请成功

        void servicePwdCheckSucc(ServiceCodeAuthResultBean authResultBean); //密码校验成功

        String getToken();

        String getOpenId();

        String getAuthTaskId();

        /**
         * The task status is an int code, while the wait type is a string.
         */
        int getTaskStatus();

        void servicePollingSucc(ServicePollingResultBean data); //查询轮询成功

        String getTaskWaitType();

        void dataCheckFail(String msg); //校验参数失败
    }

    interface Presenter extends com.ralvivik.fbdstore.base.Presenter {
        void sendMobileCode();

        void submit();

        void pollStatus();

        void startAuth();

    }
}
