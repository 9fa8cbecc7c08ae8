/*
 * Pairs an evaluation form with its presenter. The view supplies goods and order numbers, two
 * float grades, a list of image beans and text content. It has dataCheckFail for validation
 * messages and submitSucc for a completed submit().
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.EvaluateImgDataBean;

import java.util.List;

public interface EvaluateContract {

    interface EvaluateView extends BaseView {
        String getGoodsNo();
        String getOrderNo();
        float getGoodsGrade();
        float getLogisticsGrade();
        List<EvaluateImgDataBean> getEvaluateImg();
        String getEvaluateContent();
        void dataCheckFail(String msg);
        void submitSucc();
    }

    interface  EvaluatePresenter extends Presenter{
        void submit();
    }
}
