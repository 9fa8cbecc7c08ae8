/*
 * Binds the views of DeferPayActivity's layout into the activity's fields and routes clicks on
 * five of them (back icon, pay-way row, bank pay, balance pay and submit) to the activity's single
 * onViewClicked(View), which tells them apart by the view it receives. The constructor must run
 * after the activity's content view is set, because every lookup here is required. unbind reverses
 * the work once by nulling the activity's view fields and detaching the five listeners, and a
 * second call throws.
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

public class DeferPayActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; the first unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private DeferPayActivity target;

  /**
   * Clickable views are kept in fields of this binding, apart from the activity's own fields, so
   * unbind can still remove their listeners after the activity's fields are nulled.
   */
  private View ivBackView;

  private View tvPayWayView;

  private View tvBankPayView;

  private View tvBalancePayView;

  private View tvSubmitView;

  @UiThread
  public DeferPayActivity_ViewBinding(DeferPayActivity target) {
    // Lookups start from the window's decor view, so an id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeferPayActivity_ViewBinding(final DeferPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail at once, with the quoted text naming the field and
    // method in the error, instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, so a layout that
    // puts another widget type under this id fails here.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread runs its re-enable step,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one handler on the activity serve all five clickable views by checking
        // the view's id.
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOriginalPayDate = Utils.findRequiredViewAsType(source, R.id.tv_original_pay_date, "field 'mTvOriginalPayDate'", TextView.class);
    target.mTvDeferPayDate = Utils.findRequiredViewAsType(source, R.id.tv_defer_pay_date, "field 'mTvDeferPayDate'", TextView.class);
    target.mLlOrderDeferData = Utils.findRequiredViewAsType(source, R.id.ll_order_defer_data, "field 'mLlOrderDeferData'", LinearLayout.class);
    target.mTvDeferMoney = Utils.findRequiredViewAsType(source, R.id.tv_defer_money, "field 'mTvDeferMoney'", TextView.class);
    // The pay-way row follows the same steps as the back icon: it is stored on the activity, kept
    // here for unbinding, and wired to the shared handler.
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
    // The layout must declare tv_submit as a SuperTextView, or the cast check fails here.
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    tvSubmitView = view;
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
    // The activity is copied into a local before the field is cleared, so the rest of the method
    // still has it while this binding already counts as unbound.
    DeferPayActivity target = this.target;
    if (target == null) {
      // A second unbind lands here because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field means the activity no longer refers to views of a layout that is
    // being torn down.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvOrderNo = null;
    target.mTvOriginalPayDate = null;
    target.mTvDeferPayDate = null;
    target.mLlOrderDeferData = null;
    target.mTvDeferMoney = null;
    target.mTvPayWay = null;
    target.mTvBankPay = null;
    target.mTvBalancePay = null;
    target.mLlSelectBuyWay = null;
    target.mTvBankCardMessage = null;
    target.mClBankPay = null;
    target.mTvBalance = null;
    target.mClBalancePay = null;
    target.mTvSubmit = null;

    // Each listener captures the activity, so clearing it removes the path from the view back to
    // the activity.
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
