/*
 * Pairs a presenter with one load call and a view that supplies the page index and category ids
 * and takes the loaded ShopGoodsBean list entries rather than the whole bean.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;

import java.util.ArrayList;
import java.util.List;

public interface GoodsListContract {

    interface GoodsListPresenter extends Presenter{

        void loadGoodsList();
    }

    interface GoodsListView extends BaseView{

        int getPageIndex();

        ArrayList<Integer> getCategoryIds();

        void showGoodsList(List<ShopGoodsBean.DataBean.ListBean> list);
    }
}
