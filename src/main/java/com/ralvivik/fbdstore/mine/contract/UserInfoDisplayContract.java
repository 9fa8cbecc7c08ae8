package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;

/**
 * Loading the user info and logging out are separate entry points. logoutSucc tells the view
 * that the logout request has finished.
 */
public interface UserInfoDisplayContract {

    interface UserInfoDisplayPresenter extends Presenter {
        /**
         * 加载用户信息
         */
        void loadUserInfo();


        /**
         *退出登录
         */
        void logout();
    }

    interface UserInfoDisplayView extends BaseView {
        /**
         * 显示用户信息
         *
         * @param userInfo 用户信息
         */
        void showUserInfo(UserInfoBean userInfo);

        /**
         *退出登录成功
         */
        void logoutSucc();
    }
}
