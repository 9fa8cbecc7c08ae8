/*
 * Pairs a presenter that loads user info, uploads a channel id and checks for updates with a view
 * that receives the user info and update-check beans. MineView declares no getters of its own to
 * supply request inputs.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.CheckUpdateResultBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;

public interface MineContract {

    /**
     * Only loadUserInfo reports through getUserInfoSucc; uploadChannelId tells the view nothing
     * on success.
     */
    interface MinePresenter extends Presenter{

        void loadUserInfo();

        void uploadChannelId();

        void checkUpdate();
    }

    interface MineView extends BaseView {

        void getUserInfoSucc(UserInfoBean result);

        void checkUpdateSucc(CheckUpdateResultBean result);
    }
}
