/*
 * Shows a confirm-refund screen for one product and submits the refund through a
 * ConfirmRefundContract presenter. The product bean and the refund type arrive as intent extras,
 * and initView fills the views from them. A tap on submit shows loading and calls the presenter's
 * submit(). The view-contract getters here return the order number, the refund type and the typed
 * reason. On confirmRefundSucc the loading is dismissed and the result screen opens.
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

import com.bumptech.glide.Glide;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;
import com.ralvivik.fbdstore.order.contract.ConfirmRefundContract;
import com.ralvivik.fbdstore.order.presenter.ConfirmRefundPresenterImpl;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * 确认退款界面
 */
public class ApplyRefundActivity extends BaseActivity implements ConfirmRefundContract.ConfirmRefundView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;

    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_introduction)
    TextView mTvGoodsIntroduction;

    @BindView(R.id.tv_refund_money_title)
    TextView mTvRefundMoneyTitle;
    @BindView(R.id.tv_refund_tip)
    TextView mTvRefundTip;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_refund_to)
    TextView mTvRefundTo;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_refund_reason)
    EditText mEtRefundReason;

    // 申请退款结果
    private ApplyRefundResultBean applyRefundResult;
    // 退款类型 1仅退款 2退货退款
    private int refundType;

    /**
     * Launch helper. The extra keys here must match the ones initView reads, or the bean comes
     * back null. Per the field comment, refundType 1 is refund only and 2 is return and refund.
     */
    public static void toApplyRefundActivity(Context context, ApplyRefundResultBean applyRefundResult, int refundType) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("intent_apply_refund_result", applyRefundResult);
        intent.putExtra("intent_refund_type", refundType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected Presenter createPresenter() {
        return createConfirmRefundPresenter();
    }

    /**
     * This is protected and separate from createPresenter, so a subclass can override it to supply
     * another ConfirmRefundPresenter while createPresenter stays the same.
     */
    protected ConfirmRefundContract.ConfirmRefundPresenter createConfirmRefundPresenter() {
        return new ConfirmRefundPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("申请退款");
        Intent intent = getIntent();
        this.applyRefundResult = intent.getParcelableExtra("intent_apply_refund_result");
        // When the type extra is missing, it defaults to 1 and the screen shows the refund-only
        // tip.
        this.refundType = intent.getIntExtra("intent_refund_type", 1);
        Glide.with(context)
                .load(applyRefundResult.getProductUrl())
                .into(mIvGoodsImg);
        mTvGoodsName.setText(applyRefundResult.getProductName());
        mTvGoodsIntroduction.setText(applyRefundResult.getProductIntroduction());
        // The amount is joined to the yuan sign by string concatenation. A return money of 59.9
        // shows as "￥59.9".
        mTvRefundMoney.setText("￥" + applyRefundResult.getReturnMoney());
        // A type other than 1 or 2 leaves the tip as whatever the layout holds.
        if (refundType == 1) { // 仅退款
            mTvRefundTip.setText(getString(R.string.apply_refund_only_money_tip));
        } else if (refundType == 2) { // 退货退款
            mTvRefundTip.setText(getString(R.string.apply_refund_money_and_goods_tip));
        }
        // payWay 0 shows bank card and 1 shows account balance. Any other value leaves the
        // layout's text in place.
        if (applyRefundResult.getPayWay() == 0) {
            mTvRefundTo.setText("银行卡");
        } else if (applyRefundResult.getPayWay() == 1) {
            mTvRefundTo.setText("账户余额");
        }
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
            case R.id.tv_submit: // 提交申请
                // Loading stays on screen until confirmRefundSucc dismisses it; no other callback
                // in this class dismisses it.
                showLoading();
                ((ConfirmRefundContract.ConfirmRefundPresenter) presenter).submit();
                break;
        }
    }

    @Override
    public int getRefundType() {
        return refundType;
    }

    @Override
    public String getOrderNo() {
        // The order number comes from the bean passed in the intent, not from user input.
        return applyRefundResult.getProductOrderNo();
    }

    @Override
    public String getRefundReason() {
        // This returns the raw text of the reason field, which is an empty string when nothing has
        // been typed.
        return mEtRefundReason.getText().toString();
    }

    @Override
    public void confirmRefundSucc(ConfirmRefundBean result) {
        dismissLoading();
        // finish is not called, so this screen stays in the back stack under the result screen.
        RefundResultActivity.toRefundResultActivity(context, result, false);
    }
}
