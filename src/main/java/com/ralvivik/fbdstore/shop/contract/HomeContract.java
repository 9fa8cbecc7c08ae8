/*
 * Pairs a presenter that loads banners and a classification with a view that supplies a channel
 * id. showClassify receives two inputs together: a list of Integer product types and a list of
 * ProductClassifyBean tree nodes.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.ProductClassifyBean;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {

    interface HomePresenter extends Presenter{

        void loadBanners();

        void loadClassify();
    }

    interface HomeView extends BaseView {

        int getChannelId();

        void showBanners(List<BannerBean.DataBean.ListBean> list);

        void showClassify(ArrayList<Integer> productTypes, List<ProductClassifyBean.TreeNodeListBean> typeList);
    }
}
