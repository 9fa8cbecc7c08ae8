/*
 * Collects bank card details, an SMS code and a chosen bank, and hands the work to a
 * BindBankPresenter. On start it reads a deal type (and, for type 2, a next activity) from the
 * intent and builds a bank picker. initData asks the presenter for the bank list, which later
 * fills that picker. Button taps request or resend the SMS code and submit the binding, while the
 * presenter reads the form back through the getters here. Callbacks record the SMS request number,
 * start a 60-second resend countdown, and after a successful bind either finish, return a result,
 * or open the next activity, depending on the deal type.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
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
import com.ralvivik.fbdstore.entity.auth.BindBankMobileCodeResultBean;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;
import com.ralvivik.fbdstore.mine.contract.BindBankContract;
import com.ralvivik.fbdstore.mine.presenter.BindBankPresenterImpl;
import com.ralvivik.fbdstore.utils.EditTextUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * @desc 银行卡绑定
 */
public class BindBankCardActivity extends BaseActivity implements BindBankContract.BindBankView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_opening_bank)
    TextView mTvOpeningBank;
    @BindView(R.id.et_bank_card_code)
    EditText mEtBankCardCode;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_send_mobile_code)
    TextView mTvSendMobileCode;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    /**
     * Read from the intent with a default of 0. On success, 0 finishes, 1 finishes with a result
     * flag, and 2 starts nextActivity.
     */
    private int dealType;
    private OptionsPickerView pickerView;

    private CountDownTimer countDownTimer;
    /**
     * False until the first SMS request succeeds. After that, the send button calls
     * resendMobileCode instead of requestMobileCode.
     */
    private boolean mobileCodeSent = false;
    /**
     * Taken from the SMS response. It stays null until sendMobileCodeSucc runs, and getRequestNo
     * returns it as is.
     */
    private String requestNo;
    private String bankName;
    private String bankCode;
    /**
     * Stored when the bank list arrives. The picker's option index is looked up in this list.
     */
    private List<SupportBankBean.BankListBean> bankList;
    /**
     * Assigned only when dealType is 2; otherwise it stays null.
     */
    private Class nextActivity;

    @Override
    protected Presenter createPresenter() {
        // Goes through newPresenter so a subclass can supply a different presenter by overriding
        // that one method.
        return newPresenter();
    }

    protected BindBankContract.BindBankPresenter newPresenter() {
        return new BindBankPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("绑定银行卡");

        Intent intent = getIntent();
        dealType = intent.getIntExtra("intent_bind_bank_card_deal_type", 0);
        // nextActivity is read only for type 2, which is the only branch in bindSucc that uses it.
        if (dealType == 2) {//绑定完成后回调
            nextActivity = (Class) intent.getSerializableExtra("intent_next_activity");
        }
        initPicker();
    }

    @Override
    protected void initData() {
        // Shows a loading indicator; getBankListSucc dismisses it.
        showLoading();
        ((BindBankContract.BindBankPresenter)presenter).loadBankList();
    }


    @OnClick({R.id.iv_back, R.id.tv_opening_bank, R.id.tv_send_mobile_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_opening_bank:
                // Hides the keyboard for all five inputs before showing the picker.
                EditTextUtils.hideKeyboard(mEtBankCardCode, mEtName, mEtIdCard, mEtMobile, mEtMobileCode);
                pickerView.show();
                break;
            case R.id.tv_send_mobile_code:
                // Loading is shown before branching, so it covers both the request and the resend
                // path.
                showLoading();
                if (mobileCodeSent) {
                    ((BindBankContract.BindBankPresenter)presenter).resendMobileCode();
                    break;
                }

                ((BindBankContract.BindBankPresenter)presenter).requestMobileCode();
                break;
            case R.id.tv_submit:
                showLoading();
                ((BindBankContract.BindBankPresenter)presenter).bindBankCard();
                break;

            default:
                break;
        }
    }

    private void initPicker() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View view) {
                // option1 indexes bankList, the same list given to the picker in getBankListSucc,
                // so the positions line up. Before the list has loaded there is nothing to take.
                if (bankList == null) {
                    return;
                }
                bankName = bankList.get(option1)
                        .getBankName();
                bankCode = bankList.get(option1)
                        .getBankCode();
                mTvOpeningBank.setText(bankName);
            }


        })
                .setTitleText("请选择开户行")
                .build();
    }

    @Override
    public void dataCheckFail(String errorMsg) {
        dismissLoading();
        ToastUtils.show(errorMsg);
    }

    @Override
    public String getBankOfDeposit() {
        // Null until a bank is chosen in the picker.
        return bankName;
    }

    @Override
    public String getBankCardCode() {
        return mEtBankCardCode.getText().toString();
    }

    @Override
    public String getIdCard() {
        return mEtIdCard.getText()
                .toString();
    }

    @Override
    public String getRealName() {
        return mEtName.getText()
                .toString();
    }

    @Override
    public String getMobile() {
        return mEtMobile.getText()
                .toString();
    }

    @Override
    public String getMobileCode() {
        return mEtMobileCode.getText()
                .toString();
    }

    @Override
    public String getRequestNo() {
        return requestNo;
    }


    @Override
    public void getBankListSucc(List<SupportBankBean.BankListBean> bankList) {
        dismissLoading();
        this.bankList = bankList;

        // The same list is stored in bankList above, so a picker position maps straight back to a
        // bank entry.
        pickerView.setPicker(bankList);
    }

    @Override
    public String getBankOfDepositNo() {
        // Set together with bankName in the picker callback, and null before any selection.
        return bankCode;
    }

    @Override
    public void sendMobileCodeSucc(BindBankMobileCodeResultBean data) {
        dismissLoading();

        mobileCodeSent = true;
        requestNo = data.getRequestNo();
        // The greyed-out colour and the disabled state block further taps until the countdown's
        // onFinish enables the button again.
        mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorDDDDDD));
        mTvSendMobileCode.setEnabled(false);
        // The timer is created once and reused; a later successful send calls start() on the same
        // instance again.
        if (countDownTimer == null) {
            // Runs for 60 seconds and ticks every second. The label shows the whole seconds left,
            // so 45500 ms remaining displays as 45 after integer division.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvSendMobileCode.setText("重发" + millisUntilFinished / 1000 + "S");
                }

                @Override
                public void onFinish() {
                    mTvSendMobileCode.setTextColor(ContextCompat.getColor(context, R.color.colorD19B4A));
                    mTvSendMobileCode.setEnabled(true);
                    mTvSendMobileCode.setText("重新获取验证码");
                }
            };
        }
        countDownTimer.start();

    }

    @Override
    public void bindSucc() {
        dismissLoading();
        ToastUtils.show("绑定成功");
        // Type 0 just closes this screen.
        if (dealType == 0) {
            finish();
        } else if (dealType == 1) {
            // Type 1 returns RESULT_OK with intent_is_bind_bank_succ set to true before closing.
            Intent intent = new Intent();
            intent.putExtra("intent_is_bind_bank_succ", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if (dealType == 2) {
            // Type 2 opens nextActivity and leaves this screen open.
            startActivity(new Intent(context, nextActivity));
        }
    }

    /**
     * Always puts nextActivity in the intent, but it is read only when dealType is 2. A Class
     * object can go in as an extra because Class implements Serializable. The activity is started
     * with startActivity.
     */
    public static void toBindBankCardActivity(Context context, int dealType, Class<?> nextActivity) {
        Intent intent = new Intent(context, BindBankCardActivity.class);
        intent.putExtra("intent_bind_bank_card_deal_type", dealType);
        intent.putExtra("intent_next_activity", nextActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the screen is gone.
        // Nulling the field means a fresh timer would be built.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }



}
