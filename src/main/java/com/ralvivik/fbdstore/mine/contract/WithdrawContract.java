/*
 * Covers withdrawing money. Preparation data comes back through getWithdrawPrepareDataSucc, and a
 * submitted withdrawal comes back through withdrawSucc. The view gives the balance as a double and
 * the requested amount as a String, so comparing the two needs the amount parsed first. A failed
 * local check goes to dataCheckFail.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.WithdrawPrepareResultBean;
import com.ralvivik.fbdstore.entity.mine.WithdrawResultBean;

public interface WithdrawContract {
    interface WithdrawView extends BaseView {
        /**
         * 校验错误
         */
        void dataCheckFail(String msg);

        /**
         * 获取余额
         */
        double getBalance();

        /**
         * 获取提现金额
         */
        String getWithdrawMoney();

        /**
         * 提现成功
         */
        void withdrawSucc(WithdrawResultBean result);

        /**
         * 获取提现的准备信息成功
         */
        void getWithdrawPrepareDataSucc(WithdrawPrepareResultBean result);
    }

    interface WithdrawPresenter extends Presenter {
        /**
         * 获取提现准备数据
         */
        void loadWithdrawPrepare();

        /**
         * 提交提现
         */
        void submitWithdraw();
    }
}
