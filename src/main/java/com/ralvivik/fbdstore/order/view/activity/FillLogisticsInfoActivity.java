/*
 * Screen where the user types a shipping company name and a tracking number for one order and
 * submits them. toFillLogisticsInfoActivity passes the order number as an intent extra, and
 * initView reads it back. The three getters hand the order number and the current text of both
 * fields to the ShipOrderPresenter built in createPresenter. Tapping submit shows the loading
 * state and asks the presenter to submit. submitSucc then hides it, shows a toast and closes the
 * screen.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ralvivik.fbdstore.order.contract.LogisticsSubmitContract;
import com.ralvivik.fbdstore.order.presenter.ShipOrderPresenter;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * 填写物流信息
 */
public class FillLogisticsInfoActivity extends BaseActivity implements LogisticsSubmitContract.LogisticsSubmitView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.et_logistics_company_name)
    EditText mEtLogisticsCompanyName;
    @BindView(R.id.et_logistics_no)
    EditText mEtLogisticsNo;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    /**
     * Null when the activity is started without the "intent_order_no" extra; getOrderNo returns it
     * unchanged.
     */
    private String orderNo;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the contract type so the cast in onViewClicked holds; a subclass can override it to
     * supply another presenter.
     */
    protected LogisticsSubmitContract.LogisticsSubmitPresenter newPresenter() {
        return new ShipOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_logistics_info;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("填写物流");
        // The key must match the one written by toFillLogisticsInfoActivity.
        orderNo = getIntent().getStringExtra("intent_order_no");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Loading is shown before the request starts and is hidden in submitSucc.
                showLoading();
                ((LogisticsSubmitContract.LogisticsSubmitPresenter) presenter).submit();
                break;
        }
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getLogisticsCompanyName() {
        // Returns the text exactly as typed, with no trimming, so it can be empty; the same holds
        // for getLogisticsNo.
        return mEtLogisticsCompanyName.getText().toString();
    }

    @Override
    public String getLogisticsNo() {
        return mEtLogisticsNo.getText().toString();
    }

    @Override
    public void submitSucc() {
        dismissLoading();
        ToastUtils.show("提交成功");
        finish();
    }

    /**
     * Starts the screen for the given order; the extra key matches the one read in initView.
     */
    public static void toFillLogisticsInfoActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, FillLogisticsInfoActivity.class);
        intent.putExtra("intent_order_no", orderNo);
        context.startActivity(intent);
    }
}
