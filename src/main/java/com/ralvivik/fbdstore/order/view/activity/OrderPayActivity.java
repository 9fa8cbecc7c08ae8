/*
 * Shows the amounts due on one order and pays it either by bank card or from the account balance.
 * The order number comes in the launching intent, and initData asks the presenter to apply for
 * payment. applyPaySucc then fills the screen and stores the result and the pay order number.
 * Picking a method only changes payWay and which panel is visible. Submit either opens the bank
 * card screen with the stored result or starts a balance payment, after which queryPayResultSucc
 * keeps asking the presenter for the result until the status is 3 or 4.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyPayResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.order.contract.ApplyPayContract;
import com.ralvivik.fbdstore.order.presenter.PaymentPresenter;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.ShadowDrawable;

/**
 * 订单支付界面
 */
public class OrderPayActivity extends BaseActivity implements ApplyPayContract.ApplyPayView {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_title_goods_name)
    TextView mTvTitleGoodsName;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_overdue_fine)
    TextView mTvOverdueFine;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_order_pay_data)
    LinearLayout mLlOrderPayData;
    @BindView(R.id.tv_pay_way)
    TextView mTvPayWay;
    @BindView(R.id.tv_bank_pay)
    TextView mTvBankPay;
    @BindView(R.id.tv_balance_pay)
    TextView mTvBalancePay;
    @BindView(R.id.ll_select_buy_way)
    LinearLayout mLlSelectBuyWay;
    @BindView(R.id.tv_bank_card_message)
    TextView mTvBankCardMessage;
    @BindView(R.id.cl_bank_pay)
    ConstraintLayout mClBankPay;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.cl_balance_pay)
    ConstraintLayout mClBalancePay;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.tv_discounts)
    TextView mTvDiscounts;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;

    /**
     * Null until applyPaySucc runs; the bank card branch of submit passes it on as it is.
     */
    private ApplyPayResultBean applyPayResult;
    private String orderNo;
    /**
     * Set from the apply result and later replaced by the balance payment result, so getPayOrderNo
     * always reports the latest number.
     */
    private String payOrderNo;
    /**
     * Stays 1 until the balance option is tapped; submit treats every value other than 1 as
     * balance payment.
     */
    private int payWay = 1; // 1 银行卡支付, 2 余额支付

    @Override
    protected Presenter createPresenter() {
        return createApplyPayPresenter();
    }


    /**
     * Kept apart from createPresenter so a subclass can supply another ApplyPayPresenter; the
     * casts elsewhere rely on the presenter implementing that interface.
     */
    protected ApplyPayContract.ApplyPayPresenter createApplyPayPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        // The key must match the one written by toOrderPayActivity; if the extra is missing,
        // orderNo is null.
        orderNo = getIntent().getStringExtra("intent_order_no");
        mTvTitle.setText("订单支付");
        ShadowDrawable.setShadowDrawable(mLlOrderPayData, Color.WHITE, DensityUtils.dp2px(context, 5), ContextCompat.getColor(context, R.color.colorShadow), DensityUtils.dp2px(context, 9), 0, 0);
    }

    @Override
    protected void initData() {
        // This loading indicator is dismissed in applyPaySucc.
        showLoading();
        ((ApplyPayContract.ApplyPayPresenter) presenter).applyPay();
    }

    @OnClick({R.id.iv_back, R.id.tv_pay_way, R.id.tv_bank_pay, R.id.tv_balance_pay, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay_way:
                // Toggles only between VISIBLE and GONE; an INVISIBLE option list is left as it
                // is.
                switch (mLlSelectBuyWay.getVisibility()) {
                    case View.VISIBLE:
                        mLlSelectBuyWay.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        mLlSelectBuyWay.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_bank_pay:
                // Each method choice hides the option list and shows only the panel for that
                // method, so just one of the two panels is visible afterwards.
                payWay = 1;
                mTvPayWay.setText(mTvBankPay.getText());
                mLlSelectBuyWay.setVisibility(View.GONE);
                mClBankPay.setVisibility(View.VISIBLE);
                mClBalancePay.setVisibility(View.GONE);
                break;
            case R.id.tv_balance_pay:
                payWay = 2;
                mTvPayWay.setText(mTvBalancePay.getText());
                mLlSelectBuyWay.setVisibility(View.GONE);
                mClBankPay.setVisibility(View.GONE);
                mClBalancePay.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                if (payWay == 1) {
                    // The trailing 0 is passed through unchanged to BankOrderPayActivity.
                    BankOrderPayActivity.toBankOrderPayActivity(context, applyPayResult, 0);
                } else {
                    // This indicator stays up through the balance payment and every status query,
                    // and is dismissed only when the status reaches 3 or 4.
                    showLoading();
                    ((ApplyPayContract.ApplyPayPresenter) presenter).balancePay();
                }
                break;
        }
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int getPayWay() {
        return payWay;
    }

    @Override
    public String getPayOrderNo() {
        return payOrderNo;
    }

    @Override
    public void applyPaySucc(ApplyPayResultBean applyPayResult) {
        dismissLoading();
        this.applyPayResult = applyPayResult;
        // Saved so the presenter can read it through getPayOrderNo for the balance payment.
        payOrderNo = applyPayResult.getPayOrderNo();
        // The discount is shown with a leading minus sign; the same getCountMoney value fills both
        // mTvTotalMoney here and mTvTotal below.
        mTvDiscounts.setText(String.format("-￥%s", MoneyUtils.formatMoney(applyPayResult.getOnSaleMoney())));
        mTvTotalMoney.setText("￥" + MoneyUtils.formatMoney(applyPayResult.getCountMoney()));

        mTvGoodsName.setText(applyPayResult.getProductName());
        mTvOrderNo.setText(applyPayResult.getProductOrderNo());
        mTvOrderMoney.setText("￥" + MoneyUtils.formatMoney(applyPayResult.getRepaymenMoney()));
        mTvOverdueFine.setText("￥" + MoneyUtils.formatMoney(applyPayResult.getOverdueMoney()));
        mTvTotal.setText("￥" + MoneyUtils.formatMoney(applyPayResult.getCountMoney()));
        // Builds two lines in one text view: the bank name followed by the card in parentheses, in
        // 14-size dark text, then the single-payment limit in 11-size lighter text.
        CharSequence textAppearSpanCardMobile = new SpanUtils()
                .append(String.format("%s(%s)", applyPayResult.getBankName(), applyPayResult.getBankCard())).setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                .append(String.format("\n银行卡单笔限额%s元", MoneyUtils.formatMoney(applyPayResult.getSingleQuota()))).setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color999999))
                .create();
        mTvBankCardMessage.setText(textAppearSpanCardMobile);

        mTvBalance.setText("￥" + MoneyUtils.formatMoney(applyPayResult.getBalanceMoney()));
    }

    @Override
    public void balancePaySucc(ConfirmOrderPayResultBean result) {
        // Replaces the pay order number from the apply step, so the status query that follows uses
        // the number returned by the balance payment.
        payOrderNo = result.getPayOrderNo();
        ((ApplyPayContract.ApplyPayPresenter) presenter).queryPayResult();

    }

    @Override
    public void queryPayResultSucc(OrderPaymentInAdvanceResultBean result) {
        // Status 3 ends the flow with success and status 4 with the server's error message; any
        // other status asks again at once with no delay, so polling goes on until one of the two
        // arrives.
        if (result.getStatus() == 3) {
            dismissLoading();
            ToastUtils.show("支付成功");
            OrderPayResultActivity.toOrderPayResultActivity(context, result);
        } else if (result.getStatus() == 4) {
            dismissLoading();
            ToastUtils.show(result.getErrorMsg());
        } else {
            ((ApplyPayContract.ApplyPayPresenter) presenter).queryPayResult();
        }
    }

    /**
     * Starts the screen with the order number under the key that initView reads.
     */
    public static void toOrderPayActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("intent_order_no", orderNo);
        context.startActivity(intent);
    }
}
