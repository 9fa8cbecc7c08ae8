/*
 * Shows the user's bound bank card read-only. initData shows a loading indicator and asks
 * BankCardPresenter for the card info. getBankCardInfoSucc dismisses the indicator and copies the
 * bank name, card number, holder name, ID number and phone into the text views. The back button
 * only finishes the activity.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.MyBankCardInfoBean;
import com.ralvivik.fbdstore.mine.contract.MyBankCardContract;
import com.ralvivik.fbdstore.mine.presenter.BankCardPresenter;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class MyBankCardActivity extends BaseActivity implements MyBankCardContract.MyBankCardView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_card_code)
    TextView mTvBankCardCode;
    @BindView(R.id.tv_opening_bank)
    TextView mTvOpeningBank;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the presenter under its contract type, so initData can cast the stored base
     * presenter back to it.
     */
    protected MyBankCardContract.MyBankCardPresenter newPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("我的银行卡");
    }

    @Override
    protected void initData() {
        // The indicator is dismissed only in getBankCardInfoSucc.
        showLoading();
        ((MyBankCardContract.MyBankCardPresenter) presenter).loadBankCardInfo();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getBankCardInfoSucc(MyBankCardInfoBean result) {
        dismissLoading();

        // Both the bank-name row and the opening-bank row are filled from getBankName.
        mTvBankName.setText(result.getBankName());
        mTvBankCardCode.setText(result.getCardCode());
        mTvOpeningBank.setText(result.getBankName());
        mTvName.setText(result.getRealName());
        mTvIdCard.setText(result.getIdentityCard());
        mTvMobile.setText(result.getBindPhone());
    }
}
