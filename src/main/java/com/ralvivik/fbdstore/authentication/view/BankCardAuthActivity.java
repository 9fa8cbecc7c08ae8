/*
 * Runs the bank-card binding screen. It shows the user's identity details, lets the user pick a
 * bank of deposit, asks for an SMS code and submits the binding through a BankCardContract
 * presenter. The presenter reads input back through the getters here and answers through the
 * success callbacks or dataCheckFail, and each of these dismisses the loading indicator shown
 * before the request. Between calls the screen keeps the state the presenter needs: the picked
 * bank name and code, whether a code has been sent, and the request number returned with it. An
 * optional activity class in the launch intent decides where back navigation and a successful
 * binding lead.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.authentication.contract.BankCardContract;
import com.ralvivik.fbdstore.authentication.presenter.BankCardPresenter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.auth.BindBankMobileCodeResultBean;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;
import com.ralvivik.fbdstore.entity.mine.UnencryptedUserInfoBean;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class BankCardAuthActivity extends BaseActivity implements BankCardContract.BankCardView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_bank_card_identity_information)
    TextView mTvBankCardIdentityInformation;
    @BindView(R.id.tv_bank_of_deposit)
    TextView mTvBankOfDeposit;
    @BindView(R.id.et_bank_card_code)
    EditText mEtBankCardCode;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_send_mobile_code)
    TextView mTvSendMobileCode;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ll_bank_auth)
    LinearLayout mLlBankAuth;

    /**
     * Banks offered by the picker. It is set once the list loads and is null until then.
     */
    private List<SupportBankBean.BankListBean> bankList;
    private OptionsPickerView pickerView;

    /**
     * False until the first code request succeeds. It then stays true for the life of the screen,
     * so later taps on the send button resend.
     */
    private boolean codeSent = false;
    private CountDownTimer countDownTimer;
    /**
     * Request number returned by the last successful code request, read by the presenter through
     * getRequestNo. It is null before any code has been sent.
     */
    private String requestNo;
    /**
     * Name and code of the bank picked in the picker. Both stay null, and their getters return
     * null, until the user makes a choice.
     */
    private String bankName, bankCode;

    /**
     * Screen to return to. It is null when the screen was launched without one, and back then
     * simply finishes this activity.
     */
    private Class backActivity;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected BankCardContract.Presenter newPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_auth;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("银行卡绑定");

        //提示语
        mTvTip.setText(new SpanUtils()
                .append("提示：银行卡绑定服务由易宝科技提供。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color999999))
                .create()
        );

        // Reads the class put in by toBankCardAuthActivity. A launch without that extra leaves it
        // null.
        backActivity = (Class) getIntent().getSerializableExtra("intent_back_activity");
        initPickerView();
    }

    @Override
    protected void initData() {
        // Both requests run under one loading indicator, and each of their success callbacks calls
        // dismissLoading.
        showLoading();
        ((BankCardContract.Presenter) presenter).loadBankList();
        ((BankCardContract.Presenter) presenter).loadUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_bank_of_deposit, R.id.tv_send_mobile_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The same rule holds in onBackPressed and bindBankCardSucc. With no back screen
                // the activity just finishes. If the back screen is already in the task, CLEAR_TOP
                // brings it forward and closes the activities above it, this one included.
                if (backActivity == null) {
                    finish();
                } else {
                    Intent intent = new Intent(context, backActivity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.tv_bank_of_deposit:
                pickerView.show();
                break;
            case R.id.tv_send_mobile_code:
                // The loading indicator is dismissed by the presenter's success callback or by
                // dataCheckFail.
                showLoading();
                // The first tap sends a code; any tap after a successful send resends.
                if (codeSent) {
                    ((BankCardContract.Presenter) presenter).resendMobileCode();
                } else {
                    ((BankCardContract.Presenter) presenter).sendMobileCode();
                }
                break;
            case R.id.tv_submit:
                // Input validation happens in the presenter; a failure comes back through
                // dataCheckFail.
                showLoading();
                ((BankCardContract.Presenter) presenter).bindBankCard();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (backActivity == null) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void initPickerView() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is used because the picker has a single level. It indexes bankList
                // as given to setPicker; before the list has loaded there is nothing to take.
                if (bankList == null) {
                    return;
                }
                // options1 is the row index in bankList, so the name and the code always come from
                // the same bean.
                bankName = bankList.get(options1).getBankName();
                bankCode = bankList.get(options1).getBankCode();
                mTvBankOfDeposit.setText(bankName);
            }
        }).setTitleText("请选择开户行").build();
    }

    @Override
    public void dataCheckFail(String message) {
        // Ends the loading shown for whichever request failed its checks, then shows the
        // presenter's message.
        dismissLoading();
        ToastUtils.show(message);
    }

    @Override
    public String getBankOfDeposit() {
        return bankName;
    }

    @Override
    public String getBankOfDepositNo() {
        return bankCode;
    }

    @Override
    public String getBankCardCode() {
        // Returns the current field text, which is an empty string when nothing was typed.
        return mEtBankCardCode.getText().toString();
    }

    @Override
    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    @Override
    public String getMobileCode() {
        return mEtMobileCode.getText().toString();
    }

    @Override
    public String getRequestNo() {
        return requestNo;
    }

    @Override
    public void getUnencryptedUserInfoSucc(UnencryptedUserInfoBean userInfo) {
        dismissLoading();
        // Shows the real name, an ID-card label and the ID-card number on three lines.
        mTvBankCardIdentityInformation.setText(new SpanUtils()
                .append(userInfo.getRealName())
                .append("\n身份证\n")
                .append(userInfo.getIdentityCard())
                .create()
        );
        // Pre-fills the mobile field with the account's phone number. The user can still edit it,
        // and getMobile returns the edited text.
        mEtMobile.setText(userInfo.getPhoneNumber());
    }

    @Override
    public void getBankListSucc(List<SupportBankBean.BankListBean> bankList) {
        dismissLoading();
        this.bankList = bankList;
        // Gives the picker the same list that onOptionsSelect indexes, so a picked row maps to the
        // matching bean.
        pickerView.setPicker(bankList);
    }

    @Override
    public void sendMobileSucc(BindBankMobileCodeResultBean bean) {
        dismissLoading();
        codeSent = true;
        // Kept so the presenter can read it through getRequestNo.
        requestNo = bean.getRequestNo();
        mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorDDDDDD));
        // Disabling the button for the countdown stops the user from asking for another code until
        // the timer ends.
        mTvSendMobileCode.setEnabled(false);

        if (countDownTimer == null) {
            // A 60-second countdown that ticks every second. It is built on the first successful
            // send and reused on later ones.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 59,400 ms left shows as 59.
                    mTvSendMobileCode.setText("重发" + millisUntilFinished / 1000 + "S");
                }

                @Override
                public void onFinish() {
                    // Restores the active colour and re-enables the button so a new code can be
                    // requested.
                    mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorD19B4A));
                    mTvSendMobileCode.setEnabled(true);
                    mTvSendMobileCode.setText("重新获取验证码");
                }
            };
        }
        // start runs the full 60 seconds again, even on a reused timer.
        countDownTimer.start();
    }

    @Override
    public void bindBankCardSucc() {
        dismissLoading();
        // Without a back screen the flow moves on to address authentication. Otherwise it returns
        // to the back screen in the same way as the back button.
        if (backActivity == null) {
            startActivity(new Intent(context, AddressAuthActivity.class));
        } else {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Starts this screen with backActivity as its return target. Passing null gives the default
     * finish-on-back and the address step after binding.
     */
    public static void toBankCardAuthActivity(Context context, Class<?> backActivity) {
        Intent intent = new Intent(context, BankCardAuthActivity.class);
        intent.putExtra("intent_back_activity", backActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
