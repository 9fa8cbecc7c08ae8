/*
 * Connects OrderPayResultActivity to its layout. The constructor finds each required view by id
 * under a root view, casts it to the field's type and stores it in the activity's package-visible
 * fields, then wires the back icon to onViewClicked. unbind undoes this: it nulls every field and
 * detaches the click listener, so the views no longer reference the activity. The constructor must
 * run after the layout is inflated, and unbind may run only once.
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

public class OrderPayResultActivity_ViewBinding implements Unbinder {
  private OrderPayResultActivity mTarget;

  private View mIvBackView;

  @UiThread
  public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target) {
    // Uses the window's decor view as the search root, so the content view has to be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayResultActivity_ViewBinding(final OrderPayResultActivity target, View source) {
    mTarget = target;

    View view;
    // If the id is missing from the layout, the error message names this description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind can remove the listener later.
    mIvBackView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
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
    OrderPayResultActivity target = mTarget;
    // A second unbind finds mTarget already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvPayStatus = null;
    target.mTvTitleGoodsName = null;
    target.mTvGoodsName = null;
    target.mTvOrderNo = null;
    target.mTvPayMoney = null;
    target.mTvPaymentAccount = null;
    target.mTvPayTime = null;
    target.mTvSerialNumber = null;

    // The anonymous listener holds the target, so clearing it removes the last link from the view
    // back to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
