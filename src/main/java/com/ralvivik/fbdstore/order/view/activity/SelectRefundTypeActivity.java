/*
 * First step of a refund request, where the user picks refund-only or return-and-refund.
 * toSelectRefundTypeActivity passes an ApplyRefundResultBean under "intent_apply_refund_result",
 * and initView keeps it along with its product order number. A tap on either option opens
 * ApplyRefundActivity with that bean and the chosen type. As the ApplyRefundView for a
 * RefundPresenter, the activity also exposes the order number through getOrderNo and opens the
 * same next screen from applyRefundSucc.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;
import com.ralvivik.fbdstore.order.contract.ApplyRefundContract;
import com.ralvivik.fbdstore.order.presenter.RefundPresenter;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class SelectRefundTypeActivity extends BaseActivity implements ApplyRefundContract.ApplyRefundView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_only_refund_money)
    TextView mTvOnlyRefundMoney;
    @BindView(R.id.iv_only_refund_money)
    ImageView mIvOnlyRefundMoney;
    @BindView(R.id.cl_only_refund_money)
    ConstraintLayout mClOnlyRefundMoney;
    @BindView(R.id.tv_refund_money_and_goods)
    TextView mTvRefundMoneyAndGoods;
    @BindView(R.id.iv_refund_money_and_goods)
    ImageView mIvRefundMoneyAndGoods;
    @BindView(R.id.cl_refund_money_and_goods)
    ConstraintLayout mClRefundMoneyAndGoods;

    /**
     * Zero until an option is tapped; applyRefundSucc forwards whatever value is stored at that
     * moment.
     */
    private int mRefundType;
    private String mOrderNo;
    /**
     * Must be in the intent, because initView reads its order number without a check.
     */
    private ApplyRefundResultBean mApplyRefundResultBean;

    @Override
    protected Presenter createPresenter() {
        // Delegates to createApplyRefundPresenter so a subclass can supply a different presenter.
        return createApplyRefundPresenter();
    }

    protected ApplyRefundContract.ApplyRefundPresenter createApplyRefundPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_refund_type;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("选择服务类型");

        mApplyRefundResultBean = getIntent().getParcelableExtra("intent_apply_refund_result");
        // Cached because getOrderNo returns this field rather than reading the bean each time.
        mOrderNo = mApplyRefundResultBean.getProductOrderNo();
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves three ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.cl_only_refund_money, R.id.cl_refund_money_and_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back only finishes, which returns to the previous screen.
                finish();

                break;
            // 1: refund money only
            case R.id.cl_only_refund_money:
                mRefundType = 1;

                // Passes the bean received from the intent, not one returned by the presenter.
                ApplyRefundActivity.toApplyRefundActivity(context, mApplyRefundResultBean, mRefundType);
                break;
            // 2: return goods and refund money
            case R.id.cl_refund_money_and_goods:
                mRefundType = 2;

                ApplyRefundActivity.toApplyRefundActivity(context, mApplyRefundResultBean, mRefundType);
                break;
        }
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public void applyRefundSucc(ApplyRefundResultBean bean) {
        // Calls dismissLoading before navigating, then forwards the returned bean with the type
        // chosen earlier, for example 2 after the return-and-refund option was tapped.
        dismissLoading();

        ApplyRefundActivity.toApplyRefundActivity(context, bean, mRefundType);
    }

    public static void toSelectRefundTypeActivity(Context context, ApplyRefundResultBean applyRefundResultBean) {
        Intent intent = new Intent(context, SelectRefundTypeActivity.class);
        intent.putExtra("intent_apply_refund_result", applyRefundResultBean);
        context.startActivity(intent);
    }

}
