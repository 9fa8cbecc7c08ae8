/*
 * Shows the result of an order payment: a plain purchase-success panel, or, for a group-buy order,
 * the member slots. A group-buy order then shows either a success note or a countdown to the group
 * deadline with an invite button. The payment result arrives as a serializable intent extra
 * written by the static launcher and read in initView, which makes all visibility choices once
 * from it. While a group is still open, a CountDownTimer redraws the remaining-member text every
 * 100 ms until onDestroy cancels it. The invite button opens a share dialog whose callback logs a
 * page view through the presenter and hands share content as JSON to ShareUtils.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.order.GroupAdapter;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.ShareContentBean;
import com.ralvivik.fbdstore.shop.contract.TypeContract;
import com.ralvivik.fbdstore.shop.presenter.TypePresenterImpl;
import com.ralvivik.fbdstore.utils.ShareUtils;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.ShareDialog;
import com.ralvivik.fbdstore.widget.layoutmanager.FlowLayoutManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 实体购买结果界面
 */

public class EntityBuyResultActivity extends BaseActivity implements TypeContract.TypeView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.ll_buy_succ)
    LinearLayout mLlBuySucc;
    @BindView(R.id.tv_surplus_people_num)
    TextView mTvSurplusPeopleNum;
    @BindView(R.id.tv_group_succ)
    TextView mTvGroupSucc;
    @BindView(R.id.rv_group)
    RecyclerView mRvGroup;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.tv_invite)
    SuperTextView mTvInvite;
    /**
     * Set in initView from the intent extra, then read by the adapter setup, the countdown and the
     * share callback.
     */
    private OrderPayResultBean orderPayResult;
    private GroupAdapter groupAdapter;
    /**
     * Last formatted countdown parts, rewritten on each tick before being joined into the label.
     */
    private String hours = "";
    private String minutes = "";
    private String seconds = "";
    private String tenths = "";
    /**
     * Only one timer runs at a time: startCountDown cancels any previous one, and onDestroy
     * cancels the current one.
     */
    private CountDownTimer countDownTimer;
    /**
     * The pattern "00" pads to two digits, so 5 becomes "05". It is created in initView, before
     * any tick can use it.
     */
    private DecimalFormat decimalFormat;

    /**
     * The extra key must match the one read in initView; the bean travels as a Serializable extra.
     */
    public static void toEntityBuyResultActivity(Context context, OrderPayResultBean orderPayResult) {
        Intent intent = new Intent(context, EntityBuyResultActivity.class);
        intent.putExtra("intent_order_pay_result", orderPayResult);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return newTypePresenter();
    }

    /**
     * A separate factory so a subclass can supply another presenter. The invite callback casts
     * presenter to TypeContract.TypePresenter, so a replacement must implement that interface.
     */
    protected TypeContract.TypePresenter newTypePresenter() {
        return new TypePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entity_buy_result;
    }

    @Override
    protected void initView() {
        orderPayResult = (OrderPayResultBean) getIntent().getSerializableExtra("intent_order_pay_result");
        mTvTitle.setText("购买结果");
        decimalFormat = new DecimalFormat("00");
        // A group-buy order always shows the member slots; the success flag then decides between
        // the success note and the countdown.
        if (orderPayResult.isActivity()) {//拼团
            mRvGroup.setVisibility(View.VISIBLE);
            initGroupAdapter();
            if (orderPayResult.isActivitySuccess()) {//成功
                mTvGroupSucc.setVisibility(View.VISIBLE);
                mLlGroup.setVisibility(View.VISIBLE);
            } else {
                mLlGroup.setVisibility(View.VISIBLE);
                mTvSurplusPeopleNum.setVisibility(View.VISIBLE);
                // The remaining time is the deadline minus the current clock, both in
                // milliseconds. A deadline already passed gives a non-positive value, which
                // CountDownTimer finishes at once, so the label shows the ended text.
                startCountDown(orderPayResult.getRegimentRecordDTO().getDeadLine() - System.currentTimeMillis());
                // Both member types checked here make the invite button visible; any other value
                // leaves it hidden.
                if (orderPayResult.getMemberType() == 0) {
                    mTvInvite.setVisibility(View.VISIBLE);
                } else if (orderPayResult.getMemberType() == 1) {
                    mTvInvite.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Ordinary purchases show only the success panel; the group views keep their layout
            // visibility.
            mLlBuySucc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        MainActivity.toMainActivity(context, 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                MainActivity.toMainActivity(context, 0);
                break;
            case R.id.tv_invite:
                ShareDialog.newInstance(orderPayResult.getRegimentRecordDTO().getRemainMember())
                        .setAnimStyle(R.style.dialog_down_to_top)
                        .setGravity(Gravity.BOTTOM)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager())
                        .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                            @Override
                            public void onViewClick(int viewId, Map<String, Object> params) {
                                ((TypeContract.TypePresenter) presenter).addActivityPageView(5);
                                // The dialog passes the chosen platform under "shareType". It is
                                // cast to SHARE_MEDIA, so the dialog must supply that type.
                                SHARE_MEDIA media = (SHARE_MEDIA) params.get("shareType");
                                ShareContentBean shareContentBean = new ShareContentBean();
                                shareContentBean.setShareTitle("【仅剩1个名额】茅台不老养生酒全民免单");
                                shareContentBean.setShareMessage("这单不花钱，你要不要一起来免单");
                                // The link joins baseUrl with a relative page path and passes the
                                // group record number, the app's channel id and share=true as
                                // query values.
                                shareContentBean.setShareUrl(ApiConstants.baseUrl
                                        + String.format("joinTeam.html?regimentRecordNo=%s&channelId=%s&share=true",
                                        orderPayResult.getRegimentRecordDTO().getRegimentRecordNo(),App.getChannelId()));
                                // The content is serialized to JSON with Gson before ShareUtils
                                // receives it; the success callback does nothing.
                                ShareUtils.share(EntityBuyResultActivity.this, media, new Gson().toJson(shareContentBean), new ShareUtils.ShareCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                            }
                        });
                break;
        }
    }

    private void initGroupAdapter() {
        // Builds one entry per member: the known mobile numbers, then one null for each open seat.
        // For example, 2 numbers and 3 remaining seats give 5 items, the last 3 null. The nulls
        // are appended to the list object the bean returns.
        List<String> membersList = orderPayResult.getRegimentRecordDTO().getMoblieNoList();
        for (int i = 0; i < orderPayResult.getRegimentRecordDTO().getRemainMember(); i++) {
            membersList.add(null);
        }
        groupAdapter = new GroupAdapter(membersList);
        // Vertical scrolling is turned off so the slots do not scroll on their own inside the
        // page.
        mRvGroup.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGroup.setAdapter(groupAdapter);
    }

    private void startCountDown(long leftTime) {
        if (countDownTimer != null) countDownTimer.cancel();
        // The 100 ms interval matches the tenths-of-a-second digit in the label.
        countDownTimer = new CountDownTimer(leftTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,400 ms left gives 3725 s, 62 min and 1 h. Minutes become 62 % 60
                // = 2 as "02", seconds 3725 % 60 = 5 as "05", and tenths 400 / 100 = 4, shown as
                // 1:02:05.4. Hours are neither padded nor wrapped, so 30 h shows as 30.
                long dSeconds = millisUntilFinished / 1000;
                long dMinute = dSeconds / 60;
                long dHour = dMinute / 60;
                hours = String.valueOf(dHour);
                minutes = decimalFormat.format(dMinute % 60);
                seconds = decimalFormat.format(dSeconds % 60);
                tenths = String.valueOf(millisUntilFinished % 1000 / 100);
                // Only the remaining-member count is coloured; the rest of the sentence, including
                // the time, follows in the default colour.
                mTvSurplusPeopleNum.setText(new SpanUtils()
                        .append("还差")
                        .append(String.valueOf(orderPayResult.getRegimentRecordDTO().getRemainMember()))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.colorFF2400))
                        .append(String.format("人拼团成功，剩余%s:%s:%s.%s", hours, minutes, seconds, tenths))
                        .create());
            }

            @Override
            public void onFinish() {
                mTvSurplusPeopleNum.setText("拼团已结束");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so no later tick writes to the views of a destroyed
        // activity.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
