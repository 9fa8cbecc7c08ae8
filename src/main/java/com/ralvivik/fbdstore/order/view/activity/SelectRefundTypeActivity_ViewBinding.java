/*
 * Binds the refund-type screen's views into the activity's fields. It also wires three of them,
 * the back icon and the two option rows, to the activity's single onViewClicked(View) handler.
 * Lookups start from either the window's decor view or a root the caller supplies, and each
 * required view must exist with the expected type or the lookup throws. unbind may run only once:
 * it clears the activity's fields, removes the three click listeners and drops the views it held
 * for that purpose.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class SelectRefundTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private SelectRefundTypeActivity target;

  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View viewIvBack;

  private View viewClOnlyRefundMoney;

  private View viewClRefundMoneyAndGoods;

  @UiThread
  public SelectRefundTypeActivity_ViewBinding(SelectRefundTypeActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRefundTypeActivity_ViewBinding(final SelectRefundTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler, so the activity must tell the sources apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mIvOnlyRefundMoney = Utils.findRequiredViewAsType(source, R.id.iv_only_refund_money, "field 'mIvOnlyRefundMoney'", ImageView.class);
    target.mTvOnlyRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_only_refund_money, "field 'mTvOnlyRefundMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_only_refund_money, "field 'mClOnlyRefundMoney' and method 'onViewClicked'");
    target.mClOnlyRefundMoney = Utils.castView(view, R.id.cl_only_refund_money, "field 'mClOnlyRefundMoney'", ConstraintLayout.class);
    viewClOnlyRefundMoney = view;
    // The option rows get the same debounced listener as the back icon, so quick repeated taps on
    // a row are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRefundMoneyAndGoods = Utils.findRequiredViewAsType(source, R.id.iv_refund_money_and_goods, "field 'mIvRefundMoneyAndGoods'", ImageView.class);
    target.mTvRefundMoneyAndGoods = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_and_goods, "field 'mTvRefundMoneyAndGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_refund_money_and_goods, "field 'mClRefundMoneyAndGoods' and method 'onViewClicked'");
    target.mClRefundMoneyAndGoods = Utils.castView(view, R.id.cl_refund_money_and_goods, "field 'mClRefundMoneyAndGoods'", ConstraintLayout.class);
    viewClRefundMoneyAndGoods = view;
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
    SelectRefundTypeActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call trips the check above.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mIvOnlyRefundMoney = null;
    target.mTvOnlyRefundMoney = null;
    target.mClOnlyRefundMoney = null;
    target.mIvRefundMoneyAndGoods = null;
    target.mTvRefundMoneyAndGoods = null;
    target.mClRefundMoneyAndGoods = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClOnlyRefundMoney.setOnClickListener(null);
    viewClOnlyRefundMoney = null;
    viewClRefundMoneyAndGoods.setOnClickListener(null);
    viewClRefundMoneyAndGoods = null;
  }
}
