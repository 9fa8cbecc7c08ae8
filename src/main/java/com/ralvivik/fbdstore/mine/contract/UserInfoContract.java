/*
 * Pairs a presenter that has one entry point, loadUserInfo, with a view that takes the resulting
 * UserInfoBean through getUserInfoSucc; the view supplies no input.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;

public interface UserInfoContract {

    interface UserInfoView extends BaseView {

        /**
         * 获取用户信息成功
         */
        void getUserInfoSucc(UserInfoBean result);
    }

    interface UserInfoPresenter extends Presenter {

        /**
         * 获取用户信息
         */
        void loadUserInfo();
    }
}
