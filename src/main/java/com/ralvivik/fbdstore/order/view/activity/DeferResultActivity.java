/*
 * Shows the outcome of an order extension. The launcher packs the result object into the intent,
 * and initView unpacks it and fills the labels with the new due date, extension count, product,
 * order number, amount, payment account, pay time and payment serial number. No presenter is
 * created. Both the system back action and the toolbar back icon open MainActivity with argument 1
 * instead of returning to the previous screen.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * @describe：展期的结果
 */
public class DeferResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_defer_pay_date)
    TextView mTvDeferPayDate;
    @BindView(R.id.tv_defer_num)
    TextView mTvDeferNum;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.tv_title_goods_name)
    TextView mTvTitleGoodsName;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;

    private OrderPaymentInAdvanceResultBean orderPaymentInAdvanceResult;//展期结果

    public static void toDeferResultActivity(Context context, OrderPaymentInAdvanceResultBean orderPaymentInAdvanceResult) {
        Intent intent = new Intent(context, DeferResultActivity.class);
        // The key must match the one read in initView; if the screen is started any other way the
        // result is null and the first read in initView throws.
        intent.putExtra("intent_order_payment_in_advance_result", orderPaymentInAdvanceResult);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defer_result;
    }

    @Override
    protected Presenter createPresenter() {
        // Returning null means no presenter is attached; everything shown comes from the intent.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvTitle.setText("展期结果");

        orderPaymentInAdvanceResult = getIntent().getParcelableExtra("intent_order_payment_in_advance_result");

        mTvDeferPayDate.setText(DateUtils.formatDate(orderPaymentInAdvanceResult.getRepaymentTime()));
        // Appending "" turns the count into text; an int handed directly to setText would be taken
        // as a string resource id.
        mTvDeferNum.setText(orderPaymentInAdvanceResult.getNowRollOverCount() + "");
        mTvGoodsName.setText(orderPaymentInAdvanceResult.getProductName());
        mTvOrderNo.setText(orderPaymentInAdvanceResult.getProductOrderNo());
        mTvPayMoney.setText("￥" + MoneyUtils.formatMoney(orderPaymentInAdvanceResult.getPayMoney()));

        // Pay way 1 shows the bank name followed by the card in parentheses, e.g. name "X" and
        // card "1234" give "X(1234)". Pay way 2 shows the balance label. Any other value leaves
        // the layout's default text.
        if (orderPaymentInAdvanceResult.getPayWay() == 1) {
            mTvPaymentAccount.setText(String.format("%s(%s)", orderPaymentInAdvanceResult.getBankName(), orderPaymentInAdvanceResult.getBankCard()));
        } else if (orderPaymentInAdvanceResult.getPayWay() == 2) {
            mTvPaymentAccount.setText("账户余额");
        }

        mTvPayTime.setText(DateUtils.formatDateTime(orderPaymentInAdvanceResult.getPayTime()));
        mTvSerialNumber.setText(orderPaymentInAdvanceResult.getPayOrderNo());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run and MainActivity is
        // opened instead.
        MainActivity.toMainActivity(context, 1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        MainActivity.toMainActivity(context, 1);
    }
}
