/*
 * Shows the outcome of either a recharge or a withdrawal. The integer result type in the launch
 * intent picks which: 0 reads a ConfirmRechargeResultBean and 1 reads a WithdrawResultBean. Both
 * branches fill the same amount, time and bank-card labels. The two static launchers differ only
 * in which bean they store and under which key. Leaving through the back icon or the system back
 * button opens the stored backActivity with clear-top and single-top flags. If no backActivity was
 * given, it opens MainActivity with argument 2.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.ConfirmRechargeResultBean;
import com.ralvivik.fbdstore.entity.mine.WithdrawResultBean;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * @description : 充值。提现结果页
 */
public class RechargeResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.iv_result_img)
    ImageView mIvResultImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_recharge_money)
    TextView mTvRechargeMoney;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_bank_card)
    TextView mTvBankCard;
    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;
    /**
     * Return target taken from the intent. A null value sends both exit paths to MainActivity
     * instead.
     */
    private Class backActivity;
    private ConfirmRechargeResultBean confirmResult;
    private WithdrawResultBean withdrawResult;
    /**
     * 0 means recharge and 1 means withdrawal. Any other value skips both branches and leaves the
     * title and labels as the layout defines them.
     */
    private int resultType;

    public static void toRechargeResultActivity(Context context, ConfirmRechargeResultBean confirmResult, Class<?> backActivity, int resultType) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("intent_confirm_recharge_result", confirmResult);
        intent.putExtra("intent_back_activity", backActivity);
        intent.putExtra("intent_result_type", resultType);
        context.startActivity(intent);
    }

    public static void toRechargeResultActivity(Context context, WithdrawResultBean withdrawResult, Class<?> backActivity, int resultType) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("intent_withdraw_result", withdrawResult);
        intent.putExtra("intent_back_activity", backActivity);
        intent.putExtra("intent_result_type", resultType);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        // Returns null because this screen makes no requests; everything it shows comes from the
        // intent.
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        backActivity = (Class<?>) intent.getSerializableExtra("intent_back_activity");
        // Defaults to 0, so an intent without this extra is handled as a recharge result.
        resultType = intent.getIntExtra("intent_result_type", 0);
        // 0: recharge result, 1: withdraw result
        if (resultType == 0) {
            mTvTitle.setText("充值");
            confirmResult = intent.getParcelableExtra("intent_confirm_recharge_result");
            mTvContent.setText("充值成功");
            mTvRechargeMoney.setText("￥" + MoneyUtils.formatMoney(confirmResult.getPayMoney()));
            // The time shown is the device clock when the screen opens, not a time taken from the
            // result bean.
            mTvPayTime.setText(DateUtils.formatTime(System.currentTimeMillis()));
            mTvBankCard.setText(confirmResult.getBankInfo());
        } else if (resultType == 1) {
            mTvTitle.setText("提现");
            // Only the withdrawal result makes the bottom tip visible.
            mTvBottomTip.setVisibility(View.VISIBLE);
            withdrawResult = intent.getParcelableExtra("intent_withdraw_result");
            mTvContent.setText("提现申请已提交");
            mTvRechargeMoney.setText("￥" + MoneyUtils.formatMoney(withdrawResult.getWithdrawMoney()));
            mTvPayTime.setText(DateUtils.formatTime(System.currentTimeMillis()));
            mTvBankCard.setText(withdrawResult.getBankInfo());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // CLEAR_TOP together with SINGLE_TOP returns to an existing backActivity instance on the
        // stack. It finishes everything above it, this screen included, and delivers the intent to
        // onNewIntent instead of recreating that activity.
        if (backActivity != null) {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            // Without a return target, opens the main screen through its helper with argument 2.
            MainActivity.toMainActivity(context, 2);
        }
    }

    /**
     * super is not called, so back never just finishes this screen. It takes the same route as the
     * back icon.
     */
    @Override
    public void onBackPressed() {
        if (backActivity != null) {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            MainActivity.toMainActivity(context, 2);
        }
    }
}
