/*
 * Splits login into a view and a presenter. The view supplies the phone number, the SMS code, and
 * the image-code token and text. The presenter loads the image code, sends the SMS code and logs
 * in, and each step reports back through its own callback.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;

public interface LoginContract {

    interface LoginView extends BaseView {

        void dataCheckFail(String msg);

        void loginSucc();

        void getMobileCodeSucc();

        void getImageCodeSucc(String data);

        String getMobile();

        String getMobileCode();

        /**
         * 获取图形验证码token
         */
        String getImageCodeToken();

        /**
         * 获取图形验证码
         */
        String getImageCode();
    }

    interface LoginPresenter extends Presenter {
        /**
         * 加载图形验证码
         */
        void loadImageCode();

        /**
         * 发送手机验证码
         */
        void sendMobileCode();

        /**
         * 登录
         */
        void login();
    }
}
