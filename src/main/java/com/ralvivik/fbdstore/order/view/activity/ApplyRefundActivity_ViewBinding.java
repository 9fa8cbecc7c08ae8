/*
 * Binds each view field of ApplyRefundActivity to the view with the matching id and sends taps on
 * the back icon and the submit button to onViewClicked. The constructor does all lookups and casts
 * at once and keeps the two clickable views. unbind later uses them to detach the listeners, nulls
 * every bound field, and clears target so that a second unbind fails.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * target is null after unbind, and unbind uses that as its already-cleared marker.
   */
  private ApplyRefundActivity target;

  /**
   * The back view is kept only so that unbind can remove its click listener.
   */
  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // This looks views up from the window's whole decor view, so it must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and raises an error that uses the
    // description if it is not.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Both clickable views forward to the same onViewClicked, and that method tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduction, "field 'mTvGoodsIntroduction'", TextView.class);
    target.mTvRefundMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_title, "field 'mTvRefundMoneyTitle'", TextView.class);
    target.mTvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'mTvRefundTip'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundTo = Utils.findRequiredViewAsType(source, R.id.tv_refund_to, "field 'mTvRefundTo'", TextView.class);
    // The submit view is bound the same way as the back icon: look it up, cast it, keep it and
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'mEtRefundReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each field is nulled so the activity no longer holds references to the views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsIntroduction = null;
    target.mTvRefundMoneyTitle = null;
    target.mTvRefundTip = null;
    target.mTvRefundMoney = null;
    target.mTvRefundTo = null;
    target.mTvSubmit = null;
    target.mEtRefundReason = null;

    // Removing the listeners also drops the anonymous classes that captured the final target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
