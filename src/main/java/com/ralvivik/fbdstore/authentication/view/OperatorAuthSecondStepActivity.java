/*
 * Runs the second step of mobile-carrier authorisation: it polls the authorisation task through
 * the presenter and reacts to each returned status, until the task fails, completes or asks the
 * user for an SMS code, a picture code or both. The presenter pulls its inputs back through the
 * getters (phone, service password, task id, token, open id, wait type, typed codes, taskStatus)
 * and reports results through the success callbacks. The taskStatus field links the callbacks:
 * COMPLETE sets it to 1 before submit, and authSucc either polls again (0) or shows the final
 * dialog (1). A CountDownTimer drives the resend-code button and is cancelled in onDestroy.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.authentication.contract.ServicePwdAuthContract;
import com.ralvivik.fbdstore.authentication.presenter.OperatorAuthSecondStepPresenter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.auth.ServiceCodeAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.ServicePollingResultBean;
import com.ralvivik.fbdstore.mine.view.activity.MinePrivilegeActivity;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;

import java.util.Map;

/**
 *
 * 运营商授权页面
 *
 */
public class OperatorAuthSecondStepActivity extends BaseActivity implements ServicePwdAuthContract.ServicePwdAuthView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_mobile)
    EditText mTvMobile;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_send_mobile_code)
    TextView mTvSendMobileCode;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.ll_mobile_code)
    LinearLayout mLlMobileCode;
    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_image_code)
    ImageView mIvImageCode;
    @BindView(R.id.ll_image_code)
    LinearLayout mLlImageCode;
    /**
     * Runs the resend countdown for SMS code waits. It is kept in a field so a later MOBILE wait
     * can cancel it and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected Presenter createPresenter() {
        // The base class hands back the presenter as the generic Presenter type, so every call
        // below casts it to the contract's Presenter.
        return newPresenter();
    }

    protected ServicePwdAuthContract.Presenter newPresenter() {
        return new OperatorAuthSecondStepPresenter(this);
    }

    private String mobile;
    private String servicePwd;
    /**
     * authTaskId and token start from the launch extras and are replaced in servicePwdCheckSucc.
     */
    private String authTaskId;
    private String token;
    private String openId;
    /**
     * Set by handleTaskWait from the most recent WAIT response. It stays null until the first WAIT
     * arrives.
     */
    private String taskWaitType;
    /**
     * Read by the presenter through getTaskStatus and by authSucc. Only a COMPLETE status sets it
     * to 1; FAILURE, WAIT and every other status reset it to 0.
     */
    private int taskStatus = 0; // 0启动轮证;1停止轮询

    @Override
    protected void initView() {
        mTvTitle.setText("运营商授权");
        Intent intent = getIntent();
        // These keys must match the ones written in toOperatorAuthSecondStepActivity. A missing
        // extra leaves the field null.
        mobile = intent.getStringExtra("intent_mobile");
        servicePwd = intent.getStringExtra("intent_service_pwd");
        authTaskId = intent.getStringExtra("intent_operator_auth_task_id");
        token = intent.getStringExtra("intent_operator_auth_token");
        openId = intent.getStringExtra("intent_operator_auth_open_id");
        mTvMobile.setText(mobile);
    }

    @Override
    protected void initData() {
        // The spinner stays up across repeated polls. It is dismissed only on FAILURE, WAIT,
        // dataCheckFail or applyPrivilegeSucc.
        showLoading();
        ((ServicePwdAuthContract.Presenter) presenter).pollStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operator_auth_second_step;
    }

    @OnClick({R.id.iv_back, R.id.tv_send_mobile_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow and the system back key both open MinePrivilegeActivity with
                // true.
                MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
                break;
            case R.id.tv_send_mobile_code:
                // startAuth and submit both show the spinner first. Their results come back
                // through the view callbacks below.
                showLoading();
                ((ServicePwdAuthContract.Presenter) presenter).startAuth();
                break;
            case R.id.tv_submit:
                showLoading();
                ((ServicePwdAuthContract.Presenter) presenter).submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not finish this activity by
        // itself.
        MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
    }

    @Override
    public void dataCheckFail(String msg) {
        // Hides the spinner and shows the presenter's message, leaving the inputs as they are so
        // the user can try again.
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public String getMobileCode() {
        // Returns whatever text is typed at the moment, or an empty string if the field is blank.
        return mEtMobileCode.getText().toString();
    }

    @Override
    public String getImageCode() {
        return mEtImageCode.getText().toString();
    }

    @Override
    public String getTaskWaitType() {
        return taskWaitType;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getServicePwd() {
        return servicePwd;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public String getAuthTaskId() {
        return authTaskId;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public int getTaskStatus() {
        return taskStatus;
    }

    @Override
    public void servicePwdCheckSucc(ServiceCodeAuthResultBean serviceCodeAuthResultBean) {
        // The new task id and token are stored before polling, because the presenter reads them
        // back through getAuthTaskId and getToken.
        authTaskId = serviceCodeAuthResultBean.getTaskId();
        token = serviceCodeAuthResultBean.getToken();
        ((ServicePwdAuthContract.Presenter) presenter).pollStatus();
    }

    @Override
    public void servicePollingSucc(ServicePollingResultBean servicePollingResultBean) {
        // The status strings are compared exactly and case-sensitively. Any status not listed here
        // falls to the last branch and triggers another poll straight away, with no delay added
        // here.
        if (servicePollingResultBean.getTask_info().getStatus().equals("FAILURE")) {
            taskStatus = 0;
            // 授权失败
            dismissLoading();
            ToastUtils.show(servicePollingResultBean.getTask_info().getError_message());
            // Closes this page after the error toast.
            finish();
        } else if (servicePollingResultBean.getTask_info().getStatus().equals("COMPLETE")) {
            // taskStatus is set before submit so that the authSucc callback shows the final dialog
            // instead of polling again.
            taskStatus = 1;
            // 服务密码验证完毕
            ((ServicePwdAuthContract.Presenter) presenter).submit();
        } else if (servicePollingResultBean.getTask_info().getStatus().equals("WAIT")) {
            // The spinner is hidden so the user can type the requested code.
            dismissLoading();
            taskStatus = 0;
            handleTaskWait(servicePollingResultBean);
        } else {
            taskStatus = 0;
            ((ServicePwdAuthContract.Presenter) presenter).pollStatus();
        }
    }

    /**
     * 按等待类型显示短信验证码和/或图片验证码输入
     */
    private void handleTaskWait(ServicePollingResultBean servicePollingResultBean) {
        // The type is stored before the switch so the presenter can read it when submitting. An
        // unrecognised type leaves the layout unchanged.
        taskWaitType = servicePollingResultBean.getTask_info().getTask_wait().getType();
        switch (servicePollingResultBean.getTask_info().getTask_wait().getType()) {
            case "MOBILE":
                mLlMobileCode.setVisibility(View.VISIBLE);
                mLlImageCode.setVisibility(View.GONE);
                // The send button is greyed out and disabled until the timer's onFinish turns it
                // back on.
                mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorDDDDDD));
                mTvSendMobileCode.setEnabled(false);
                // Clearing both inputs keeps codes typed for an earlier wait out of the next
                // submit.
                mEtMobileCode.setText("");
                mEtImageCode.setText("");
                // Expiry is in seconds, so multiply by 1000 for milliseconds. For example, an
                // expiry of 60 gives 60000 ms with a tick every 1000 ms. This case always builds a
                // new timer from the current expiry, after cancelling any earlier one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(servicePollingResultBean.getTask_info().getTask_wait().getExpiry() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished is divided as whole numbers, so 59999 ms shows as 59
                        // seconds.
                        mTvSendMobileCode.setText("重发" + millisUntilFinished / 1000 + "S");
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the label, the accent colour and the enabled
                        // state come back so the user can ask for a new code.
                        mTvSendMobileCode.setText("重新获取验证码");
                        mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorD19B4A));
                        mTvSendMobileCode.setEnabled(true);
                    }
                };
                countDownTimer.start();
                break;
            case "MOBILE_PICTURE":
                mLlMobileCode.setVisibility(View.VISIBLE);
                mLlImageCode.setVisibility(View.VISIBLE);
                mEtMobileCode.setText("");
                mEtImageCode.setText("");
                mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorDDDDDD));
                mTvSendMobileCode.setEnabled(false);
                // Unlike MOBILE, an existing timer is kept and only restarted. Its length
                // therefore stays the expiry from the wait that first built it, and start() runs
                // it again from that full length.
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(servicePollingResultBean.getTask_info().getTask_wait().getExpiry() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mTvSendMobileCode.setText("重发" + millisUntilFinished / 1000 + "S");
                        }

                        @Override
                        public void onFinish() {
                            mTvSendMobileCode.setText("重新获取验证码");
                            mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorD19B4A));
                            mTvSendMobileCode.setEnabled(true);
                        }
                    };
                }
                countDownTimer.start();
                // The picture code arrives as Base64 text and is decoded into the image view.
                mIvImageCode.setImageBitmap(decodeBase64Image(servicePollingResultBean.getTask_info().getTask_wait().getPicture()));
                break;
            // A picture-only wait leaves the timer and the send button as they are.
            case "PICTURE":
                mLlMobileCode.setVisibility(View.GONE);
                mLlImageCode.setVisibility(View.VISIBLE);
                mEtMobileCode.setText("");
                mEtImageCode.setText("");
                mIvImageCode.setImageBitmap(decodeBase64Image(servicePollingResultBean.getTask_info().getTask_wait().getPicture()));
                break;
        }
    }

    private Bitmap decodeBase64Image(String encodedImage) {
        // Base64.DEFAULT accepts standard Base64 with line breaks. decodeByteArray returns null
        // for bytes that are not an image, and that leaves the image view empty.
        byte[] imageData = Base64.decode(encodedImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }

    @Override
    public void authSucc() {
        // With 0, the task has not completed yet, so authorisation success leads to another poll
        // rather than the final dialog.
        if (taskStatus == 0) {
            ((ServicePwdAuthContract.Presenter) presenter).pollStatus();
        } else if (taskStatus == 1) {
            // The dialog cannot be dismissed by touching outside it. Its cancel button and divider
            // are hidden once the view is set up.
            CommonDialog.newInstance("您的先买后付特权申请已提交", "", "")
                    .setMargins(42, true)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager())
                    .setOnViewInitListener(new BaseDialogFragment.OnViewInitListener() {
                        @Override
                        public void initSucc(View view) {
                            view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                            view.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                    })
                    .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                        @Override
                        public void onViewClick(int viewId, Map<String, Object> popData) {
                            // Both buttons lead to MinePrivilegeActivity; the cancel one is hidden
                            // anyway.
                            switch (viewId) {
                                case R.id.tv_submit:
                                    MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
                                    break;
                                case R.id.tv_cancel:
                                    MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
                                    break;
                            }
                        }
                    });
        }
    }

    @Override
    public void applyPrivilegeSucc() {
        dismissLoading();
        // Opens the result screen without finishing this activity.
        startActivity(new Intent(context, AuthResultActivity.class));//授权成功
    }


    /**
     * Builds the launch intent with the extra keys that initView reads.
     */
    public static void toOperatorAuthSecondStepActivity(Context context, String authTaskId, String token, String openId, String mobile, String servicePwd) {
        Intent intent = new Intent(context, OperatorAuthSecondStepActivity.class);
        intent.putExtra("intent_operator_auth_task_id", authTaskId);
        intent.putExtra("intent_operator_auth_token", token);
        intent.putExtra("intent_operator_auth_open_id", openId);
        intent.putExtra("intent_mobile", mobile);
        intent.putExtra("intent_service_pwd", servicePwd);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and cleared so its ticks no longer update views after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
