/*
 * Covers choosing a recharge amount. Preparation data comes back through getPrepareDataSucc, and a
 * created recharge order comes back through createSucc. The view gives the amount as a String and
 * the per-transaction limit as a double, so comparing the two needs the amount parsed first. A
 * failed check goes to dataCheckFail.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.RechargeOrderResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargePrepareResultBean;

public interface RechargeAmountContract {
    interface RechargeAmountView extends BaseView {
        /**
         * 校验错误
         */
        void dataCheckFail(String msg);

        /**
         * 获取充值金额
         */
        String getRechargeMoney();

        /**
         * 获取单笔充值金额限制
         */
        double getRechargeMoneyLimit();

        /**
         * 获取准备数据成功
         */
        void getPrepareDataSucc(RechargePrepareResultBean result);

        /**
         * 充值订单创建成功
         */
        void createSucc(RechargeOrderResultBean result);
    }

    interface RechargeAmountPresenter extends Presenter {
        /**
         * 获取充值的准备数据
         */
        void loadPrepareData();

        /**
         * 下充值订单
         */
        void createRechargeOrder();
    }
}
