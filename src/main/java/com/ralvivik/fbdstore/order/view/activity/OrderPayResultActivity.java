/*
 * Shows the outcome of an advance order payment. toOrderPayResultActivity puts an
 * OrderPaymentInAdvanceResultBean into the intent under "intent_order_payment_in_advance_result",
 * and initView reads it back under the same key and copies its fields into the bound text views.
 * Both the back icon and the system back key open MainActivity rather than popping the stack, so
 * this screen ends the purchase flow. No presenter is created.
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

public class OrderPayResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_title_goods_name)
    TextView mTvTitleGoodsName;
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

    /**
     * Filled once in initView from the intent. It must be present there, because its getters are
     * called without a check.
     */
    private OrderPaymentInAdvanceResultBean mPayResultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_result;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("购买结果");

        // The key must match the one written in toOrderPayResultActivity. Changing one without the
        // other leaves this null.
        mPayResultBean = getIntent().getParcelableExtra("intent_order_payment_in_advance_result");

        mTvGoodsName.setText(mPayResultBean.getProductName());
        mTvOrderNo.setText(mPayResultBean.getProductOrderNo());
        // The currency sign is put in front of whatever MoneyUtils.formatMoney returns.
        mTvPayMoney.setText("￥" + MoneyUtils.formatMoney(mPayResultBean.getPayMoney()));
        // Pay way 1 shows the bank name with the card in parentheses: name "Bank" and card "1234"
        // give "Bank(1234)". Pay way 2 shows a fixed label. Any other value leaves the layout's
        // own text.
        if (mPayResultBean.getPayWay() == 1) {
            mTvPaymentAccount.setText(String.format("%s(%s)", mPayResultBean.getBankName(), mPayResultBean.getBankCard()));
        } else if (mPayResultBean.getPayWay() == 2) {
            mTvPaymentAccount.setText("账户余额");
        }

        mTvPayTime.setText(DateUtils.formatDateTime(mPayResultBean.getPayTime()));
        mTvSerialNumber.setText(mPayResultBean.getPayOrderNo());
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        MainActivity.toMainActivity(context, 1);
    }

    // Back returns to the main screen instead of the previous page
    @Override
    public void onBackPressed() {
        MainActivity.toMainActivity(context, 1);
    }

    public static void toOrderPayResultActivity(Context context, OrderPaymentInAdvanceResultBean payResultBean) {
        Intent intent = new Intent(context, OrderPayResultActivity.class);
        intent.putExtra("intent_order_payment_in_advance_result", payResultBean);
        context.startActivity(intent);
    }
}
