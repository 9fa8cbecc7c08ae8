/*
 * Lets the user withdraw money. initData shows a loading indicator and asks the presenter for
 * preparation data, whose balance and bank info then fill the screen. The submit button is
 * throttled to one click per second; a click shows loading and calls submitWithdraw. For the
 * contract, the view exposes the entered amount through getWithdrawMoney and the stored balance
 * through getBalance. It handles the replies in dataCheckFail, which shows a toast message, and
 * withdrawSucc, which opens the result screen; both dismiss the loading indicator.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import io.reactivex.functions.Consumer;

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
import com.ralvivik.fbdstore.entity.mine.WithdrawPrepareResultBean;
import com.ralvivik.fbdstore.entity.mine.WithdrawResultBean;
import com.ralvivik.fbdstore.mine.contract.WithdrawContract;
import com.ralvivik.fbdstore.mine.presenter.WithdrawPresenter;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.EditFilter;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class WithdrawActivity extends BaseActivity implements WithdrawContract.WithdrawView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_withdraw_account)
    TextView mTvWithdrawAccount;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.et_withdraw_money)
    EditText mEtWithdrawMoney;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    /**
     * Zero until getWithdrawPrepareDataSucc stores the loaded balance; getBalance returns it as
     * is.
     */
    private double balance;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected WithdrawContract.WithdrawPresenter newPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("提现");
        // The right toolbar text becomes a link to the transaction record list, handled in
        // onViewClicked.
        mTvRightText.setVisibility(View.VISIBLE);
        mTvRightText.setText("交易记录");
        mTvRightText.setTextColor(ContextCompat.getColor(context,R.color.color333333));
        // beforeTextChanged resets the size to 17 on every edit, and onTextChanged then picks the
        // final size: typing '5' into an empty field ends at 30, and deleting the last digit ends
        // at 17.
        mEtWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mEtWithdrawMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s.toString())){
                    mEtWithdrawMoney.setTextSize(17);
                }else {
                    mEtWithdrawMoney.setTextSize(30);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // EditFilter becomes the only input filter, replacing any the EditText had from the
        // layout.
        InputFilter [] inputFilter={new EditFilter()};
        mEtWithdrawMoney.setFilters(inputFilter);
        // 1秒内只响应第一次点击，防止重复提交
        RxView.clicks(mTvSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The loading shown here is dismissed by dataCheckFail or withdrawSucc.
                        showLoading();
                        ((WithdrawContract.WithdrawPresenter) presenter).submitWithdraw();
                    }
                });
    }

    @Override
    protected void initData() {
        showLoading();
        ((WithdrawContract.WithdrawPresenter) presenter).loadWithdrawPrepare();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                // Opens the transaction record list without finishing this screen.
                startActivity(new Intent(context,TransactionRecordActivity.class));
                break;
        }
    }

    @Override
    public void dataCheckFail(String msg) {
        // Failures surface only as a toast; nothing clears the entered amount, so it stays in the
        // field.
        dismissLoading();
        ToastUtils.show(msg);

    }

    @Override
    public double getBalance() {
        return balance;
    }

    @Override
    public String getWithdrawMoney() {
        // Raw text, possibly empty; no parsing or validation happens here.
        return mEtWithdrawMoney.getText().toString();
    }

    @Override
    public void getWithdrawPrepareDataSucc(WithdrawPrepareResultBean data) {
        dismissLoading();
        // The stored balance is the raw double; only the display gets the '￥' prefix and
        // formatMoney.
        balance = data.getBalanceMoney();
        mTvBalance.setText("￥"+MoneyUtils.formatMoney(balance));
        mTvWithdrawAccount.setText(data.getBankInfo());
    }

    @Override
    public void withdrawSucc(WithdrawResultBean data) {
        dismissLoading();
        // Reuses the recharge result screen, passing the withdraw result, MainActivity.class and
        // the flag 1.
        RechargeResultActivity.toRechargeResultActivity(context,data, MainActivity.class,1);
    }


}
