/*
 * Binds PrivilegeAuthenticationDialog's close, content and submit views, casting submit to
 * SuperTextView, and sends clicks on close and submit to onViewClicked. unbind clears the three
 * fields and both listeners, and throws if called twice.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;

public class PrivilegeAuthenticationDialog_ViewBinding implements Unbinder {
  private PrivilegeAuthenticationDialog target;

  private View viewIvClose;

  private View viewTvSubmit;

  @UiThread
  public PrivilegeAuthenticationDialog_ViewBinding(PrivilegeAuthenticationDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no iv_close view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    // The cast fails if tv_submit is not a SuperTextView, since the dialog calls setCenterString
    // on it.
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    viewTvSubmit = view;
    // A debouncing listener, so a quick double tap cannot launch the bank card screen twice.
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
    PrivilegeAuthenticationDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvContent = null;
    target.mTvSubmit = null;

    // The listeners are removed through the kept views, because the dialog's fields are already
    // null.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
