/*
 * Binds CommonDialog's title, content, divider and both button views from its layout, and forwards
 * clicks on cancel and submit to onViewClicked through debounced listeners. Every lookup is
 * required, so a layout lacking one of these IDs fails during construction with a message naming
 * the field. unbind clears every field and listener, and a second call throws.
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

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View viewTvCancel;

  private View viewTvSubmit;

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // Title and content have no click handler, so they are only looked up and cast to TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Kept as a plain View first so the same reference can be cast into the field, stored for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is stored as a plain View, with no cast and no listener.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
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
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCancel = null;
    target.mViewLine = null;
    target.mTvSubmit = null;

    // Removing the listeners keeps these views from calling onViewClicked on a dialog whose fields
    // are now null.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
