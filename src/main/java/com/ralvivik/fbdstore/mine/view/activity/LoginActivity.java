/*
 * Drives phone-number login: the user enters a mobile number, an image captcha and an SMS code,
 * and the presenter from createLoginPresenter does the requests. initData asks the presenter for a
 * captcha, which comes back through getImageCodeSucc. The presenter reads the inputs through the
 * getters and reports through dataCheckFail, getMobileCodeSucc or loginSucc. One shared
 * TextWatcher enables the send-code and login buttons from the field contents, and isCodeSent
 * keeps the send button off during the 60-second resend countdown. Each showLoading before a
 * request is paired with dismissLoading in those callbacks.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import io.reactivex.functions.Consumer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.mine.contract.LoginContract;
import com.ralvivik.fbdstore.mine.presenter.PhoneLoginPresenter;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_image_code)
    ImageView mIvImageCode;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_send_mobile_code)
    SuperTextView mTvSendMobileCode;
    @BindView(R.id.tv_login)
    SuperTextView mTvLogin;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_register_agreement)
    TextView mTvRegisterAgreement;
    /**
     * Token from the last captcha request. It stays empty until getImageCodeSucc runs and is
     * replaced each time the captcha is refreshed.
     */
    private String imageCodeToken = "";
    /**
     * True from a successful SMS send until the countdown ends; while it is true, the watcher
     * leaves the send button disabled.
     */
    private boolean isCodeSent = false;
    private CountDownTimer countDownTimer;
    /**
     * Time of the previous toolbar tap in setupServiceSwitcher, used to detect two taps within one
     * second.
     */
    private long lastClickTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected Presenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Overriding this supplies a different LoginContract.LoginPresenter. Every cast of presenter
     * in this class relies on createPresenter returning that type.
     */
    protected LoginContract.LoginPresenter createLoginPresenter() {
        return new PhoneLoginPresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("登录");
        // Both buttons start disabled. Only the watcher enables them, and for the send button also
        // the countdown's onFinish.
        mTvSendMobileCode.setEnabled(false);
        mTvLogin.setEnabled(false);

        bindInputWatchers();

        rxClick();

        // Without LinkMovementMethod, the ClickableSpan in the agreement text would not receive
        // taps.
        mTvRegisterAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvRegisterAgreement.setText(new SpanUtils().append("点击登录即表示同意").setForegroundColor(ContextCompat.getColor(context, R.color.colorCCCCCC))
                .append("《注册协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.toWebActivity(context, "login_FBD.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Drops the default link underline and uses colorD19B4A so the agreement
                        // link matches the screen's colours.
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(context, R.color.colorD19B4A));
                    }
                }).create());
    }

    @Override
    protected void initData() {
        // 加载图形验证码
        ((LoginContract.LoginPresenter) presenter).loadImageCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_image_code, R.id.tv_send_mobile_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_image_code:
                // 刷新图形验证码
                ((LoginContract.LoginPresenter) presenter).loadImageCode();
                break;
            // The loading dialog shown here is dismissed later in getMobileCodeSucc or
            // dataCheckFail.
            case R.id.tv_send_mobile_code:
                // 发送短信验证码
                showLoading();
                ((LoginContract.LoginPresenter) presenter).sendMobileCode();
                break;
        }
    }

    /**
     * One watcher serves all three fields, so both buttons are recalculated from the whole form
     * after any edit. Example: mobile and captcha filled, SMS code empty, no code pending. The
     * send button is enabled in CCA46B, and login is disabled in E6D2B5.
     */
    private void bindInputWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skipped during the countdown so that typing cannot re-enable the send button
                // early.
                if (!isCodeSent) {
                    if (!TextUtils.isEmpty(mEtMobile.getText().toString()) && !TextUtils.isEmpty(mEtImageCode.getText().toString())) {
                        mTvSendMobileCode.setEnabled(true);
                        mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorCCA46B)).setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorCCA46B)).useShape();
                    } else {
                        mTvSendMobileCode.setEnabled(false);
                        mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorE6D2B5)).setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorE6D2B5)).useShape();
                    }
                }

                if (!TextUtils.isEmpty(mEtMobile.getText().toString()) && !TextUtils.isEmpty(mEtImageCode.getText().toString())
                        && !TextUtils.isEmpty(mEtMobileCode.getText().toString())) {
                    mTvLogin.setEnabled(true);
                    mTvLogin.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorCCA46B)).setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorCCA46B)).useShape();
                } else {
                    mTvLogin.setEnabled(false);
                    mTvLogin.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorE6D2B5)).setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorE6D2B5)).useShape();
                }
            }
        };

        mEtMobile.addTextChangedListener(textWatcher);
        mEtImageCode.addTextChangedListener(textWatcher);
        mEtMobileCode.addTextChangedListener(textWatcher);
    }

    public void rxClick() {
        // throttleFirst passes the first click and drops any others for 1000 ms, so a quick double
        // tap sends a single login request.
        RxView.clicks(mTvLogin)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading();
                        ((LoginContract.LoginPresenter) presenter).login();
                    }
                });
    }


    @Override
    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    @Override
    public String getImageCodeToken() {
        return imageCodeToken;
    }

    @Override
    public String getImageCode() {
        return mEtImageCode.getText().toString();
    }

    @Override
    public String getMobileCode() {
        return mEtMobileCode.getText().toString();
    }

    /**
     * The presenter calls this when validation or a request fails. It clears the loading dialog
     * opened by either button.
     */
    @Override
    public void dataCheckFail(String message) {
        dismissLoading();
        ToastUtils.show(message);
    }

    @Override
    public void getImageCodeSucc(String token) {
        imageCodeToken = token;
        // The captcha image is fetched from imageCodeUrl with the token appended. The same token
        // is returned by getImageCodeToken, pairing the image shown with the code the user types.
        Glide.with(context)
                .load(ApiConstants.imageCodeUrl + token)
                .into(mIvImageCode);
    }

    @Override
    public void getMobileCodeSucc() {
        dismissLoading();
        mTvSendMobileCode.setEnabled(false);
        mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorDDDDDD))
                .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorDDDDDD)).useShape();
        isCodeSent = true;
        // The timer is built once and reused; start() runs the full 60 seconds again on each later
        // send.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the seconds, so 59500 ms remaining shows 重发59S.
                    mTvSendMobileCode.setCenterString("重发" + millisUntilFinished / 1000 + "S");
                }

                @Override
                public void onFinish() {
                    // The send button is re-enabled here whatever the fields contain; the watcher
                    // corrects it only on the next edit.
                    isCodeSent = false;
                    mTvSendMobileCode.setEnabled(true);
                    mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorCCA46B))
                            .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorCCA46B)).useShape();
                    mTvSendMobileCode.setCenterString("获取验证码");
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void loginSucc() {
        dismissLoading();
        ToastUtils.show("登录成功");
        // Opens MainActivity at position 0. This activity is not finished here.
        MainActivity.toMainActivity(context, 0);
    }

    /**
     * 设置服务器连接切换
     */
    private void setupServiceSwitcher() {
        // Two toolbar taps within 1000 ms toggle api_service in the service_type store between dev
        // and test; any other value is left as it is. The code then schedules LoginActivity to
        // start 100 ms later through AlarmManager and exits the process, so the screen reopens in
        // a new process.
        mTlToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime < 1000) {
                    String service = SpUtils.getInstance("service_type").getString("api_service", "dev");
                    if (service.equals("dev")) {
                        SpUtils.getInstance("service_type").put("api_service", "test", true);
                    } else if (service.equals("test")) {
                        SpUtils.getInstance("service_type").put("api_service", "dev", true);
                    }
                    Intent mainIntent = new Intent(context, LoginActivity.class);
                    PendingIntent intent = PendingIntent.getActivity(context, 123456,
                            mainIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, intent);
                    System.exit(0);
                }
                // Recorded after the check, so each tap is compared only with the tap before it.
                lastClickTime = System.currentTimeMillis();
            }
        });
    }
}
