/*
 * Runs the first operator-authorization step: on opening it loads the user's info and any existing
 * task, fills in the phone number, and collects the service password. On submit the presenter
 * reads both fields through getMobile and getServiceCode and either calls dataCheckFail or
 * authSucc. authSucc, and getTaskIdSucc when a task already exists with status 0 or 1, both open
 * the second step with the task id, token, open id and the current inputs. Both back paths go to
 * MinePrivilegeActivity instead of simply closing the page.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.authentication.contract.ServiceCodeAuthContract;
import com.ralvivik.fbdstore.authentication.presenter.OperatorAuthPresenter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.auth.ServiceCodeAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.TaskIdResultBean;
import com.ralvivik.fbdstore.entity.mine.UnencryptedUserInfoBean;
import com.ralvivik.fbdstore.mine.view.activity.MinePrivilegeActivity;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * 运营商授权页第一步
 */

public class OperatorAuthFirstStepActivity extends BaseActivity implements ServiceCodeAuthContract.ServiceCodeAuthView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_mobile)
    EditText mTvMobile;//手机号
    @BindView(R.id.et_service_pwd)
    EditText mEtServicePwd;//服务密码
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply a different presenter that still meets
     * the contract.
     */
    protected ServiceCodeAuthContract.Presenter newPresenter() {
        return new OperatorAuthPresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("运营商授权");
        // SpanUtils styles the segment appended just before a style call, so only the hotline line
        // is colored.
        mTvTip.setText(new SpanUtils()
                .append("1.如果您不知道服务密码，建议拨打以下通讯运营商客服电话咨询：")
                .append("移动10086 / 联通10010 / 电信10000\n")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                .append("2.运营商授权服务由富数科技提供\n")
                .append("3.仅支持中国大陆的电信、移动、联通运营商。")
                .create());
    }

    @Override
    protected void initData() {
        // One loading covers both requests and is dismissed in getTaskIdSucc, not after the user
        // info loads.
        showLoading();
        ((ServiceCodeAuthContract.Presenter)presenter).loadUserInfo();
        ((ServiceCodeAuthContract.Presenter)presenter).loadTaskId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operator_auth_first_step;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Matches onBackPressed, so both back paths lead to the same page.
                MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
                break;
            case R.id.tv_submit:
                showLoading();
                ((ServiceCodeAuthContract.Presenter)presenter).submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
    }

    @Override
    public void dataCheckFail(String msg) {
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public String getMobile() {
        // Returns whatever the field holds now, which may be the filled-in number or the user's
        // edit of it.
        return mTvMobile.getText().toString();
    }

    @Override
    public String getServiceCode() {
        return mEtServicePwd.getText().toString();
    }

    @Override
    public void getUnencryptedUserInfoSucc(UnencryptedUserInfoBean bean) {
        // Only fills in the field; the user can still change it before submitting.
        mTvMobile.setText(bean.getPhoneNumber());
    }

    @Override
    public void getUserInfoSucc(boolean needAuth) {
        // If needAuth is true, nothing happens here and the page stays open.
        if (!needAuth) {
            ToastUtils.show("已认证");
            finish();
        }
    }

    @Override
    public void getTaskIdSucc(TaskIdResultBean bean) {
        dismissLoading();
        // For example, a task id with status 1 jumps straight to step two with the fields as they
        // are now; a null bean, a null task id or status 2 keeps the user on this page.
        if (bean!=null&&bean.getTaskId()!=null&&(bean.getTaskStatus()==0||bean.getTaskStatus()==1)){
            OperatorAuthSecondStepActivity.toOperatorAuthSecondStepActivity(context,
                    bean.getTaskId(), bean.getToken(), bean.getOpenId(),
                    getMobile(), getServiceCode());
        }
    }

    @Override
    public void authSucc(ServiceCodeAuthResultBean bean) {
        dismissLoading();
        // The token and ids come from the auth result, while the phone and password are read again
        // from the fields.
        OperatorAuthSecondStepActivity.toOperatorAuthSecondStepActivity(context,
                bean.getTaskId(), bean.getToken(), bean.getOpenId(),
                    getMobile(), getServiceCode());
    }
}
