/*
 * Binds RefundResultActivity's views. The constructor resolves each required id under a root view,
 * casts it to the field's declared type and writes it into the activity's package-visible fields,
 * then hooks the back icon to onViewClicked through a debounced listener. unbind reverses every
 * assignment and removes the listener, throwing if it has already run. Layout ids, field types and
 * this class must change together, because a missing id or a wrong widget type fails at bind time.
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

public class RefundResultActivity_ViewBinding implements Unbinder {
  private RefundResultActivity mTarget;

  private View mIvBackView;

  @UiThread
  public RefundResultActivity_ViewBinding(RefundResultActivity target) {
    // Delegates with the window's decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundResultActivity_ViewBinding(final RefundResultActivity target, View source) {
    mTarget = target;

    View view;
    // Fetched first as a plain View because the same object is both cast into mIvBack and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // A quick second tap is ignored, so one double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundTo = Utils.findRequiredViewAsType(source, R.id.tv_refund_to, "field 'mTvRefundTo'", TextView.class);
    target.mTvRefundStatusMessage = Utils.findRequiredViewAsType(source, R.id.tv_refund_status_message, "field 'mTvRefundStatusMessage'", TextView.class);
    target.mTvLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company_name, "field 'mTvLogisticsCompanyName'", TextView.class);
    // The logistics rows bind as LinearLayout; if the layout uses another container type, the cast
    // fails here.
    target.mLlLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.ll_logistics_company, "field 'mLlLogisticsCompany'", LinearLayout.class);
    target.mTvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'mTvLogisticsNo'", TextView.class);
    target.mLlLogisticsNo = Utils.findRequiredViewAsType(source, R.id.ll_logistics_no, "field 'mLlLogisticsNo'", LinearLayout.class);
    target.mIvStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status_img, "field 'mIvStatusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundResultActivity target = mTarget;
    // mTarget also serves as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvOrderNo = null;
    target.mTvRefundMoney = null;
    target.mTvRefundTo = null;
    target.mTvRefundStatusMessage = null;
    target.mTvLogisticsCompanyName = null;
    target.mLlLogisticsCompany = null;
    target.mTvLogisticsNo = null;
    target.mLlLogisticsNo = null;
    target.mIvStatusImg = null;

    // Removing the listener drops its captured reference to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
