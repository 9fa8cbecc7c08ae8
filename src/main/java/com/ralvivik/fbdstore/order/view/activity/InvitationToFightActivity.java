/*
 * Shows a group-buy invitation for one order: how many members are still missing, a live countdown
 * to the deadline, and a grid of member slots. It also has buttons to share an invite or open the
 * team details page. initView takes the order from the intent and picks the head or member record
 * number by member type. initData starts loading through GroupInfoPresenter, which reads that
 * number via getRegimentRecordNo and answers with getGroupInfoSucc. That callback stores the
 * remaining count, starts the countdown and fills the list with phone numbers padded by empty
 * slots. onDestroy cancels the timer and releases the share SDK.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.adapter.order.GroupAdapter;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.GroupInfoBean;
import com.ralvivik.fbdstore.entity.order.OrderListBean;
import com.ralvivik.fbdstore.entity.order.ShareContentBean;
import com.ralvivik.fbdstore.order.contract.GroupInfoContract;
import com.ralvivik.fbdstore.order.presenter.GroupInfoPresenter;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.ShareUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.ShareDialog;
import com.ralvivik.fbdstore.widget.layoutmanager.FlowLayoutManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class InvitationToFightActivity extends BaseActivity implements GroupInfoContract.GroupInfoView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_surplus_people_num)
    TextView mTvSurplusPeopleNum;
    @BindView(R.id.rv_group)
    RecyclerView mRvGroup;
    @BindView(R.id.tv_invite)
    SuperTextView mTvInvite;
    @BindView(R.id.tv_free)
    SuperTextView mTvFree;

    /**
     * Built fresh in each getGroupInfoSucc call from the padded member list.
     */
    private GroupAdapter groupAdapter;

    /**
     * At most one timer runs: startCountDown cancels the previous one, and onDestroy cancels the
     * last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pads minutes and seconds to two digits; it is created in initData before loading starts, so
     * it exists by the first tick.
     */
    private DecimalFormat timeFormat;
    /**
     * Formatted parts of the remaining time, overwritten on every tick.
     */
    private String hours = "";
    private String minutes = "";
    private String seconds = "";
    private String tenths = "";

    /**
     * Chosen in initView from the order's member type; stays null if the type is neither 0 nor 1,
     * and is sent to the presenter through getRegimentRecordNo.
     */
    private String recordNo;
    /**
     * Stays 0 until getGroupInfoSucc runs, so an invite opened before loading passes 0 to the
     * dialog.
     */
    private int remainMember = 0;//剩余人数

    private OrderListBean.DataBean.ListBean orderBean;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected GroupInfoContract.GroupInfoPresenter newPresenter() {
        return new GroupInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_to_fight;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("邀请拼团");
        // The extra is required: without it orderBean is null and the member type check throws.
        orderBean = getIntent().getParcelableExtra("intent_order_list_data");
        if (orderBean.getMemberType() == 0) {//团长
            recordNo = orderBean.getHeadRecordNo();
        } else if (orderBean.getMemberType() == 1) {//成员
            recordNo = orderBean.getMemberRecordNo();
        }
    }

    @Override
    protected void initData() {
        timeFormat = new DecimalFormat("00");
        // Loading stays visible until getGroupInfoSucc dismisses it.
        showLoading();
        ((GroupInfoContract.GroupInfoPresenter) presenter).loadGroupInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the result of the app it opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the text view after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        UMShareAPI.get(this).release();
    }

    @OnClick({R.id.iv_back, R.id.tv_invite, R.id.tv_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite:
                // The dialog opens at the bottom and can be cancelled by touching outside it.
                ShareDialog.newInstance(remainMember)
                        .setGravity(Gravity.BOTTOM)
                        .setOutCancel(true)
                        .setAnimStyle(R.style.dialog_down_to_top)
                        .show(getSupportFragmentManager())
                        .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {

                            @Override
                            public void onViewClick(int viewId, Map<String, Object> response) {
                                ((GroupInfoContract.GroupInfoPresenter) presenter).addActivityPageView(5);

                                // The dialog reports the chosen platform in the response map under
                                // the "shareType" key.
                                SHARE_MEDIA shareType = (SHARE_MEDIA) response.get("shareType");
                                //分享相关信息
                                ShareContentBean content = new ShareContentBean();
                                content.setShareTitle("【仅剩1个名额】茅台不老养生酒全民免单");
                                content.setShareMessage("这单不花钱，你要不要一起来免单");
                                // For recordNo R1 and channel id c, the link is baseUrl followed
                                // by joinTeam.html?regimentRecordNo=R1&channelId=c&share=true.
                                content.setShareUrl(ApiConstants.baseUrl + String.format("joinTeam.html?regimentRecordNo=%s&channelId=%s&share=true" ,recordNo, App.getChannelId()));

                                // The share content goes to ShareUtils as a JSON string; the
                                // success callback does nothing.
                                ShareUtils.share(InvitationToFightActivity.this, shareType, new Gson().toJson(content), new ShareUtils.ShareCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                            }
                        });
                break;
            case R.id.tv_free:
                ((GroupInfoContract.GroupInfoPresenter) presenter).addActivityPageView(2);
                WebActivity.toWebActivity(context, "teamDetails.html");
                // This screen closes once the web page is opened.
                finish();
                break;
        }
    }

    @Override
    public String getRegimentRecordNo() {
        return recordNo;
    }

    @Override
    public void getGroupInfoSucc(GroupInfoBean groupInfoBean) {
        dismissLoading();

        remainMember = groupInfoBean.getRegimentRecordDTO().getRemainMember();//剩余人数
        // If the deadline has already passed, this is zero or negative, and the timer goes
        // straight to onFinish.
        long countDownMills = groupInfoBean.getRegimentRecordDTO().getDeadLine() - System.currentTimeMillis();//倒计时时间
        startCountDown(countDownMills);//开始倒计时

        List<String> moblieNoList = groupInfoBean.getRegimentRecordDTO().getMoblieNoList();

        // Appends one null per remaining member to the list from the bean, changing it in place.
        // With three numbers and two remaining, the adapter gets five items, the last two null.
        // The list must accept add.
        for (int i = 0; i < groupInfoBean.getRegimentRecordDTO().getRemainMember(); i++) {//按剩余人数补空位
            moblieNoList.add(null);
        }

        groupAdapter = new GroupAdapter(moblieNoList);
        // Vertical scrolling is turned off for the group list.
        mRvGroup.setLayoutManager(new FlowLayoutManager() {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRvGroup.setAdapter(groupAdapter);
    }

    /**
     * Replaces any running countdown with one that ticks every 100 ms, often enough to update the
     * tenths digit.
     */
    private void startCountDown(long countDownMills) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countDownMills, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 3,725,450 ms left: 3725 s and 62 min, giving hours "1", minutes "02",
                // seconds "05" and tenths "4", shown as 1:02:05.4. Hours are not padded and can
                // pass 24.
                long secondCount = millisUntilFinished / 1000;
                long minuteCount = secondCount / 60;
                hours = String.valueOf(minuteCount / 60);//时
                minutes = timeFormat.format(minuteCount % 60);//分
                seconds = timeFormat.format(secondCount % 60);//秒
                tenths = String.valueOf(millisUntilFinished % 1000 / 100);//毫秒取整百

                // The whole text is rebuilt each tick, with the remaining member count in colour.
                mTvSurplusPeopleNum.setText(new SpanUtils()
                        .append("还差")
                        .append(String.valueOf(remainMember))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.colorFF2400))
                        .append(String.format("人拼团成功，剩余%s:%s:%s.%s", hours, minutes, seconds, tenths))
                        .create());
            }

            @Override
            public void onFinish() {
                // Replaces the countdown text once the time runs out.
                mTvSurplusPeopleNum.setText("拼团已结束");
            }
        }.start();
    }

    /**
     * The order is passed as a parcelable extra under the key that initView reads.
     */
    public static void toInvitationToFightActivity(Context context, OrderListBean.DataBean.ListBean orderBean) {
        Intent intent = new Intent(context, InvitationToFightActivity.class);
        intent.putExtra("intent_order_list_data", orderBean);
        context.startActivity(intent);
    }
}
