/*
 * Runs a bank-card rollover payment: it shows the order and the original and new repayment dates,
 * then confirms payment with an SMS code. The flow goes through an OrderPayContract presenter.
 * initData sends a code, and a successful send starts a 60-second countdown on the send button. A
 * tap on submit calls confirmPay. bankPaySucc stores the returned pay order number and starts
 * polling, and queryPayResultSucc either opens the result screen, shows the error, or polls again.
 * The presenter reads payOrderNo and the typed code back through getPayOrderNo and getSMSCode, so
 * payOrderNo is state shared across the whole flow.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyDeferResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.order.contract.OrderPayContract;
import com.ralvivik.fbdstore.order.presenter.OrderPayPresenterImpl;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * 银行卡展期界面
 */
public class BankDeferActivity extends BaseActivity implements OrderPayContract.OrderPayView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_original_pay_date)
    TextView mTvOriginalPayDate;
    @BindView(R.id.tv_defer_pay_date)
    TextView mTvDeferPayDate;
    @BindView(R.id.ll_order_defer_data)
    LinearLayout mLlOrderDeferData;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_mobile_code)
    SuperTextView mTvSendMobileCode;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    private ApplyDeferResultBean applyDeferResult;
    /**
     * This starts as the pay order number from the intent bean. bankPaySucc replaces it, so later
     * status queries use the number returned by the confirm call.
     */
    private String payOrderNo;
    /**
     * The timer is created on the first successful send and then reused for every resend.
     */
    private CountDownTimer countDownTimer;
    // 是否发送过验证码
    private boolean smsCodeSent = false;

    public static void toBankDeferActivity(Context context, ApplyDeferResultBean applyDeferResult) {
        Intent intent = new Intent(context, BankDeferActivity.class);
        intent.putExtra("intent_apply_defer_result", applyDeferResult);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_defer;
    }

    @Override
    protected Presenter createPresenter() {
        return createOrderPayPresenter();
    }

    protected OrderPayContract.OrderPayPresenter createOrderPayPresenter() {
        return new OrderPayPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("展期支付");
        Intent intent = getIntent();
        applyDeferResult = intent.getParcelableExtra("intent_apply_defer_result");
        payOrderNo = applyDeferResult.getPayOrderNo();
        mTvOrderNo.setText(applyDeferResult.getProductOrderNo());
        // Both repayment times are formatted with DateUtils before they are shown.
        mTvOriginalPayDate.setText(DateUtils.formatDate(applyDeferResult.getRepaymentTime()));
        mTvDeferPayDate.setText(DateUtils.formatDate(applyDeferResult.getRollOverRepaymentTime()));
    }

    @Override
    protected void initData() {
        // A code is requested as soon as the screen opens, before the user taps anything.
        showLoading();
        ((OrderPayContract.OrderPayPresenter) presenter).sendSms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating the send button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send_mobile_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_mobile_code: // 发送验证码
                showLoading();
                // After any successful send, a tap calls resendSms. If the first send failed, the
                // flag is still false and the tap calls sendSms again.
                if (smsCodeSent) {
                    ((OrderPayContract.OrderPayPresenter) presenter).resendSms();
                } else {
                    ((OrderPayContract.OrderPayPresenter) presenter).sendSms();
                }

                break;
            case R.id.tv_submit: // 提交
                showLoading();
                ((OrderPayContract.OrderPayPresenter) presenter).confirmPay();
                break;
        }
    }

    @Override
    public void dataCheckFail(String message) {
        // This is the path that dismisses the loading for a failed data check.
        dismissLoading();
        ToastUtils.show(message);
    }

    @Override
    public String getPayOrderNo() {
        return payOrderNo;
    }

    @Override
    public String getSMSCode() {
        return mEtCode.getText().toString();
    }

    @Override
    public void sendSMSCodeSucc() {
        dismissLoading();
        // The flag is set only on success.
        smsCodeSent = true;
        // 验证码发送成功, 倒计时
        mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorDDDDDD))
                .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorDDDDDD))
                .useShape();
        if (countDownTimer == null) {
            // The total is 60000 ms with a tick every 1000 ms. With 45300 ms left, integer
            // division gives "重发45秒".
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvSendMobileCode.setCenterString("重发" + millisUntilFinished/1000 + "秒");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the button gets its retry text and its accent
                    // colour back.
                    mTvSendMobileCode.setCenterString("重新获取");
                    mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .useShape();
                }
            };
        }
        // start is called on the same timer each time, which counts from 60 seconds again.
        countDownTimer.start();
    }

    @Override
    public void bankPaySucc(ConfirmOrderPayResultBean confirmOrderPayResult) {
        // Loading is not dismissed here. It stays on screen through the polling that follows.
        payOrderNo = confirmOrderPayResult.getPayOrderNo();
        ((OrderPayContract.OrderPayPresenter) presenter).queryPayResult();
    }

    @Override
    public void queryPayResultSucc(OrderPaymentInAdvanceResultBean orderPaymentInAdvanceResult) {
        // Status 3 ends polling with success. This screen is not finished, so it stays behind the
        // result screen.
        if (orderPaymentInAdvanceResult.getStatus() == 3) { // 支付成功
            dismissLoading();
            ToastUtils.show("支付成功");
            DeferResultActivity.toDeferResultActivity(context, orderPaymentInAdvanceResult);
        } else {
            // A non-null error code ends polling and shows the error message. Otherwise another
            // query is sent at once, with no delay, and this repeats until status 3 or an error
            // code arrives.
            if (orderPaymentInAdvanceResult.getErrorCode() != null) { // 支付失败
                dismissLoading();
                ToastUtils.show(orderPaymentInAdvanceResult.getErrorMsg());
            } else { // 支付中
                ((OrderPayContract.OrderPayPresenter) presenter).queryPayResult();
            }
        }
    }
}
