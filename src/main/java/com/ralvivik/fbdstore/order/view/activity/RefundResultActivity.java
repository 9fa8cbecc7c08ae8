/*
 * Shows the state of a refund request. toRefundResultActivity puts a ConfirmRefundBean and a
 * boolean flag into the intent. initView always fills in the order number, refund destination and
 * amount. Only when the flag is true does it pick a status message and, for some statuses, reveal
 * the logistics rows. The back icon and system back both go to MainActivity, and no presenter is
 * created.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class RefundResultActivity extends BaseActivity {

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
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_refund_to)
    TextView mTvRefundTo;
    @BindView(R.id.tv_refund_status_message)
    TextView mTvRefundStatusMessage;
    @BindView(R.id.tv_logistics_company_name)
    TextView mTvLogisticsCompanyName;
    @BindView(R.id.ll_logistics_company)
    LinearLayout mLlLogisticsCompany;
    @BindView(R.id.tv_logistics_no)
    TextView mTvLogisticsNo;
    @BindView(R.id.ll_logistics_no)
    LinearLayout mLlLogisticsNo;
    @BindView(R.id.iv_status_img)
    ImageView mIvStatusImg;

    /**
     * Read from the intent in initView. It must be present, because its getters are called without
     * a check.
     */
    private ConfirmRefundBean mRefundBean;
    /**
     * When false, the status message, logistics rows and status image keep their layout defaults.
     */
    private boolean mIsLookRefundInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_result;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("申请退款");

        Intent intent = getIntent();
        mIsLookRefundInfo = intent.getBooleanExtra("intent_is_look_refund_info", false);
        mRefundBean = intent.getParcelableExtra("intent_confirm_refund_result");

        mTvOrderNo.setText(mRefundBean.getProductOrderNo());

        // Pay way 0 and pay way 1 each pick a fixed label; any other value leaves the layout's
        // text.
        if (mRefundBean.getPayWay() == 0) {
            mTvRefundTo.setText("银行卡");
        } else if (mRefundBean.getPayWay() == 1) {
            mTvRefundTo.setText("账户余额");
        }

        // The amount is concatenated as it is, with no MoneyUtils formatting, so the text shows
        // the value's string form.
        mTvRefundMoney.setText("￥" + mRefundBean.getReturnMoney());

        if (mIsLookRefundInfo) {
            // Status 1 changes only the message. Any status other than 1, 3 or 4 leaves the screen
            // as laid out.
            if (mRefundBean.getStatus() == 1) {
                mTvRefundStatusMessage.setText("您的退款申请提交成功");
            } else if (mRefundBean.getStatus() == 3) {
                mTvRefundStatusMessage.setText("退货退款，待卖家确认收货");

                mLlLogisticsCompany.setVisibility(View.VISIBLE);
                mLlLogisticsNo.setVisibility(View.VISIBLE);

                mTvLogisticsCompanyName.setText(mRefundBean.getLogisticsName());
                mTvLogisticsNo.setText(mRefundBean.getLogisticsNo());

                mIvStatusImg.setImageResource(R.drawable.icon_refund_wait);
            } else if (mRefundBean.getStatus() == 4) {
                mTvRefundStatusMessage.setText("退款成功");

                // For status 4 the rows appear only when a logistics company name exists.
                // TextUtils.isEmpty treats null and "" alike, so a null or empty name keeps both
                // rows hidden, whatever the logistics number holds.
                if (!TextUtils.isEmpty(mRefundBean.getLogisticsName())) {
                    mLlLogisticsNo.setVisibility(View.VISIBLE);
                    mLlLogisticsCompany.setVisibility(View.VISIBLE);

                    mTvLogisticsCompanyName.setText(mRefundBean.getLogisticsName());
                    mTvLogisticsNo.setText(mRefundBean.getLogisticsNo());
                }
            }
        }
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

    public static void toRefundResultActivity(Context context, ConfirmRefundBean refundBean, boolean isLookRefundInfo) {
        Intent intent = new Intent(context, RefundResultActivity.class);
        intent.putExtra("intent_confirm_refund_result", refundBean);
        intent.putExtra("intent_is_look_refund_info", isLookRefundInfo);
        context.startActivity(intent);
    }
}
