/*
 * Covers confirming a recharge by SMS code. The view supplies a recharge order number, the typed
 * code and a separate pay order number, and it receives sendSMSSucc, rechargeSucc and
 * queryRechargeResultSucc. In the implementation, sending, resending and confirming read
 * getRechargeOrderNo, while the result query reads getPayOrderNo. Only confirmRecharge checks its
 * input, and it reports an empty code through dataCheckFail.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.ConfirmRechargeResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargeResultBean;

public interface RechargeContract {
    interface RechargeView extends BaseView {

        /**
         * 校验错误
         */
        void dataCheckFail(String msg);

        /**
         * 获取短信验证码
         */
        String getSMSCode();

        /**
         * 获取充值订单号
         */
        String getRechargeOrderNo();

        /**
         * 发送验证码成功
         */
        void sendSMSSucc();

        /**
         * 充值成功
         */
        void rechargeSucc(ConfirmRechargeResultBean result);

        /**
         * 获取支付流水号
         */
        String getPayOrderNo();

        /**
         * 查询充值结果成功
         */
        void queryRechargeResultSucc(RechargeResultBean result);
    }

    interface RechargePresenter extends Presenter {
        /**
         * 发送验证码
         */
        void sendSms();

        /**
         * 重新发送验证码
         */
        void resendSms();

        /**
         * 查询充值结果
         */
        void queryRechargeResult();

        /**
         * 确认充值
         */
        void confirmRecharge();
    }
}
