/*
 * Binds TransactionRecordDetailActivity's nineteen view fields to views in a layout and sends
 * back-button clicks to its onViewClicked. The constructor looks up each id at once and fails fast
 * if a required view is missing or has the wrong class; the quoted field name appears in the
 * message. unbind reverses this: it clears the target reference, nulls every bound field and
 * removes the listener, so the activity must not touch those fields afterwards.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class TransactionRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private TransactionRecordDetailActivity target;

  /**
   * Holds the back button separately so unbind can clear its listener after the field on the
   * target is nulled.
   */
  private View ivBackView;

  @UiThread
  public TransactionRecordDetailActivity_ViewBinding(TransactionRecordDetailActivity target) {
    // Convenience form for activities: it searches the whole window decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordDetailActivity_ViewBinding(final TransactionRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is first found untyped because the same view serves both the cast field and
    // the listener. The message names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A debounced listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Every remaining view is required; if the layout lacks any of these ids, construction throws
    // and the activity gets no bindings.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvGoodsNameTip = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_tip, "field 'mTvGoodsNameTip'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mClGoodsName = Utils.findRequiredViewAsType(source, R.id.cl_goods_name, "field 'mClGoodsName'", ConstraintLayout.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mLlOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'mLlOrderNo'", LinearLayout.class);
    target.mTvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'mTvWithdrawAccount'", TextView.class);
    target.mLlWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_account, "field 'mLlWithdrawAccount'", LinearLayout.class);
    target.mTvRechargeAccount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_account, "field 'mTvRechargeAccount'", TextView.class);
    target.mLlRechargeAccount = Utils.findRequiredViewAsType(source, R.id.ll_recharge_account, "field 'mLlRechargeAccount'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mLlSerialNumber = Utils.findRequiredViewAsType(source, R.id.ll_serial_number, "field 'mLlSerialNumber'", LinearLayout.class);
    target.mLlTradingHour = Utils.findRequiredViewAsType(source, R.id.ll_trading_hour, "field 'mLlTradingHour'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws at the check above instead of
    // repeating the work.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvMoney = null;
    target.mTvStatus = null;
    target.mTvGoodsNameTip = null;
    target.mTvGoodsName = null;
    target.mClGoodsName = null;
    target.mTvOrderNo = null;
    target.mLlOrderNo = null;
    target.mTvWithdrawAccount = null;
    target.mLlWithdrawAccount = null;
    target.mTvRechargeAccount = null;
    target.mLlRechargeAccount = null;
    target.mTvTime = null;
    target.mTvSerialNumber = null;
    target.mLlSerialNumber = null;
    target.mLlTradingHour = null;

    // Detaching the listener drops the reference to the target activity that the anonymous class
    // holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
