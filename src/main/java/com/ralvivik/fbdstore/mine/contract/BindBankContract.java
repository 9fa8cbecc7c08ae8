/*
 * Defines the bank-card binding screen as a view and a presenter. The view supplies every form
 * value through getters and receives results through callbacks, and the presenter starts each
 * request. In the implementation, loadBankList ends in getBankListSucc, requestMobileCode and
 * resendMobileCode end in sendMobileCodeSucc, and bindBankCard ends in bindSucc. A failed local
 * check goes to dataCheckFail instead. getRequestNo is read only by the resend and bind steps, and
 * getMobileCode only by the bind step.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.auth.BindBankMobileCodeResultBean;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;

import java.util.List;

public interface BindBankContract {

    interface BindBankView extends BaseView {

        /**
         * 数据校验错误
         */
        void dataCheckFail(String msg);

        /**
         * 获取银行卡号
         */
        String getBankCardCode();

        /**
         * 获取手机号码
         */
        String getMobile();

        /**
         * 获取验证码
         */
        String getMobileCode();

        /**
         * 获取身份证号码
         */
        String getIdCard();

        /**
         * 获取姓名
         */
        String getRealName();

        /**
         * 获取银行开户行
         */
        String getBankOfDeposit();

        /**
         * 获取开户行代码
         */
        String getBankOfDepositNo();

        /**
         * 获取请求编码
         */
        String getRequestNo();

        /**
         * 获取银行列表成功
         */
        void getBankListSucc(List<SupportBankBean.BankListBean> list);

        /**
         * 发送验证码成功
         */
        void sendMobileCodeSucc(BindBankMobileCodeResultBean result);

        /**
         * 绑卡成功
         */
        void bindSucc();
    }

    interface BindBankPresenter extends Presenter {
        /**
         * 加载支持银行列表
         */
        void loadBankList();

        /**
         * 发送验证码
         */
        void requestMobileCode();

        /**
         * 重新发送验证码
         */
        void resendMobileCode();

        /**
         * 绑卡
         */
        void bindBankCard();
    }
}
