/*
 * Pairs a view that receives the bank-card info in getBankCardInfoSucc with a presenter whose
 * single call, loadBankCardInfo, takes no input from the view.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.MyBankCardInfoBean;

public interface MyBankCardContract {
    interface MyBankCardView extends BaseView {
        /**
         * 获取银行卡信息成功
         */
        void getBankCardInfoSucc(MyBankCardInfoBean result);
    }

    interface MyBankCardPresenter extends Presenter {
        /**
         * 加载
         */
        void loadBankCardInfo();
    }
}
