/*
 * Shows the shipment and receiver details for one order. A caller starts it through
 * toLogisticsActivity, which passes the order number as an intent extra. initView reads that extra
 * back and styles the two cards, and initData shows a loading indicator and asks the presenter to
 * load the logistics. The presenter gets the order number through getOrderNo and answers through
 * getOrderLogisticsSucc. That callback dismisses the loading indicator and shows either the filled
 * detail panel or the empty-state panel.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.OrderLogisticsBean;
import com.ralvivik.fbdstore.order.contract.OrderLogisticsContract;
import com.ralvivik.fbdstore.order.presenter.OrderLogisticsPresenter;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.ShadowDrawable;

/**
 * Description: 物流详情
 */

public class LogisticsActivity extends BaseActivity implements OrderLogisticsContract.OrderLogisticsView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.tv_logistics_company_name)
    TextView mTvLogisticsCompanyName;
    @BindView(R.id.tv_logistics_no)
    TextView mTvLogisticsNo;
    @BindView(R.id.ll_logistics_data)
    LinearLayout mLlLogisticsData;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.ll_receive_data)
    LinearLayout mLlReceiveData;
    @BindView(R.id.ll_have_data)
    LinearLayout mLlHaveData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    private String orderNo;

    /**
     * The extra key must match the one read in initView; if it differs, getOrderNo returns null.
     */
    public static void toLogisticsActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("intent_order_no", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        // The presenter is built by newPresenter and typed to the contract interface. initData
        // casts the inherited presenter field to that interface, so an override of newPresenter
        // must still return an OrderLogisticsContract.OrderLogisticsPresenter or the cast fails.
        return newPresenter();
    }

    protected OrderLogisticsContract.OrderLogisticsPresenter newPresenter() {
        return new OrderLogisticsPresenter(this);
    }

    @Override
    protected void initView() {
        // getOrderNo returns whatever is read here, which is null when the activity was started
        // without the extra.
        orderNo = getIntent().getStringExtra("intent_order_no");

        mTvTitle.setText("查看物流");

        // Both cards get identical backgrounds: a white fill, the shared shadow color, and two
        // sizes of 5 and 9 dp converted to pixels for the current density, with the last two
        // arguments set to 0.
        ShadowDrawable.setShadowDrawable(mLlLogisticsData, Color.WHITE,
                DensityUtils.dp2px(context, 5),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 9),
                0, 0);

        ShadowDrawable.setShadowDrawable(mLlReceiveData, Color.WHITE,
                DensityUtils.dp2px(context, 5),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 9),
                0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initData() {
        // The indicator shown here is dismissed in getOrderLogisticsSucc, as its first step.
        showLoading();
        ((OrderLogisticsContract.OrderLogisticsPresenter) presenter).loadOrderLogistics();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void getOrderLogisticsSucc(OrderLogisticsBean logisticsBean) {
        dismissLoading();
        // Details appear only when a delivery order exists and its status is 4 or 5. For example,
        // a status of 3 falls to the else branch and shows the no-data panel, the same as a
        // missing delivery order.
        if (logisticsBean.getDeliveryOrder() != null) {
            if (logisticsBean.getDeliveryOrder().getStatus() == 4 || logisticsBean.getDeliveryOrder().getStatus() == 5) {
                mLlHaveData.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                // The raw delivery time from the delivery order is turned into display text by
                // DateUtils.formatDeliveryTime.
                mTvDeliveryTime.setText(DateUtils.formatDeliveryTime(logisticsBean.getDeliveryOrder().getDeliveryTime()));
                mTvLogisticsCompanyName.setText(logisticsBean.getDeliveryOrder().getLogisticsName());
                mTvLogisticsNo.setText(logisticsBean.getDeliveryOrder().getLogisticsNo());
                mTvReceiver.setText(logisticsBean.getDeliveryOrder().getReceiver());
                mTvMobile.setText(logisticsBean.getDeliveryOrder().getMobileNo());
                // The address is a plain concatenation of province, city, district and detail
                // address with no separators, so the parts run together exactly as the server
                // sends them.
                mTvReceiveAddress.setText(logisticsBean.getDeliveryOrder().getProvince()
                        + logisticsBean.getDeliveryOrder().getCity()
                        + logisticsBean.getDeliveryOrder().getDistrict()
                        + logisticsBean.getDeliveryOrder().getDetailAddress());
            } else {
                // Both fallback branches set the same state: the detail panel is hidden and the
                // empty-state panel is shown.
                mLlHaveData.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mLlHaveData.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }
}
