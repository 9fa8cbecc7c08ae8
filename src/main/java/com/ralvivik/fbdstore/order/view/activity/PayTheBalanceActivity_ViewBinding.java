/*
 * Binds PayTheBalanceActivity's toolbar views. The constructor looks up the back icon, title,
 * right text and toolbar under a root view, assigns them to the activity's package-visible fields
 * and routes back-icon clicks to onViewClicked. unbind clears those four fields and the listener.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class PayTheBalanceActivity_ViewBinding implements Unbinder {
  private PayTheBalanceActivity mTarget;

  private View mIvBackView;

  @UiThread
  public PayTheBalanceActivity_ViewBinding(PayTheBalanceActivity target) {
    // The decor view holds these views only once the activity's layout is set, so binding must
    // come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTheBalanceActivity_ViewBinding(final PayTheBalanceActivity target, View source) {
    mTarget = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // Debounced, so rapid repeated taps on the back icon produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTheBalanceActivity target = mTarget;
    // Calling unbind twice throws, because the first call clears mTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;

    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
