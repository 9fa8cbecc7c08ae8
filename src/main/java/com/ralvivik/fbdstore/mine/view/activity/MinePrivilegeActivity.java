/*
 * Shows the user's progress through privilege authorization as a list of steps, a status line and
 * a submit button, all driven by callbacks from PrivilegePresenter through the LivingAuthContract
 * view interface. On creation the agreement flag and URL are loaded, and on every resume the step
 * list is reloaded. initDataSucc then counts the passed steps, chooses a status text and button
 * state, and feeds every entry except the last into the adapter. The presenter marks the current
 * step through currentAuthPosition, and only that row reacts to taps by opening its authorization
 * screen or, for liveness, asking for permissions and launching capture. A capture result is
 * uploaded through the presenter, and a successful upload triggers another reload.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.mine.MinePrivilegeAuthAdapter;
import com.ralvivik.fbdstore.authentication.view.AddressAuthActivity;
import com.ralvivik.fbdstore.authentication.view.AuthResultActivity;
import com.ralvivik.fbdstore.authentication.view.BankCardAuthActivity;
import com.ralvivik.fbdstore.authentication.view.IdCardAuthActivity;
import com.ralvivik.fbdstore.authentication.view.OperatorAuthFirstStepActivity;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.AgreementResultBean;
import com.ralvivik.fbdstore.entity.mine.PrivilegeDetailBean;
import com.ralvivik.fbdstore.mine.contract.LivingAuthContract;
import com.ralvivik.fbdstore.mine.presenter.PrivilegePresenter;
import com.ralvivik.fbdstore.shop.view.activity.PdfActivity;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MinePrivilegeActivity extends BaseActivity implements LivingAuthContract.LivingAuthView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_privilege_status)
    TextView mTvPrivilegeStatus;
    @BindView(R.id.rv_privilege)
    RecyclerView mRvPrivilege;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;//数据获取和使用协议

    /**
     * Created lazily in initDataSucc on the first successful list load, so it stays null until
     * then.
     */
    private MinePrivilegeAuthAdapter authAdapter;

    // 是否全部通过
    private boolean allAuthorized = false;
    // 是否部分通过
    private boolean someAuthorized = false;
    // 是否未拥有特权
    private boolean noPrivilege = true;
    /**
     * Result of the data-acquisition agreement query; it decides whether the agreement link opens
     * the stored PDF or the web page.
     */
    private boolean agreementChecked = false;
    private String agreementUrl = "";
    /**
     * Index of the step the presenter marks as current; only a tap on this row starts an
     * authorization.
     */
    private int authPosition;
    /**
     * Liveness code returned by the capture screen; the presenter reads it through getLivingFileId
     * when uploading.
     */
    private String livingCode;

    /**
     * Bound to this activity in initView; requestCameraPermission needs it to have been set.
     */
    private RxPermissions rxPermissions;
    /**
     * Requested together; RxPermissions emits true only when every one of them is granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the presenter under its contract type; every presenter call below casts the stored
     * base presenter back to LivingAuthContract.LivingAuthPresenter.
     */
    protected LivingAuthContract.LivingAuthPresenter newPresenter() {
        return new PrivilegePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_privilege;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("我的特权");

        // LinkMovementMethod is required for the ClickableSpan below to receive taps at all.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(new SpanUtils()
                .append("《数据获取和使用协议》\n").setForegroundColor(ContextCompat.getColor(context, R.color.colorD19B4A)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The fields read here are filled by getDataAcquisitionSucc, so the choice
                        // reflects the latest agreement query at tap time. When the agreement has
                        // been accepted, the stored agreement URL opens as a PDF. Otherwise a web
                        // page opens with the saved cookie as its authkey query value.
                        if (agreementChecked) {
                            PdfActivity.toPdfActivity(context, agreementUrl, "数据获取和使用协议");
                        } else {
                            String cookie = SpUtils.getInstance().getString("cookie");
                            WebActivity.toWebActivity(context, String.format("info_protocol.html?authkey=%s", cookie));
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the link colour set above but drops the default underline that
                        // ClickableSpan draws.
                        ds.setUnderlineText(false);
                    }
                })
                .append("您的数据信息，仅用于特权认证使用，不做任何其他用途。").setForegroundColor(ContextCompat.getColor(context, R.color.colorCCCCCC))
                .create());

        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        // The indicator is dismissed in getDataAcquisitionSucc once the agreement state arrives.
        showLoading();
        ((LivingAuthContract.LivingAuthPresenter) presenter).loadDataAcquisition();
    }

    @Override
    protected void onResume() {
        // Reloads the steps on every resume, so returning from any authorization screen refreshes
        // the statuses and the current position.
        super.onResume();
        ((LivingAuthContract.LivingAuthPresenter) presenter).initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 101 matches the liveness launch in requestCameraPermission, and only a
        // successful capture proceeds. The code must be stored before uploadLivingFile, because
        // the presenter reads it back through getLivingFileId.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            livingCode = data.getStringExtra("intent_living_code");
            showLoading();
            ((LivingAuthContract.LivingAuthPresenter) presenter).uploadLivingFile();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The indicator is dismissed in applySucc, which then opens the result screen.
                showLoading();
                ((LivingAuthContract.LivingAuthPresenter) presenter).applyAuth();
                break;
        }
    }

    private void requestCameraPermission() {
        // A new request is made on each tap of the liveness row. When both permissions are already
        // held, RxPermissions emits true without prompting, so capture starts immediately.
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean authorized) throws Exception {
                        if (authorized) {
                            startActivityForResult(new Intent(context, SilentLivenessActivity.class),
                                    101);
                        } else {
                            ToastUtils.show("请先获取照相机权限");
                        }
                    }
                });
    }

    private void initAdapter() {
        authAdapter = new MinePrivilegeAuthAdapter(new ArrayList<PrivilegeDetailBean>());
        mRvPrivilege.setLayoutManager(new LinearLayoutManager(context));
        mRvPrivilege.setAdapter(authAdapter);

        // Taps on any row other than authPosition are ignored. The item type picks the screen: 1
        // address, 2 ID card, 3 liveness capture, 4 bank card, 5 the operator flow. For types 1, 2
        // and 4, a status of 3 passes this class to the target screen, and any other status passes
        // null.
        authAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == authPosition) {
                    switch (authAdapter.getItem(position).getType()) {
                        case 1:
                            if (authAdapter.getItem(position).getStatus() == 3) {
                                AddressAuthActivity.toAddressAuthActivity(MinePrivilegeActivity.this.context, MinePrivilegeActivity.class);
                            } else {
                                AddressAuthActivity.toAddressAuthActivity(MinePrivilegeActivity.this.context, null);
                            }
                            break;
                        case 2:
                            if (authAdapter.getItem(position).getStatus() == 3) {
                                IdCardAuthActivity.toIdCardAuthActivity(MinePrivilegeActivity.this.context, MinePrivilegeActivity.class);
                            } else {
                                IdCardAuthActivity.toIdCardAuthActivity(MinePrivilegeActivity.this.context, null);
                            }
                            break;
                        case 3:
                            requestCameraPermission();
                            break;
                        case 4:
                            if (authAdapter.getItem(position).getStatus() == 3) {
                                BankCardAuthActivity.toBankCardAuthActivity(MinePrivilegeActivity.this.context, MinePrivilegeActivity.class);
                            } else {
                                BankCardAuthActivity.toBankCardAuthActivity(MinePrivilegeActivity.this.context, null);
                            }
                            break;
                        case 5:
                            MinePrivilegeActivity.this.startActivity(new Intent(MinePrivilegeActivity.this.context,
                                    OperatorAuthFirstStepActivity.class));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public String getLivingFileId() {
        return livingCode;
    }

    /**
     * Treats the last list entry as the application itself rather than a step: passed steps are
     * counted over the first size−1 entries, and the application status is read from index 5. A
     * step counts as passed when its status is 2. For example, six entries with the first five at
     * status 2 give authCount 5, which equals size−1, so allAuthorized is set. With three passed,
     * only someAuthorized is set. With none passed, noPrivilege is set.
     */
    @Override
    public void initDataSucc(List<PrivilegeDetailBean> list) {
        dismissLoading();

        // The flags are reset because this runs again after every reload and after a liveness
        // upload.
        allAuthorized = false;
        someAuthorized = false;
        noPrivilege = true;

        // 对是否全部认证通过计算
        int authCount = 0;

        // The loop stops before the last entry, so the application status never counts as a passed
        // step.
        for (int i = 0; i < list.size() - 1; i++) {
            if (list.get(i).getStatus() == 2) {
                authCount++;
                if (!someAuthorized) {
                    someAuthorized = true;
                }
            }

        }
        // With a single entry, both this and noPrivilege become true. noPrivilege is checked first
        // below, so its branch wins.
        if (authCount == list.size() - 1) {
            allAuthorized = true;
        } else {
            allAuthorized = false;
        }

        if (authCount == 0) {
            noPrivilege = true;
        } else {
            noPrivilege = false;
        }

        // UI刷新
        if (noPrivilege) {
            // 未拥有特权
            mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvPrivilegeStatus.setText("您还未拥有特权，点击第一张图片开始认证吧");
            mTvPrivilegeStatus.setTextColor(ContextCompat.getColor(context, R.color.color333333));

            // Submit stays disabled and uses the lighter colour until every step has passed.
            mTvSubmit.setEnabled(false);

            mTvSubmit.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                    .useShape();
            mTvSubmit.setVisibility(View.VISIBLE);
        } else if (allAuthorized) {
            // 已认证
            switch (list.get(5).getStatus()) {
                // In the all-passed view, the application status decides the result. 0 (not
                // applied) enables submit, 1 (under review) hides it, and 2 (approved) shows the
                // credit limit. 3 (expired) re-enables submit, and 4 (rejected) shows a waiting
                // countdown. Any other status leaves the status text as it was.
                case 0:
                    // 未申请
                    mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mTvPrivilegeStatus.setTextColor(ContextCompat.getColor(context, R.color.color333333));
                    mTvPrivilegeStatus.setText("您还未拥有特权，快去完成申请吧！");

                    mTvSubmit.setEnabled(true);

                    mTvSubmit.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .useShape();
                    mTvSubmit.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // 审核中
                    mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_privilege_appling), null, null, null);
                    mTvPrivilegeStatus.setTextColor(ContextCompat.getColor(context, R.color.color333333));
                    mTvPrivilegeStatus.setText("您的先买后付特权申请正在审核中...");

                    mTvSubmit.setVisibility(View.GONE);
                    break;
                case 2:
                    // 成功
                    mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // The credit limit comes from the cached user account in App, is formatted by
                    // MoneyUtils, and is drawn in the accent colour after the plain-coloured
                    // prefix.
                    mTvPrivilegeStatus.setText(new SpanUtils()
                            .append("恭喜您拥有先买后付特权，您的先买后付授信额度为")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                            .append(MoneyUtils.formatMoney(App.getUserInfo().getAccount().getUser().getTotalCreditLimit()) + "元")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .create());

                    mTvSubmit.setVisibility(View.GONE);
                    break;
                case 3:
                    // 失败
                    mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_privilege_apply_fail), null, null, null);
                    mTvPrivilegeStatus.setTextColor(ContextCompat.getColor(context, R.color.colorFF2A2A));
                    mTvPrivilegeStatus.setText("您的特权已失效，重新认证后继续享受您的先买后付特权");

                    mTvSubmit.setEnabled(true);

                    mTvSubmit.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .useShape();
                    mTvSubmit.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // 被驳回
                    long certificationDate = list.get(5).getCertificationDate();
                    // Days remaining of a 90-day wait, using integer division that truncates
                    // partial days. For example, a certification date 10.5 days ago gives 90 − 10
                    // = 80.
                    long day = 90 - ((System.currentTimeMillis() - certificationDate) / 1000 / 60 / 60 / 24);

                    mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_privilege_apply_fail), null, null, null);
                    mTvPrivilegeStatus.setTextColor(ContextCompat.getColor(context, R.color.colorFF2A2A));
                    mTvPrivilegeStatus.setText("您的特权申请未通过审核，请于" + day + "天后重新申请");

                    // Submit stays disabled while the rejection wait is shown.
                    mTvSubmit.setEnabled(false);

                    mTvSubmit.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                            .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                            .useShape();
                    mTvSubmit.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (someAuthorized && !allAuthorized) {
            // Partial progress: an application status of 3 shows the expired message asking for
            // re-authorization in order, and any other status shows the generic prompt. Submit is
            // disabled in both cases.
            if (list.get(5).getStatus() == 3) {
                mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_privilege_apply_fail), null, null, null);
                mTvPrivilegeStatus.setTextColor(ContextCompat.getColor(context, R.color.colorFF2A2A));
                mTvPrivilegeStatus.setText("您的特权已失效，请按图示先后顺序重新认证后继续享受您的先买后付特权");
            } else {
                mTvPrivilegeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mTvPrivilegeStatus.setTextColor(ContextCompat.getColor(context, R.color.color333333));
                mTvPrivilegeStatus.setText("您还未拥有特权，快去完成认证吧！");
            }

            mTvSubmit.setEnabled(false);

            mTvSubmit.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                    .useShape();
            mTvSubmit.setVisibility(View.VISIBLE);
        }

        // The adapter must exist before setNewData below, so it is built when the first data
        // arrives.
        if (authAdapter == null) {
            initAdapter();
        }
        // Works on a copy, so removing the last entry leaves the presenter's list unchanged.
        List<PrivilegeDetailBean> newData = new ArrayList<>(list);

        // 最后一项不显示在列表中
        newData.remove(newData.size() - 1);
        // Only the step entries become rows, so row positions match the step indices used by
        // authPosition.
        authAdapter.setNewData(newData);
    }

    /**
     * Called by the presenter to mark the step to do next. The index is stored for the tap filter
     * and the row is highlighted through the adapter.
     */
    @Override
    public void currentAuthPosition(int position) {
        authPosition = position;
        authAdapter.setSelectedPosition(position);
    }

    /**
     * Only stores the agreement state; the link's click handler reads these fields when tapped, so
     * nothing is redrawn here.
     */
    @Override
    public void getDataAcquisitionSucc(AgreementResultBean result) {
        dismissLoading();

        agreementChecked = result.isAgreement();
        agreementUrl = result.getAgreementUrl();

    }

    /**
     * After the liveness upload succeeds, the step list is reloaded so the statuses and current
     * position reflect it.
     */
    @Override
    public void livingAuthSucc() {
        dismissLoading();

        ((LivingAuthContract.LivingAuthPresenter) presenter).initData();
    }

    /**
     * Submitting the application leads to the result screen; this activity stays on the stack
     * beneath it.
     */
    @Override
    public void applySucc() {
        dismissLoading();
        startActivity(new Intent(context, AuthResultActivity.class));
    }

    /**
     * With isSingle, CLEAR_TOP plus SINGLE_TOP reuses an existing instance in the task and closes
     * the activities above it instead of stacking a new copy.
     */
    public static void toMinePrivilegeActivity(Context context, boolean isSingle) {
        Intent intent = new Intent(context, MinePrivilegeActivity.class);
        if (isSingle) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }
}
