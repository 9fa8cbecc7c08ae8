/*
 * Looks up every view of the order payment layout, casts it and stores it in the matching
 * OrderPayActivity field. Clicks on five views go to the activity's onViewClicked: the back icon,
 * the pay-method label, the bank card option, the balance option and the submit button. Each of
 * these views is also saved here so unbind can detach its listener after clearing the activity's
 * fields. unbind works once per binding.
 */
package com.ralvivik.fbdstore.order.view.activity;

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

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null as the already-cleared marker.
   */
  private OrderPayActivity target;

  /**
   * One saved view per clickable id; these are the only references unbind can still use once the
   * activity fields are nulled.
   */
  private View ivBackView;

  private View tvPayWayView;

  private View tvBankPayView;

  private View tvBalancePayView;

  private View tvSubmitView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searches the decor view, so the layout must already be set; otherwise the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A tap that arrives before an earlier debounced tap has been handled is ignored, which also
    // applies to the submit button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Here the right-hand text gets no click listener, so taps on it reach no handler from this
    // binding.
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'mTvTitleGoodsName'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvOverdueFine = Utils.findRequiredViewAsType(source, R.id.tv_overdue_fine, "field 'mTvOverdueFine'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mLlOrderPayData = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_data, "field 'mLlOrderPayData'", LinearLayout.class);
    // The pay-method label both shows the chosen method and, when clicked, toggles the option
    // list.
    view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay' and method 'onViewClicked'");
    target.mTvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    tvPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_pay, "field 'mTvBankPay' and method 'onViewClicked'");
    target.mTvBankPay = Utils.castView(view, R.id.tv_bank_pay, "field 'mTvBankPay'", TextView.class);
    tvBankPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_pay, "field 'mTvBalancePay' and method 'onViewClicked'");
    target.mTvBalancePay = Utils.castView(view, R.id.tv_balance_pay, "field 'mTvBalancePay'", TextView.class);
    tvBalancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSelectBuyWay = Utils.findRequiredViewAsType(source, R.id.ll_select_buy_way, "field 'mLlSelectBuyWay'", LinearLayout.class);
    target.mTvBankCardMessage = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_message, "field 'mTvBankCardMessage'", TextView.class);
    target.mClBankPay = Utils.findRequiredViewAsType(source, R.id.cl_bank_pay, "field 'mClBankPay'", ConstraintLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mClBalancePay = Utils.findRequiredViewAsType(source, R.id.cl_balance_pay, "field 'mClBalancePay'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    // Cast to SuperTextView; a view of any other type under this id makes castView throw.
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'mTvDiscounts'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvTitleGoodsName = null;
    target.mTvGoodsName = null;
    target.mTvOrderNo = null;
    target.mTvOrderMoney = null;
    target.mTvOverdueFine = null;
    target.mTvTotal = null;
    target.mLlOrderPayData = null;
    target.mTvPayWay = null;
    target.mTvBankPay = null;
    target.mTvBalancePay = null;
    target.mLlSelectBuyWay = null;
    target.mTvBankCardMessage = null;
    target.mClBankPay = null;
    target.mTvBalance = null;
    target.mClBalancePay = null;
    target.mTvSubmit = null;
    target.mTvDiscounts = null;
    target.mTvTotalMoney = null;

    // Detaching through the saved views also drops each listener's reference to the activity,
    // whose fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayWayView.setOnClickListener(null);
    tvPayWayView = null;
    tvBankPayView.setOnClickListener(null);
    tvBankPayView = null;
    tvBalancePayView.setOnClickListener(null);
    tvBalancePayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
