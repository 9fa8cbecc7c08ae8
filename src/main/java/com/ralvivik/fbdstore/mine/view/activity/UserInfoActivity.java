/*
 * Shows a user's profile. initData shows a loading indicator and asks the presenter to load the
 * user info, and getUserInfoSucc copies the real name, identity card, account and bank card code
 * into text views, turning any null into an empty string.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.UserInfoContract;
import com.ralvivik.fbdstore.mine.presenter.UserInfoPresenter;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_bank_card_code)
    TextView mTvBankCardCode;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * An overridable factory; whatever it returns must implement the user info contract, because
     * initData casts to it.
     */
    protected UserInfoContract.UserInfoPresenter newPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("个人信息");
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until getUserInfoSucc dismisses it.
        showLoading();
        ((UserInfoContract.UserInfoPresenter) presenter).loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so the switch has a single case.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getUserInfoSucc(UserInfoBean infoBean) {
        dismissLoading();
        String name = infoBean.getAccount().getUser().getRealName();
        String idCard =infoBean.getAccount().getUser().getIdentityCard();
        String mobile =infoBean.getAccount().getUser().getAccount();
        // The bank card may be null, so its code defaults to null here and then to an empty string
        // on display; the mobile row shows the user's account value.
        String bankCardCode =infoBean.getAccount().getBankCard()==null?null:infoBean.getAccount().getBankCard().getCardCode();
        mTvName.setText(name==null?"":name);
        mTvIdCard.setText(idCard==null?"":idCard);
        mTvMobile.setText(mobile==null?"":mobile);
        mTvBankCardCode.setText(bankCardCode==null?"":bankCardCode);
    }
}
