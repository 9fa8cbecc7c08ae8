/*
 * Pairs a presenter that loads notices, banners and goods with a view that supplies a page index
 * and receives each result; banners and goods arrive as list entries, while notices arrive as the
 * whole NoticeListBean.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.NoticeListBean;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;

import java.util.List;

public interface ShopIndexContract {

    interface ShopIndexPresenter extends Presenter{
        void loadNotice();

        void loadBanners();

        void loadGoods();
    }

    interface ShopIndexView extends BaseView{

        int getPageIndex();

        void showNotice(NoticeListBean result);

        void showBanners(List<BannerBean.DataBean.ListBean> list);

        void showGoods(List<ShopGoodsBean.DataBean.ListBean> list);
    }
}
