/*
 * Screen where the user enters an amount to recharge. On start it asks the presenter for
 * preparation data. getPrepareDataSucc then stores the single-transaction limit and shows it
 * together with the bank card. Submitting asks the presenter to create an order. getRechargeMoney
 * and getRechargeMoneyLimit expose the entered text and the stored limit for the presenter, and
 * the result comes back through dataCheckFail or createSucc. Each request shows the loading
 * indicator and these callbacks dismiss it. The backActivity read from the intent is forwarded
 * unchanged to the confirmation screen.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ralvivik.fbdstore.entity.mine.RechargeOrderResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargePrepareResultBean;
import com.ralvivik.fbdstore.mine.contract.RechargeAmountContract;
import com.ralvivik.fbdstore.mine.presenter.RechargePresenter;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.EditFilter;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * @description : 充值
 */
public class RechargeActivity extends BaseActivity implements RechargeAmountContract.RechargeAmountView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_bank_card)
    TextView mTvBankCard;
    @BindView(R.id.tv_once_limit)
    TextView mTvOnceLimit;
    @BindView(R.id.et_recharge_money)
    EditText mEtRechargeMoney;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    /**
     * Activity class to return to once the flow ends. It is read from the intent and is null if
     * the caller passed no class.
     */
    private Class backActivity;
    /**
     * Single-transaction quota from the preparation data. It stays 0.0 until getPrepareDataSucc
     * runs.
     */
    private double rechargeLimit;

    public static void toRechargeActivity(Context context, Class<?> backActivity) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // A Class object is Serializable, so the class itself travels as an extra and is read back
        // with getSerializableExtra in initView.
        intent.putExtra("intent_back_activity", backActivity);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the contract-typed presenter. The base presenter field is cast back to
     * RechargeAmountPresenter in initData and onViewClicked, so an override must keep returning
     * that type.
     */
    protected RechargeAmountContract.RechargeAmountPresenter newPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void initView() {
        backActivity = (Class<?>) getIntent().getSerializableExtra("intent_back_activity");
        mTvTitle.setText("充值");

        mTvRightText.setVisibility(View.VISIBLE);
        mTvRightText.setText("交易记录");
        mTvRightText.setTextColor(ContextCompat.getColor(context, R.color.color333333));

        // Switches the amount field between size 17 when empty and 30 once it has text. For
        // example, typing the first digit resets the size to 17 in beforeTextChanged, then
        // onTextChanged sets it to 30. Deleting the last digit leaves it at 17.
        mEtRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mEtRechargeMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    mEtRechargeMoney.setTextSize(17);
                } else {
                    mEtRechargeMoney.setTextSize(30);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // setFilters replaces any filters declared in the layout, so EditFilter becomes the only
        // input filter on this field.
        InputFilter[] filters = {new EditFilter()};
        mEtRechargeMoney.setFilters(filters);

    }

    @Override
    protected void initData() {
        // getPrepareDataSucc is the callback in this class that dismisses this indicator after the
        // preparation request.
        showLoading();
        ((RechargeAmountContract.RechargeAmountPresenter) presenter).loadPrepareData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                startActivity(new Intent(context, TransactionRecordActivity.class));
                break;
            // The amount is not checked here. The presenter can read it and the limit through the
            // view methods below.
            case R.id.tv_submit:
                showLoading();
                ((RechargeAmountContract.RechargeAmountPresenter) presenter).createRechargeOrder();
                break;
        }
    }

    @Override
    public void dataCheckFail(String error) {
        dismissLoading();
        ToastUtils.show(error);
    }

    @Override
    public String getRechargeMoney() {
        // Returns the raw field text, which may be empty. Nothing is parsed or trimmed here.
        return mEtRechargeMoney.getText().toString();
    }

    @Override
    public double getRechargeMoneyLimit() {
        return rechargeLimit;
    }

    @Override
    public void getPrepareDataSucc(RechargePrepareResultBean bean) {
        dismissLoading();
        // The same quota is kept for later limit checks and shown, formatted through MoneyUtils,
        // in the limit label.
        rechargeLimit = bean.getSingleQuota();
        mTvBankCard.setText(bean.getBankInfo());
        mTvOnceLimit.setText(String.format("单笔限额%s元", MoneyUtils.formatMoney(bean.getSingleQuota())));
    }

    @Override
    public void createSucc(RechargeOrderResultBean bean) {
        dismissLoading();
        // This screen is not finished before the next one opens, so it stays on the back stack
        // behind the confirmation screen.
        ConfirmRechargeActivity.toConfirmRechargeActivity(context, bean, backActivity);
    }
}
