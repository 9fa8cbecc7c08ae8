/*
 * Pairs the service-code authentication view with its presenter. The presenter fetches a task id
 * and the user info, then submits the phone and service code that the view supplies. It reports
 * through the task-id, user-info, auth-success and check-failure callbacks.
 */
package com.ralvivik.fbdstore.authentication.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.entity.auth.ServiceCodeAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.TaskIdResultBean;
import com.ralvivik.fbdstore.entity.mine.UnencryptedUserInfoBean;

public interface ServiceCodeAuthContract {
    interface ServiceCodeAuthView extends BaseView {
        void getTaskIdSucc(TaskIdResultBean data); //获取任务id成功

        void getUnencryptedUserInfoSucc(UnencryptedUserInfoBean data);

        void authSucc(ServiceCodeAuthResultBean authResultBean); //认证成功

        String getMobile();

        String getServiceCode();

        void dataCheckFail(String msg); //数据校验失败

        /**
         * This reports from the user info only whether auth is still needed, unlike
         * getUnencryptedUserInfoSucc, which passes the whole bean.
         */
        void getUserInfoSucc(boolean needAuth);
    }

    interface Presenter extends com.ralvivik.fbdstore.base.Presenter {
        void loadTaskId();

        void loadUserInfo();

        void submit();
    }
}
