/*
 * Binds PrivilegeAllAuthDialog's content, cancel and confirm views from the layout, and sends
 * clicks on cancel and confirm to onViewClicked. unbind nulls the three fields, detaches both
 * listeners and throws if called twice.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;

public class PrivilegeAllAuthDialog_ViewBinding implements Unbinder {
  private PrivilegeAllAuthDialog target;

  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public PrivilegeAllAuthDialog_ViewBinding(PrivilegeAllAuthDialog target, View source) {
    this.target = target;

    View view;
    // Content only displays text, so it is assigned without a listener or a kept reference.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Throws at bind time if the layout has no tv_cancel view. The description names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops rapid repeated taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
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
    PrivilegeAllAuthDialog target = this.target;
    // Catches a repeated unbind, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;

    // The kept views are needed here, because the dialog's own fields were nulled just above.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
