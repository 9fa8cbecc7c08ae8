/*
 * Binds each view field of BankDeferActivity to the view with the matching id and sends taps on
 * the back icon, the send-code button and the submit button to onViewClicked. The constructor does
 * every lookup and cast at once and keeps the three clickable views. unbind uses them to detach
 * the listeners, nulls every bound field, and clears target so that a second unbind throws.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class BankDeferActivity_ViewBinding implements Unbinder {
  /**
   * target is null after unbind, and unbind uses that as its already-cleared marker.
   */
  private BankDeferActivity target;

  private View ivBackView;

  /**
   * The send-code view is kept only so that unbind can remove its listener.
   */
  private View tvSendMobileCodeView;

  private View tvSubmitView;

  @UiThread
  public BankDeferActivity_ViewBinding(BankDeferActivity target) {
    // Lookups start from the window's decor view, so this must run after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankDeferActivity_ViewBinding(final BankDeferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // All three clickable views forward to the one onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOriginalPayDate = Utils.findRequiredViewAsType(source, R.id.tv_original_pay_date, "field 'mTvOriginalPayDate'", TextView.class);
    target.mTvDeferPayDate = Utils.findRequiredViewAsType(source, R.id.tv_defer_pay_date, "field 'mTvDeferPayDate'", TextView.class);
    target.mLlOrderDeferData = Utils.findRequiredViewAsType(source, R.id.ll_order_defer_data, "field 'mLlOrderDeferData'", LinearLayout.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode' and method 'onViewClicked'");
    // The send-code view is cast to SuperTextView, the type that the activity's countdown uses to
    // change its colour and text.
    target.mTvSendMobileCode = Utils.castView(view, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode'", SuperTextView.class);
    tvSendMobileCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    // The submit view is also cast to SuperTextView, matching the field's declared type.
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankDeferActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each field is nulled so the activity no longer holds references to the views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvOrderNo = null;
    target.mTvOriginalPayDate = null;
    target.mTvDeferPayDate = null;
    target.mLlOrderDeferData = null;
    target.mTvMobile = null;
    target.mEtCode = null;
    target.mTvSendMobileCode = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous classes that captured the final target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendMobileCodeView.setOnClickListener(null);
    tvSendMobileCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
