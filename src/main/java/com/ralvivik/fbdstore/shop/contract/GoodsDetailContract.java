/*
 * Pairs a goods presenter that loads detail, checks stock, creates normal and activity orders, and
 * loads the evaluation count and list, with a view that supplies the goods number, head record
 * number, regiment id, pickup type and buy count.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.entity.shop.EvaluateNumBean;
import com.ralvivik.fbdstore.entity.shop.GoodsDetailBean;
import com.ralvivik.fbdstore.entity.shop.GoodsEvaluateBean;

public interface GoodsDetailContract {

    interface GoodsDetailPresenter extends Presenter {

        void loadGoodsDetail();

        void checkGoodsStock();

        void createOrder();

        void createActivityOrder();

        void loadEvaluateTotalNum();

        void loadEvaluateList();
    }

    /**
     * Each result comes back through its own callback taking the response bean; both order kinds
     * return CreateOrderResultBean, and goodsCheckFail takes only a message string.
     */
    interface GoodsDetailView extends BaseView{

        String getGoodsNo();

        String getHeadRecordNo();

        int getRegimentId();

        int getPickUpType();

        int getBuyNum();

        void getGoodsDetailSucc(GoodsDetailBean result);

        void getEvaluateListSucc(GoodsEvaluateBean result);

        void getEvaluateTotalNumSucc(EvaluateNumBean result);

        void goodsCheckFail(String msg);

        void createOrderSucc(CreateOrderResultBean result);

        void createActivityOrderSucc(CreateOrderResultBean result);
    }
}
