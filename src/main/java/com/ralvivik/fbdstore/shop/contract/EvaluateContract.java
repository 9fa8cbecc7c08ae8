/*
 * Pairs a presenter that loads an evaluation list with a view that supplies the product number and
 * page and receives the resulting GoodsEvaluateBean.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.shop.GoodsEvaluateBean;

public interface EvaluateContract {

    interface EvaluatePresenter extends Presenter{
        void loadEvaluateList();
    }

    interface EvaluateView extends BaseView{

        String getProductNo();

        int getPage();

        void getEvaluateListSucc(GoodsEvaluateBean result);
    }
}
