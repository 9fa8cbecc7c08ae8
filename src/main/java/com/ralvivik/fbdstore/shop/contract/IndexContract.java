/*
 * Pairs a presenter with three load calls, for user info, the activity dialog and channels, with a
 * view that has one show method per result. The view declares no getters, and showChannels takes
 * the channel entries, not the whole bean.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.shop.IndexGoodsChannelBean;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;

import java.util.List;

public interface IndexContract {

    interface IndexPresenter extends Presenter{

        void loadUserInfo();

        void loadActivityDialog();

        void loadChannels();
    }

    interface IndexView extends BaseView{

        void showUserInfo(UserInfoBean result);

        void showActivityDialog(IsShowActivityDialogBean result);

        void showChannels(List<IndexGoodsChannelBean.ProductChannelListBean> result);
    }
}
