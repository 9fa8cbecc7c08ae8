/*
 * Binds DeferResultActivity's toolbar and result labels into its fields and sends clicks on the
 * back icon to the activity's no-argument onViewClicked. The back icon is the only clickable view,
 * so it is the only view kept for listener removal. unbind clears the fields and that listener,
 * and it may run only once.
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

public class DeferResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, which is how a repeated call is detected.
   */
  private DeferResultActivity target;

  /**
   * Stored so unbind can remove the back icon's listener after the activity's field has been
   * nulled.
   */
  private View ivBackView;

  @UiThread
  public DeferResultActivity_ViewBinding(DeferResultActivity target) {
    // The root is the window's decor view, so ids anywhere in the activity's window are found; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeferResultActivity_ViewBinding(final DeferResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with the quoted text naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view argument because only this one view is routed to
        // it.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    // Each lookup both finds and type-checks the view, so a widget of another class under one of
    // these ids fails here rather than on first use.
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvDeferPayDate = Utils.findRequiredViewAsType(source, R.id.tv_defer_pay_date, "field 'mTvDeferPayDate'", TextView.class);
    target.mTvDeferNum = Utils.findRequiredViewAsType(source, R.id.tv_defer_num, "field 'mTvDeferNum'", TextView.class);
    target.mTvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'mTvTitleGoodsName'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mTvSerialNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is read into a local first, so the fields below can still be cleared after the
    // binding marks itself unbound.
    DeferResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvPayStatus = null;
    target.mTvDeferPayDate = null;
    target.mTvDeferNum = null;
    target.mTvTitleGoodsName = null;
    target.mTvGoodsName = null;
    target.mTvOrderNo = null;
    target.mTvPayMoney = null;
    target.mTvPaymentAccount = null;
    target.mTvPayTime = null;
    target.mTvSerialNumber = null;

    // The listener holds the activity, so removing it breaks the view's reference back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
