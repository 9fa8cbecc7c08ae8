/*
 * Defines the view–presenter pair for binding a bank card. The presenter loads the user's info and
 * the supported banks, sends a phone verification code, and binds the card. It reads the request
 * number, phone, code, card number and bank fields from the view, and reports back through the
 * success callbacks or dataCheckFail.
 */
package com.ralvivik.fbdstore.authentication.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.entity.auth.BindBankMobileCodeResultBean;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;
import com.ralvivik.fbdstore.entity.mine.UnencryptedUserInfoBean;

import java.util.List;

public interface BankCardContract {
    interface BankCardView extends BaseView {
        void getUnencryptedUserInfoSucc(UnencryptedUserInfoBean data); //获取个人信息成功

        void getBankListSucc(List<SupportBankBean.BankListBean> bankList); //获取支持的银行列表

        String getRequestNo();

        String getMobile();

        String getMobileCode();

        String getBankCardCode();

        String getBankOfDeposit();

        String getBankOfDepositNo();

        /**
         * This is called with a message when input checks fail, in place of a success callback.
         */
        void dataCheckFail(String msg); //数据校验失败

        /**
         * The send result reaches the view here, and the view later supplies getRequestNo.
         */
        void sendMobileSucc(BindBankMobileCodeResultBean data); //获取发送手机验证码成功

        void bindBankCardSucc(); //绑定银行卡成功
    }

    interface Presenter extends com.ralvivik.fbdstore.base.Presenter {
        void loadUserInfo();

        void loadBankList();

        void sendMobileCode();

        /**
         * Sends the code again under the request number of the first one.
         */
        void resendMobileCode();

        void bindBankCard();
    }
}
