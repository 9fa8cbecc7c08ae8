/*
 * Confirms a deferral of a product order's repayment date and pays its fee by bank card or by
 * account balance. On data load the presenter applies for the deferral, using the order number
 * from the intent. applySucc then fills in the original and new dates, the fee, the card and the
 * balance. The pay-way rows set payWay, which decides whether submit hands the apply result to the
 * bank-card screen or pays from the balance here. A balance payment replaces the pay order number
 * and then polls the deferral result until it succeeds or fails.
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
import com.ralvivik.fbdstore.entity.order.ApplyDeferResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.order.contract.DeferContract;
import com.ralvivik.fbdstore.order.presenter.DeferPresenterImpl;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.ShadowDrawable;

public class DeferPayActivity extends BaseActivity implements DeferContract.DeferView {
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
    @BindView(R.id.tv_defer_money)
    TextView mTvDeferMoney;
    @BindView(R.id.tv_pay_way)
    TextView mTvPayWay;
    @BindView(R.id.ll_select_buy_way)
    LinearLayout mLlSelectBuyWay;
    @BindView(R.id.tv_bank_pay)
    TextView mTvBankPay;
    @BindView(R.id.tv_bank_card_message)
    TextView mTvBankCardMessage;
    @BindView(R.id.cl_bank_pay)
    ConstraintLayout mClBankPay;
    @BindView(R.id.tv_balance_pay)
    TextView mTvBalancePay;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.cl_balance_pay)
    ConstraintLayout mClBalancePay;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.ll_order_defer_data)
    LinearLayout mLlOrderDeferData;

    /**
     * Read once from the launching intent and returned by getProductOrderNo.
     */
    private String productOrderNo;//商品订单编号
    //1-银行卡 2-余额
    private int payWay=1;

    /**
     * Null until applySucc copies it from the apply result; balancePaySucc then replaces it with
     * the payment's number before the result query.
     */
    private String payOrderNo;//支付单编号

    /**
     * Set by applySucc and passed unchanged to the bank-card screen on submit.
     */
    private ApplyDeferResultBean applyResult;//延期申请返回实体类

    @Override
    protected Presenter createPresenter() {
        return createDeferPresenter();
    }

    protected DeferContract.DeferPresenter createDeferPresenter() {
        return new DeferPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defer_pay;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("确认展期");

        Intent intent = getIntent();
        // The key matches the one written by toDeferPayActivity; a missing extra leaves the order
        // number null.
        productOrderNo = intent.getStringExtra("intent_order_no");

        // Draws a white card with a colored shadow behind the deferral data, with its sizes given
        // in dp and converted to pixels.
        ShadowDrawable.setShadowDrawable(mLlOrderDeferData, Color.WHITE, DensityUtils.dp2px(context, 5F),
                ContextCompat.getColor(context, R.color.colorShadow), DensityUtils.dp2px(context, 9F), 0, 0);
    }

    @Override
    protected void initData() {
        // Loading stays visible until applySucc dismisses it.
        showLoading();
        ((DeferContract.DeferPresenter) presenter).applyDefer();
    }

    @OnClick({R.id.iv_back, R.id.tv_pay_way, R.id.tv_bank_pay, R.id.tv_balance_pay, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Toggles the list of pay ways. A list in the INVISIBLE state matches neither case and
            // is left as it is.
            case R.id.tv_pay_way:
                //显示或隐藏
                switch (mLlSelectBuyWay.getVisibility()) {
                    case View.VISIBLE:
                        mLlSelectBuyWay.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        mLlSelectBuyWay.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.tv_bank_pay:
                //银行卡支付
                payWay = 1;
                // Copies the chosen row's label into the pay-way field, closes the list and shows
                // only the matching detail block.
                mTvPayWay.setText(mTvBankPay.getText());
                mLlSelectBuyWay.setVisibility(View.GONE);
                mClBankPay.setVisibility(View.VISIBLE);
                mClBalancePay.setVisibility(View.GONE);
                break;
            case R.id.tv_balance_pay:
                //余额支付
                payWay = 2;
                mTvPayWay.setText(mTvBalancePay.getText());
                mLlSelectBuyWay.setVisibility(View.GONE);
                mClBankPay.setVisibility(View.GONE);
                mClBalancePay.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // payWay 1 hands off to the bank-card screen without showing loading or finishing
                // this screen. payWay 2 pays from the balance here and waits for balancePaySucc.
                if (payWay == 1) {
                    //跳转到银行卡支付页面
                    BankDeferActivity.toBankDeferActivity(context,applyResult);
                } else if (payWay == 2) {
                    //余额支付
                    showLoading();
                    ((DeferContract.DeferPresenter) presenter).payBalance();
                }
                break;
        }
    }

    @Override
    public String getProductOrderNo() {
        return productOrderNo;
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
    public void applySucc(ApplyDeferResultBean applyResult) {
        //查询展期费详情成功
        dismissLoading();
        // Kept for the bank-card hand-off. Its pay order number is what getPayOrderNo returns
        // until a balance payment replaces it.
        this.applyResult=applyResult;

        payOrderNo=applyResult.getPayOrderNo();

        mTvOrderNo.setText(applyResult.getProductOrderNo());
        // Dates go through DateUtils.formatDate, and the fee, limit and balance go through
        // MoneyUtils.formatMoney with a yuan suffix or prefix.
        mTvOriginalPayDate.setText(DateUtils.formatDate(applyResult.getRepaymentTime()));
        mTvDeferPayDate.setText(DateUtils.formatDate(applyResult.getRollOverRepaymentTime()));
        mTvDeferMoney.setText(MoneyUtils.formatMoney(applyResult.getRollOverCost()) + "元");
        // Builds two styled lines in one text: the bank name with the card in larger dark type,
        // then the single-payment limit on a new line in smaller grey type.
        mTvBankCardMessage.setText(new SpanUtils()
                .append(String.format("%s(%s)", applyResult.getBankName(), applyResult.getBankCard()))
                .setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                .append(String.format("\n银行卡单笔限额%s元", MoneyUtils.formatMoney(applyResult.getSingleQuota())))
                .setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color999999))
                .create());

        mTvBalance.setText("￥" + MoneyUtils.formatMoney(applyResult.getBalanceMoney()));
    }

    /**
     * Stores the number returned for the balance payment, so getPayOrderNo reports it when
     * queryDefer runs. The loading shown on submit stays up through the polling.
     */
    @Override
    public void balancePaySucc(ConfirmOrderPayResultBean bean) {
        //余额支付申请成功
        payOrderNo=bean.getPayOrderNo();

        //查询支付结果
        ((DeferContract.DeferPresenter) presenter).queryDefer();
    }

    @Override
    public void queryDeferResultSucc(OrderPaymentInAdvanceResultBean bean) {
        // Status 3 ends the loop on the result screen, and an error code ends it with the server's
        // message. Any other status repeats the query at once, with loading still visible.
        if (bean.getStatus() == 3) {
            //支付成功
            dismissLoading();
            ToastUtils.show("支付成功");
            // Opens the deferral result screen with the query result; this screen is not finished.
            DeferResultActivity.toDeferResultActivity(context,bean);
        } else if (bean.getErrorCode() != null) {
            //支付失败
            dismissLoading();
            ToastUtils.show(bean.getErrorMsg());
        } else {
            //未支付成功 或 支付中
            ((DeferContract.DeferPresenter) presenter).queryDefer();
        }
    }

    /**
     * Puts the order number under the key that initView reads.
     */
    public static void toDeferPayActivity(Context context, String orderNo){
        Intent intent=new Intent(context,DeferPayActivity.class);
        intent.putExtra("intent_order_no",orderNo);
        context.startActivity(intent);
    }
}
