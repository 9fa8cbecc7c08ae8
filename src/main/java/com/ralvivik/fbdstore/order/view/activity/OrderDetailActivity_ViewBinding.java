/*
 * Looks up each view of the order detail layout by id, casts it to the declared type and stores it
 * in the matching field of an OrderDetailActivity. Clicks on the back icon and on the right-hand
 * toolbar text are both routed to the activity's onViewClicked. Every lookup is required, so the
 * layout must already be in place when the constructor runs, or it fails on the first missing id.
 * unbind reverses the work, clearing the fields and detaching both listeners, and may be called
 * only once per binding.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind sets it to null, and that null
   * is what marks the binding as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * The back icon is kept apart from the activity field so unbind can still remove its click
   * listener after the field has been nulled.
   */
  private View ivBackView;

  /**
   * Kept for the same reason as ivBackView, for the right-hand toolbar text.
   */
  private View tvRightTextView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when no view has
    // the id; castView below throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share this handler, which has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one call; a missing or mistyped id stops
    // binding with an exception, and the fields after it stay unset.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'mTvRightText' and method 'onViewClicked'");
    target.mTvRightText = Utils.castView(view, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvBankCardCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_code, "field 'mTvBankCardCode'", TextView.class);
    target.mTvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'mTvGoodsNo'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_serial_number, "field 'mTvOrderSerialNumber'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'mTvPayDate'", TextView.class);
    target.mTvDefaultDay = Utils.findRequiredViewAsType(source, R.id.tv_default_day, "field 'mTvDefaultDay'", TextView.class);
    target.mLlDefaultDay = Utils.findRequiredViewAsType(source, R.id.ll_default_day, "field 'mLlDefaultDay'", LinearLayout.class);
    target.mTvLateFees = Utils.findRequiredViewAsType(source, R.id.tv_late_fees, "field 'mTvLateFees'", TextView.class);
    target.mLlLateFees = Utils.findRequiredViewAsType(source, R.id.ll_late_fees, "field 'mLlLateFees'", LinearLayout.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mLlUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'mLlUserinfo'", LinearLayout.class);
    target.mLlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'mLlGoodsInfo'", LinearLayout.class);
    target.mLlPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'mLlPayInfo'", LinearLayout.class);
    target.mTvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'mTvTitleGoodsName'", TextView.class);
    target.mTvPickupType = Utils.findRequiredViewAsType(source, R.id.tv_pickup_type, "field 'mTvPickupType'", TextView.class);
    target.mTvPayDateTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_date_tip, "field 'mTvPayDateTip'", TextView.class);
    target.mLlPayDate = Utils.findRequiredViewAsType(source, R.id.ll_pay_date, "field 'mLlPayDate'", LinearLayout.class);
    target.mLlDeferNum = Utils.findRequiredViewAsType(source, R.id.ll_defer_num, "field 'mLlDeferNum'", LinearLayout.class);
    target.mTvDeferNum = Utils.findRequiredViewAsType(source, R.id.tv_defer_num, "field 'mTvDeferNum'", TextView.class);
    target.mLlPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'mLlPayMethod'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call is caught by the check above.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvIdCard = null;
    target.mTvBankCardCode = null;
    target.mTvGoodsNo = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNum = null;
    target.mTvGoodsPrice = null;
    target.mTvPayMethod = null;
    target.mTvOrderDate = null;
    target.mTvOrderStatus = null;
    target.mTvOrderSerialNumber = null;
    target.mTvPayMoney = null;
    target.mTvPayDate = null;
    target.mTvDefaultDay = null;
    target.mLlDefaultDay = null;
    target.mTvLateFees = null;
    target.mLlLateFees = null;
    target.mTvTotalMoney = null;
    target.mLlUserinfo = null;
    target.mLlGoodsInfo = null;
    target.mLlPayInfo = null;
    target.mTvTitleGoodsName = null;
    target.mTvPickupType = null;
    target.mTvPayDateTip = null;
    target.mLlPayDate = null;
    target.mLlDeferNum = null;
    target.mTvDeferNum = null;
    target.mLlPayMethod = null;

    // The listeners are detached through the saved views because target.mIvBack and
    // target.mTvRightText are already null at this point; this also drops each listener's
    // reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
