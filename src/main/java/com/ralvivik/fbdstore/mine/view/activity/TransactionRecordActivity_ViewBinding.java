/*
 * Wires TransactionRecordActivity's annotated view fields to views found in a layout and routes
 * back-button clicks to its onViewClicked. Construction does every lookup at once and throws if a
 * required id is missing or has the wrong class. unbind nulls the fields and detaches the click
 * listener, and it may run only once per binding.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  private TransactionRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the back button.
   */
  private View ivBackView;

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", AutoSwipeRefreshView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener collapses rapid repeated taps, so a fast double tap yields a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // The target doubles as the bound flag: a second unbind finds null and throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mRvRecord = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
