/*
 * Shows the personal tab, which has a header that depends on login, the account number and invite
 * code, and menu entries for profile, bank card, orders, address, about page and logout. onResume
 * decides the login state from a stored cookie string, switches between the logged-in and
 * logged-out layouts, and asks the presenter for user info. The presenter answers through
 * showUserInfo, logoutSucc or requestFail, and these callbacks end the loading indicator or the
 * refresh spinner. isLogin and inviteCode are shared by those callbacks and the click handler, so
 * clicks act on the state from the most recent onResume and user-info load.
 */
package com.ralvivik.fbdstore.mine.view.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.AppUtils;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseFragment;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.UserInfoDisplayContract;
import com.ralvivik.fbdstore.mine.presenter.AccountPresenter;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.EditAddressActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.mine.view.activity.MyBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.UserInfoActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.ClipboardUtils;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * Acts as the view half of the user-info contract; the presenter it creates calls back into
 * showUserInfo, logoutSucc and requestFail.
 */
public class MineFragment extends BaseFragment implements UserInfoDisplayContract.UserInfoDisplayView {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.iv_user_head_image)
    CircleImageView mIvUserHeadImage;
    @BindView(R.id.tv_login)
    SuperTextView mTvLogin;
    @BindView(R.id.ll_no_login)
    LinearLayout mLlNoLogin;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_copy_invite_code)
    TextView mTvCopyInviteCode;
    @BindView(R.id.cl_login)
    ConstraintLayout mClLogin;
    @BindView(R.id.tv_personal_information)
    TextView mTvPersonalInformation;
    @BindView(R.id.tv_bank_card)
    TextView mTvBankCard;
    @BindView(R.id.tv_mine_order)
    TextView mTvMineOrder;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_about_us)
    TextView mTvAboutUs;
    @BindView(R.id.tv_logout)
    SuperTextView mTvLogout;

    /**
     * Set only in onResume; onRefresh and every menu entry except login, copy, about and logout
     * check it before doing their work.
     */
    private boolean isLogin = false;
    /**
     * Filled by showUserInfo and read by the copy-invite-code action.
     */
    private String inviteCode = "";

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected Presenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply another presenter; other methods
        // cast presenter to UserInfoDisplayPresenter, which relies on this return type.
        return newPresenter();
    }

    protected UserInfoDisplayContract.UserInfoDisplayPresenter newPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(View view) {
        //设置刷新颜色
        mSrlRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorMainLight),
                ContextCompat.getColor(context, R.color.colorMainDark));
        // Pulls on the refresh layout are handled by onRefresh below.
        mSrlRefresh.setOnRefreshListener(this);
    }

    /**
     * Left empty because loading happens in onResume, which runs again each time the fragment
     * comes back, for example after returning from LoginActivity.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //根据登录凭证是否存在，判断用户登录状态
        final String cookie = SpUtils.getInstance().getString("cookie");
        if(!TextUtils.isEmpty(cookie)){
            isLogin = true;
            // The loading indicator shown here is dismissed in showUserInfo.
            showLoading();

            mIvUserHeadImage.setImageResource(R.drawable.icon_login_head_img);
            mClLogin.setVisibility(View.VISIBLE);
            mLlNoLogin.setVisibility(View.GONE);
            mTvLogout.setVisibility(View.VISIBLE);

            ((UserInfoDisplayContract.UserInfoDisplayPresenter) presenter).loadUserInfo();
        }else{
            isLogin = false;

            // The logged-out branch shows the login prompt and hides the account block and logout
            // button, and it makes no request.
            mIvUserHeadImage.setImageResource(R.drawable.icon_mine_head_img);
            mClLogin.setVisibility(View.GONE);
            mLlNoLogin.setVisibility(View.VISIBLE);
            mTvLogout.setVisibility(View.GONE);
        }
    }

    /**
     * When logged out no request is made, so the spinner is stopped at once; otherwise it keeps
     * spinning until showUserInfo or requestFail stops it.
     */
    @Override
    public void onRefresh() {
        //接口重新请求获取个人信息
        if(isLogin) {
            ((UserInfoDisplayContract.UserInfoDisplayPresenter) presenter).loadUserInfo();
        }else{
            mSrlRefresh.setRefreshing(false);
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_personal_information,
            R.id.tv_bank_card, R.id.tv_copy_invite_code, R.id.tv_mine_order,
            R.id.tv_address, R.id.tv_about_us, R.id.tv_logout})
    public void onViewClicked(View view) {
        // Each case matches one id bound for clicks; the login-gated entries open LoginActivity
        // when isLogin is false.
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.tv_personal_information:
                if(isLogin){
                    startActivity(new Intent(context, UserInfoActivity.class));
                }else{
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_bank_card:
                if(isLogin){
                    // Reads the app-wide user info, not anything stored in this fragment; the call
                    // chain expects both the account and the user to be present.
                    if(App.getUserInfo().getAccount().getUser().isBandCard()){
                        startActivity(new Intent(context, MyBankCardActivity.class));
                    }else {
                        startActivity(new Intent(context, BindBankCardActivity.class));
                    }
                }else{
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_copy_invite_code:
                // Copies the invite code from the most recent showUserInfo.
                ClipboardUtils.copyText(inviteCode);
                ToastUtils.show("已复制到剪切板");
                break;
            // Switches the host's tab instead of starting an activity; getActivity is cast to
            // MainActivity, so the fragment must be hosted there.
            case R.id.tv_mine_order:
                if(isLogin){
                    ((MainActivity)getActivity()).changeTab(1);
                }else{
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_address:
                if(isLogin){
                    startActivity(new Intent(context, EditAddressActivity.class));
                }else{
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_about_us:
                // The app version is passed as a query parameter; for version 1.2.0 the page is
                // "aboutus.html?version=1.2.0".
                WebActivity.toWebActivity(context, "aboutus.html?version=" + AppUtils.getAppVersionName());
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Ends both indicators because this callback answers both the first load from onResume and
        // a pull refresh.
        dismissLoading();
        mSrlRefresh.setRefreshing(false);
        mTvMobile.setText(userInfoBean.getAccount().getUser().getAccount());
        inviteCode = userInfoBean.getAccount().getUser().getInvitationCode();
        // Shows the code with a label prefix, while inviteCode keeps the bare value for copying.
        mTvInviteCode.setText("邀请码：" + inviteCode);
    }

    @Override
    public void logoutSucc() {
        dismissLoading();
        // Clears both the in-memory cookie and the stored one, so the next onResume finds no
        // cookie and shows the logged-out layout.
        App.setCookie("");
        SpUtils.getInstance().remove("cookie");
        ToastUtils.show("退出登录成功");
        MainActivity.toMainActivity(context, 0);
    }

    @Override
    public void requestFail(String msg) {
        // Stops the spinner on failure as well, so a failed refresh does not keep spinning.
        super.requestFail(msg);
        mSrlRefresh.setRefreshing(false);
    }

    /**
     * 显示退出登录dialog
     */
    private void showLogoutDialog(){
        // Asks for confirmation first; only a click on the view with id tv_submit starts logout,
        // and any other view id does nothing here.
        CommonDialog.newInstance("确认退出登录吗？", "", "")
                .setMargins(43, true)
                .setOutCancel(false)
                .show(getChildFragmentManager())
                .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                    @Override
                    public void onViewClick(int viewId, Map<String, Object> params) {
                        if(viewId == R.id.tv_submit){
                            // The indicator shown here is dismissed in logoutSucc.
                            showLoading();
                            ((UserInfoDisplayContract.UserInfoDisplayPresenter) presenter).logout();
                        }
                    }
                });
    }

}
