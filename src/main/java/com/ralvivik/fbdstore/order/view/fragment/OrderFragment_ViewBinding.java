/*
 * Fills OrderFragment's six view fields from a root view the caller supplies and clears them again
 * on unbind; no listeners are attached here. Each lookup throws with the field's name if the id is
 * missing or the view has another type.
 */
package com.ralvivik.fbdstore.order.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The tab layout and the pager are looked up before the toolbar views; the order does not
    // matter, since each lookup is independent.
    target.mTlOrderList = Utils.findRequiredViewAsType(source, R.id.tl_order_list, "field 'mTlOrderList'", SlidingTabLayout.class);
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", ViewPager.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a fragment that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlOrderList = null;
    target.mVpOrder = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
  }
}
