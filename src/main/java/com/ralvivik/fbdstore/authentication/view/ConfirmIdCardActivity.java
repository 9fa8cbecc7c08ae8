/*
 * Shows identity-card data received in the launch intent so the user can check it, correct the
 * name and enter a current address before confirming through an IdCardInfoContract presenter. The
 * presenter reads the edited name, the address and the card data through the getters. It then
 * replies with ConfirmSucc or dataCheckFail, and both end the loading indicator shown on submit.
 * Back and both retry links simply finish, returning to whichever screen launched this one.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.authentication.contract.IdCardInfoContract;
import com.ralvivik.fbdstore.authentication.presenter.IdCardPresenter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.auth.IdCardAuthResultBean;
import com.ralvivik.fbdstore.mine.view.activity.MinePrivilegeActivity;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class ConfirmIdCardActivity extends BaseActivity implements IdCardInfoContract.IdCardInfoView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_sfz_zm_retry)
    TextView mTvSfzZmRetry;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_sex_and_nation)
    TextView mTvSexAndNation;
    @BindView(R.id.tv_sfz_zm_detail_message)
    TextView mTvSfzZmDetailMessage;
    @BindView(R.id.tv_sfz_fm_retry)
    TextView mTvSfzFmRetry;
    @BindView(R.id.tv_sfz_fm_detail_message)
    TextView mTvSfzFmDetailMessage;
    @BindView(R.id.et_now_address)
    EditText mEtNowAddress;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    /**
     * Card data from the launch intent, handed back unchanged by getIdCardData.
     */
    private IdCardAuthResultBean idCardResult;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected IdCardInfoContract.Presenter newPresenter() {
        return new IdCardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_id_card;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("身份信息确认");
    }

    @Override
    protected void initData() {
        // Expects the extra put in by toConfirmIdCardActivity; every line below reads from it
        // directly.
        idCardResult = getIntent().getParcelableExtra("intent_id_card_data");

        // The name is editable, and getName returns the edited text rather than this value.
        mEtName.setText(idCardResult.getName());
        mTvSexAndNation.setText("性别：" + idCardResult.getGender() + "\n民族：" + idCardResult.getNation());

        // The birthday must be a numeric string, because formatDate gets it through Long.valueOf,
        // which throws NumberFormatException on anything else.
        mTvSfzZmDetailMessage.setText(new SpanUtils()
                .append("年龄：" + DateUtils.getAge(idCardResult.getBirthday()))
                .append("\n出生日期：" + DateUtils.formatDate(Long.valueOf(idCardResult.getBirthday())))
                .append("\n身份证号：" + idCardResult.getIdNumber())
                .append("\n住址：" + idCardResult.getAddress())
                .create()
        );

        // Details from the back of the card: the issuing agency, and the validity period with its
        // begin and end dates on one line.
        mTvSfzFmDetailMessage.setText(new SpanUtils()
                .append("签发机关：" + idCardResult.getAgency())
                .append("\n有效期限：" + idCardResult.getValidDateBegin() + "至" + idCardResult.getValidDateEnd())
                .create()
        );
    }

    @OnClick({R.id.iv_back, R.id.tv_sfz_zm_retry, R.id.tv_sfz_fm_retry, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Like back, both retry links just finish this screen and return to the previous one.
            case R.id.tv_sfz_zm_retry:
                finish();
                break;
            case R.id.tv_sfz_fm_retry:
                finish();
                break;
            case R.id.tv_submit:
                // The indicator stays up until the presenter calls ConfirmSucc or dataCheckFail.
                showLoading();
                ((IdCardInfoContract.Presenter) presenter).confirm();
                break;
        }
    }

    @Override
    public void dataCheckFail(String message) {
        dismissLoading();
        ToastUtils.show(message);
    }

    @Override
    public String getName() {
        // Current field text, which is empty if the user cleared it.
        return mEtName.getText().toString();
    }

    @Override
    public String getAddress() {
        return mEtNowAddress.getText().toString();
    }

    @Override
    public IdCardAuthResultBean getIdCardData() {
        return idCardResult;
    }

    @Override
    public void ConfirmSucc() {
        dismissLoading();
        // If MinePrivilegeActivity is already in the task, CLEAR_TOP brings it forward and closes
        // every activity above it, this one included.
        Intent intent = new Intent(context, MinePrivilegeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Passes the card data as a parcelable extra, which is the only way initData receives it.
     */
    public static void toConfirmIdCardActivity(Context context, IdCardAuthResultBean resultBean) {
        Intent intent = new Intent(context, ConfirmIdCardActivity.class);
        intent.putExtra("intent_id_card_data", resultBean);
        context.startActivity(intent);
    }

}
