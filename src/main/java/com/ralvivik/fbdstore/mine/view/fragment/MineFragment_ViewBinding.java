/*
 * Binds the personal tab's views into MineFragment's fields and sends clicks on eight menu views
 * to its onViewClicked handler. The constructor finds each view by id under the given root and
 * casts it to the field's declared type. Each clickable view gets a debounced listener and is also
 * kept in a field here. unbind nulls the fragment's fields and detaches the listeners, and a
 * second unbind call is rejected. Binding has to happen after the fragment's layout is inflated
 * and before the fragment reads any of its view fields.
 */
package com.ralvivik.fbdstore.mine.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * The clickable views are kept separately from the fragment's fields so unbind can still reach
   * them after those fields are nulled.
   */
  private View viewTvLogin;

  private View viewTvCopyInviteCode;

  private View viewTvPersonalInformation;

  private View viewTvBankCard;

  private View viewTvMineOrder;

  private View viewTvAddress;

  private View viewTvAboutUs;

  private View viewTvLogout;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mIvUserHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_user_head_image, "field 'mIvUserHeadImage'", CircleImageView.class);
    // Each clickable view is found once, cast into the fragment field, and then reused as the
    // listener holder, which keeps the field and the listener on the same view.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", SuperTextView.class);
    viewTvLogin = view;
    // The debounced listener drops a repeat click that arrives before the debounce resets, so a
    // double tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'mLlNoLogin'", LinearLayout.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    // The copy action shares onViewClicked with the navigation entries; the fragment tells them
    // apart with its switch on view id.
    view = Utils.findRequiredView(source, R.id.tv_copy_invite_code, "field 'mTvCopyInviteCode' and method 'onViewClicked'");
    target.mTvCopyInviteCode = Utils.castView(view, R.id.tv_copy_invite_code, "field 'mTvCopyInviteCode'", TextView.class);
    viewTvCopyInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'mClLogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_information, "field 'mTvPersonalInformation' and method 'onViewClicked'");
    target.mTvPersonalInformation = Utils.castView(view, R.id.tv_personal_information, "field 'mTvPersonalInformation'", TextView.class);
    viewTvPersonalInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'mTvBankCard' and method 'onViewClicked'");
    target.mTvBankCard = Utils.castView(view, R.id.tv_bank_card, "field 'mTvBankCard'", TextView.class);
    viewTvBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_order, "field 'mTvMineOrder' and method 'onViewClicked'");
    target.mTvMineOrder = Utils.castView(view, R.id.tv_mine_order, "field 'mTvMineOrder'", TextView.class);
    viewTvMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs' and method 'onViewClicked'");
    target.mTvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'", TextView.class);
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", SuperTextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout is bound after the clickable views, but all fields are assigned before
    // the constructor returns, so field order here does not matter to the fragment.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if a later step throws, any further unbind call is
    // rejected.
    this.target = null;

    target.mIvUserHeadImage = null;
    target.mTvLogin = null;
    target.mLlNoLogin = null;
    target.mTvMobile = null;
    target.mTvInviteCode = null;
    target.mTvCopyInviteCode = null;
    target.mClLogin = null;
    target.mTvPersonalInformation = null;
    target.mTvBankCard = null;
    target.mTvMineOrder = null;
    target.mTvAddress = null;
    target.mTvAboutUs = null;
    target.mTvLogout = null;
    target.mSrlRefresh = null;

    // Detaching the listeners drops their references to the fragment, so views that outlive this
    // binding do not keep it reachable.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvCopyInviteCode.setOnClickListener(null);
    viewTvCopyInviteCode = null;
    viewTvPersonalInformation.setOnClickListener(null);
    viewTvPersonalInformation = null;
    viewTvBankCard.setOnClickListener(null);
    viewTvBankCard = null;
    viewTvMineOrder.setOnClickListener(null);
    viewTvMineOrder = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
