/*
 * Shows a recharge order passed in through the intent (amount, paying account, phone tail) and
 * asks the presenter to send an SMS code as soon as data loads. The user can resend the code,
 * which is locked for 60 seconds after each successful send, or submit. Submitting runs
 * confirmRecharge; rechargeSucc stores the confirmation and pay order number, then
 * queryRechargeResult runs. queryRechargeResultSucc repeats the query while the status is 2, opens
 * the result screen on 3, and shows the error message on 4. The presenter reads the code and both
 * order numbers back through the view getters.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.ConfirmRechargeResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargeOrderResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargeResultBean;
import com.ralvivik.fbdstore.mine.contract.RechargeContract;
import com.ralvivik.fbdstore.mine.presenter.RechargePresenterImpl;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * 确认充值Activity
 */
public class ConfirmRechargeActivity extends BaseActivity implements RechargeContract.RechargeView {

    /**
     * 头部
     */
    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_right_text) TextView mTvRightText;
    @BindView(R.id.tl_toolbar) MyToolbar mTlToolbar;
    @BindView(R.id.tv_recharge_money) TextView mTvRechargeMoney;//充值金额
    @BindView(R.id.tv_payment_account) TextView mTvPaymentAccount;//付款账户
    @BindView(R.id.tv_send_sms_mobile) TextView mTvSendSmsMobile;//中间的文案提示
    @BindView(R.id.et_sms_code) EditText mEtSmsCode;//短信验证码
    @BindView(R.id.tv_send_mobile_code) SuperTextView mTvSendMobileCode;//发送手机验证码按钮
    @BindView(R.id.tv_submit) SuperTextView mTvSubmit;//确认按钮
    /**
     * 页面上一级
     */
    private Class backActivity;
    /**
     * 充值订单
     */
    private RechargeOrderResultBean rechargeOrder;
    /**
     * Filled in initView from the order's pay order number, and returned to the presenter by
     * getRechargeOrderNo.
     */
    private String rechargeOrderNo;//充值流水号
    /**
     * Stays null until rechargeSucc runs, so getPayOrderNo returns null before the recharge is
     * confirmed.
     */
    private String payOrderNo;//支付流水号
    /**
     * 确认充值结果
     */
    private ConfirmRechargeResultBean confirmResult;
    /**
     * 验证码发送倒计时
     */
    private CountDownTimer countDownTimer;
    /**
     * 短信验证码是否已发送
     */
    private boolean smsSent = false;

    /**
     * Delegates to createRechargePresenter, so a subclass can supply its own presenter by
     * overriding that one method.
     */
    @Override
    protected Presenter createPresenter() {
        return createRechargePresenter();
    }

    protected RechargeContract.RechargePresenter createRechargePresenter() {
        // The presenter gets this activity as its view, which is how it reads the SMS code and
        // order numbers and reports back.
        return new RechargePresenterImpl(this);
    }

    @Override
    protected void initView() {
        // The order extra must be present: it is read straight away for the order number and
        // display fields, and toConfirmRechargeActivity always puts it.
        Intent intent = getIntent();
        rechargeOrder = intent.getParcelableExtra("intent_recharge_result");
        backActivity = (Class) intent.getSerializableExtra("intent_back_activity");
        rechargeOrderNo = rechargeOrder.getPayOrderNo();
        mTvTitle.setText("充值");
        mTvRechargeMoney.setText("￥" + MoneyUtils.formatMoney(rechargeOrder.getPayMoney()));
        mTvPaymentAccount.setText(rechargeOrder.getBankInfo());
        // The %s is filled with the value of getMobilePhone.
        mTvSendSmsMobile.setText(String.format("已向尾号%s的手机号码发送短信验证码",
                rechargeOrder.getMobilePhone()));
    }

    @Override
    protected void initData() {
        // The first code is requested without a tap; the loading indicator is cleared by
        // sendSMSSucc on success or by dataCheckFail on failure.
        showLoading();
        ((RechargeContract.RechargePresenter) presenter).sendSms();
    }

    @OnClick({R.id.iv_back, R.id.tv_send_mobile_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_mobile_code:
                showLoading();
                // smsSent becomes true only in sendSMSSucc, so every tap after the first
                // successful send calls resendSms instead.
                if (smsSent) {
                    ((RechargeContract.RechargePresenter) presenter).resendSms();
                } else {
                    ((RechargeContract.RechargePresenter) presenter).sendSms();
                }
                break;
            case R.id.tv_submit:
                // confirmRecharge pulls the typed code and order numbers through getSMSCode,
                // getRechargeOrderNo and getPayOrderNo.
                showLoading();
                ((RechargeContract.RechargePresenter) presenter).confirmRecharge();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_recharge;
    }

    @Override
    public void dataCheckFail(String msg) {
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public String getSMSCode() {
        return mEtSmsCode.getText().toString();
    }

    @Override
    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    @Override
    public String getPayOrderNo() {
        return payOrderNo;
    }

    @Override
    public void sendSMSSucc() {
        dismissLoading();
        smsSent = true;
        //重发验证码不可用
        mTvSendMobileCode.setEnabled(false);
        mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorDDDDDD))
                .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorDDDDDD))
                .useShape();
        //启用倒计时
        if (countDownTimer == null) {
            // 60000 ms total with a tick every 1000 ms; integer division turns 59400 ms left into
            // the label 重发59S.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvSendMobileCode.setCenterString("重发" + millisUntilFinished / 1000 + "S");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the button is enabled again and its accent colour is
                    // restored.
                    mTvSendMobileCode.setEnabled(true);
                    mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .useShape();
                    mTvSendMobileCode.setCenterString("重新获取");
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void queryRechargeResultSucc(RechargeResultBean rechargeResult) {
        // Status 2 starts another query at once, with no delay, and keeps the loading indicator
        // showing.
        if (rechargeResult.getStatus() == 2) {//刷新查询
            ((RechargeContract.RechargePresenter) presenter).queryRechargeResult();
        } else if (rechargeResult.getStatus() == 3) {//充值成功
            dismissLoading();
            // Passes the confirmation stored by rechargeSucc and the screen to return to, then
            // closes this screen.
            RechargeResultActivity.toRechargeResultActivity(context, confirmResult, backActivity, 0);
            finish();
        } else if (rechargeResult.getStatus() == 4) {//充值失败
            dismissLoading();
            ToastUtils.show(rechargeResult.getErrorMessage());
        }
    }

    @Override
    public void rechargeSucc(ConfirmRechargeResultBean confimResult) {
        // Stored before the query starts so the success branch of queryRechargeResultSucc can hand
        // it on.
        confirmResult = confimResult;
        payOrderNo = confimResult.getPayOrderNo();
        ((RechargeContract.RechargePresenter) presenter).queryRechargeResult();
    }

    /**
     * The extra keys put here must match the keys initView reads.
     */
    public static void toConfirmRechargeActivity(Context context, RechargeOrderResultBean rechargeResult,
                                                 Class<?> backActivity) {
        Intent intent = new Intent(context, ConfirmRechargeActivity.class);
        intent.putExtra("intent_recharge_result", rechargeResult);
        intent.putExtra("intent_back_activity", backActivity);
        context.startActivity(intent);
    }
}
