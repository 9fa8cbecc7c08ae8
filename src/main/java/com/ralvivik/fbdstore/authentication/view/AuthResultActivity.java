/*
 * Shows the result of a privilege application. On open it shows a loading indicator and asks
 * UserInfoPresenter to load the user info. The presenter answers through getUserInfoSucc, which
 * hides the indicator and fills the result image, headline and tip from the status of the
 * privilege certification. That callback relies on the three view fields set in initView. The back
 * arrow, the back text and the system back key all open MinePrivilegeActivity rather than simply
 * finishing this screen.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.PrivilegeDetailBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.UserInfoContract;
import com.ralvivik.fbdstore.mine.presenter.UserInfoPresenter;
import com.ralvivik.fbdstore.mine.view.activity.MinePrivilegeActivity;
import com.ralvivik.fbdstore.utils.MoneyUtils;

/**
 * Result of the privilege application: reloads the user info and shows the privilege status.
 * Back returns to the privilege screen.
 */
public class AuthResultActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    /**
     * The image, headline and tip that getUserInfoSucc rewrites for each privilege status; the
     * layout's own content remains wherever a status leaves one of them untouched.
     */
    private ImageView mIvResult;
    private TextView mTvResult;
    private TextView mTvTip;

    @Override
    protected Presenter createPresenter() {
        // initData casts the presenter built here to UserInfoContract.UserInfoPresenter, so this
        // method must keep returning a type that implements that interface.
        return new UserInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_result;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("特权申请");
        mIvResult = findViewById(R.id.iv_result);
        mTvResult = findViewById(R.id.tv_result);
        mTvTip = findViewById(R.id.tv_tip);

        // One listener serves both back views and sends them through onBackPressed, so every way
        // out of the screen takes the same route.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.tv_back).setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        // The indicator shown here is dismissed in getUserInfoSucc once the presenter answers.
        showLoading();
        ((UserInfoContract.UserInfoPresenter) presenter).loadUserInfo();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super: it opens the privilege screen
        // with the flag true instead of finishing this activity.
        MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
    }

    @Override
    public void getUserInfoSucc(UserInfoBean result) {
        dismissLoading();
        // This chain expects account and certificationMap to be present. Only a missing privilege
        // entry is tolerated, and the next line handles it.
        PrivilegeDetailBean privilege = result.getAccount().getCertificationMap().getPrivilege();
        // A missing privilege counts as status 0. The status codes come from PrivilegeDetailBean:
        // 1 means under review, 2 certified and 4 rejected. Codes 0 and 3 (expired) fall to the
        // default branch, so an expired privilege shows the same "no privilege yet" text as one
        // never applied for.
        switch (privilege == null ? 0 : privilege.getStatus()) {
            case 1:
                mIvResult.setImageResource(R.drawable.icon_privilege_appling);
                mTvResult.setText("特权申请已提交");
                mTvTip.setText("您的先买后付特权申请正在审核中...");
                break;
            case 2:
                // This branch keeps the layout's image. The tip shows the total credit limit as
                // formatted by MoneyUtils, followed by the currency unit.
                mTvResult.setText("恭喜您拥有先买后付特权");
                mTvTip.setText("您的先买后付授信额度为" + MoneyUtils.formatMoney(result.getAccount().getUser().getTotalCreditLimit()) + "元");
                break;
            case 4:
                mIvResult.setImageResource(R.drawable.icon_privilege_apply_fail);
                mTvResult.setText("特权申请未通过审核");
                break;
            // The default branch changes only the headline, so the image and tip stay as the
            // layout defines them.
            default:
                mTvResult.setText("您还未拥有特权");
                break;
        }
    }
}
