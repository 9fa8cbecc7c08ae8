/*
 * Connects FillLogisticsInfoActivity's seven view fields to views found under a root, and routes
 * taps on the back icon and the submit button to onViewClicked. Every lookup is required, so a
 * missing id or a view of another class ends the constructor with an exception. References to the
 * two clickable views are kept so unbind can detach their listeners after clearing the activity's
 * fields. unbind refuses to run twice.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class FillLogisticsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private FillLogisticsInfoActivity target;

  /**
   * Kept only so unbind can clear its click listener, as is the submit view below.
   */
  private View viewIvBack;

  private View viewTvSubmit;

  @UiThread
  public FillLogisticsInfoActivity_ViewBinding(FillLogisticsInfoActivity target) {
    // Binds against the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillLogisticsInfoActivity_ViewBinding(final FillLogisticsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mEtLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.et_logistics_company_name, "field 'mEtLogisticsCompanyName'", EditText.class);
    target.mEtLogisticsNo = Utils.findRequiredViewAsType(source, R.id.et_logistics_no, "field 'mEtLogisticsNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    viewTvSubmit = view;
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
    FillLogisticsInfoActivity target = this.target;
    // Fails when called a second time, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mEtLogisticsCompanyName = null;
    target.mEtLogisticsNo = null;
    target.mTvSubmit = null;

    // Listeners are removed after the fields are cleared so the views stop holding the activity
    // through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
