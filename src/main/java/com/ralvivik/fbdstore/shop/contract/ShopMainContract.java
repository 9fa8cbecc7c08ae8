/*
 * Pairs a presenter with five load calls with a view that has a show method for each result. It
 * declares the same notice, banner and goods calls as ShopIndexContract, plus user info and the
 * activity dialog.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;
import com.ralvivik.fbdstore.entity.shop.NoticeListBean;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;

import java.util.List;

public interface ShopMainContract {

    interface ShopMainPresenter extends Presenter{

        void loadUserInfo();

        void loadActivityDialog();

        void loadNotice();

        void loadBanners();

        void loadGoods();
    }

    /**
     * Only getPageIndex supplies input; banners and goods arrive as list entries, while user info,
     * the dialog flag and notices arrive as whole beans.
     */
    interface ShopMainView extends BaseView{

        int getPageIndex();

        void showUserInfo(UserInfoBean result);

        void showActivityDialog(IsShowActivityDialogBean result);

        void showNotice(NoticeListBean result);

        void showBanners(List<BannerBean.DataBean.ListBean> list);

        void showGoods(List<ShopGoodsBean.DataBean.ListBean> list);
    }
}
