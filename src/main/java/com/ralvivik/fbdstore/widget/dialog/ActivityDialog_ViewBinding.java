/*
 * Connects ActivityDialog's view fields to the views in its inflated layout and routes clicks on
 * the join text and the close icon to onViewClicked. Each lookup is required, so a layout lacking
 * one of these IDs fails during construction with a message naming the field. unbind reverses all
 * of this and may run only once.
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

import com.shop.fbdstore.R;

public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View viewTvJoin;

  private View viewIvClose;

  @UiThread
  public ActivityDialog_ViewBinding(final ActivityDialog target, View source) {
    this.target = target;

    View view;
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    viewTvJoin = view;
    // A debounced listener, so rapid repeated taps are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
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
    ActivityDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mTvJoin = null;
    target.mIvClose = null;

    // Detaching the listeners stops these views from calling back into a dialog whose fields have
    // just been set to null.
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
