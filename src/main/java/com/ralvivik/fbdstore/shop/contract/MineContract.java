package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.CheckUpdateResultBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;

public interface MineContract {

    /**
     * loadUserInfo and refreshUserInfo both report through getUserInfoSucc. The view cannot tell
     * them apart from the callback alone.
     */
    interface MinePresenter extends Presenter{

        void loadUserInfo();

        void refreshUserInfo();

        void checkUpdate();
    }

    interface MineView extends BaseView {

        void getUserInfoSucc(UserInfoBean result);

        void checkUpdateSucc(CheckUpdateResultBean result);
    }
}
