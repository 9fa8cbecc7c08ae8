/*
 * Payment screen for an order's outstanding balance. toPayTheBalanceActivity passes the order
 * number under "intent_order_no", and initView stores it. The presenter comes from
 * createPayBalancePresenter, and the activity serves as the PayBalanceView it talks to, supplying
 * the pay method through getPayMethod. The back icon simply finishes this screen.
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
import com.ralvivik.fbdstore.entity.order.PayTheBalanceResultBean;
import com.ralvivik.fbdstore.order.contract.PayBalanceContract;
import com.ralvivik.fbdstore.order.presenter.IdlePresenter;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class PayTheBalanceActivity extends BaseActivity implements PayBalanceContract.PayBalanceView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;

    /**
     * Starts at 1 and is what getPayMethod reports; nothing here changes it.
     */
    private int mPayMethod = 1;
    private String mOrderNo;

    @Override
    protected Presenter createPresenter() {
        // The presenter comes from createPayBalancePresenter, so a subclass can override that
        // method to supply its own.
        return createPayBalancePresenter();
    }

    protected PayBalanceContract.PayBalancePresenter createPayBalancePresenter() {
        // IdlePresenter receives this activity as its view.
        return new IdlePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_the_balance;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("订单支付");

        // The key matches the one written by toPayTheBalanceActivity.
        mOrderNo = getIntent().getStringExtra("intent_order_no");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Unlike the result screens, back here finishes and returns to the previous screen.
        finish();
    }

    @Override
    public void paySucc(PayTheBalanceResultBean resultBean) {

    }

    @Override
    public int getPayMethod() {
        return mPayMethod;
    }

    public static void toPayTheBalanceActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, PayTheBalanceActivity.class);
        intent.putExtra("intent_order_no", orderNo);
        context.startActivity(intent);
    }
}
