package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;

/**
 * Load and refresh are separate entry points. hideLoading lets the presenter stop the view's
 * loading animation.
 */
public interface UserInfoDisplayContract {

    interface UserInfoDisplayPresenter extends Presenter {
        /**
         * 加载用户信息
         */
        void loadUserInfo();


        /**
         *刷新用户信息
         */
        void refreshUserInfo();
    }

    interface UserInfoDisplayView extends BaseView {
        /**
         * 显示用户信息
         *
         * @param userInfo 用户信息
         */
        void showUserInfo(UserInfoBean userInfo);

        /**
         *隐藏加载动画
         */
        void hideLoading();
    }
}
