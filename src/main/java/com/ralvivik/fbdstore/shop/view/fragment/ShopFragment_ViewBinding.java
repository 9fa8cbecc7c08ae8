/*
 * Fills ShopFragment's view fields by looking each id up in the inflated layout and attaching
 * click listeners that forward to onViewClicked. The constructor does all binding in one pass;
 * unbind reverses it. References to the four clickable views are kept so unbind can detach their
 * listeners after the fragment's fields have been cleared. A second unbind call fails instead of
 * clearing anything twice.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyNestedScrollView;
import com.ralvivik.fbdstore.widget.NoticeView;
import com.youth.banner.Banner;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Target of the binding; set to null by unbind, which is what marks the bindings as cleared.
   */
  private ShopFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields, since those are set to null in
   * unbind before the listeners are removed.
   */
  private View clPintuanView;

  private View clRepaymentView;

  private View clStrategyView;

  private View customerServiceView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type, so a layout change surfaces at bind time rather than as a later null.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mIndexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'mIndexBanner'", Banner.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    View view;
    // The id is found once and used both for the field and for the click listener, so the
    // description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.cl_pintuan, "field 'mClPintuan' and method 'onViewClicked'");
    target.mClPintuan = Utils.castView(view, R.id.cl_pintuan, "field 'mClPintuan'", ConstraintLayout.class);
    clPintuanView = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_repayment, "field 'mClRepayment' and method 'onViewClicked'");
    target.mClRepayment = Utils.castView(view, R.id.cl_repayment, "field 'mClRepayment'", ConstraintLayout.class);
    clRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_strategy, "field 'mClStrategy' and method 'onViewClicked'");
    target.mClStrategy = Utils.castView(view, R.id.cl_strategy, "field 'mClStrategy'", ConstraintLayout.class);
    clStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mIvCustomerService' and method 'onViewClicked'");
    target.mIvCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only assigned to their fields.
    target.mClShopTop = Utils.findRequiredViewAsType(source, R.id.cl_shop_top, "field 'mClShopTop'", ConstraintLayout.class);
    target.mSvShop = Utils.findRequiredViewAsType(source, R.id.sv_shop, "field 'mSvShop'", MyNestedScrollView.class);
    target.mNvNotice = Utils.findRequiredViewAsType(source, R.id.nv_notice, "field 'mNvNotice'", NoticeView.class);
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    target.mIvNewNoticeTip = Utils.findRequiredViewAsType(source, R.id.iv_new_notice_tip, "field 'mIvNewNoticeTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Guards against a second unbind; without it the listener cleanup below would dereference
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder no longer holds the fragment even while the rest of the
    // cleanup runs.
    this.target = null;

    target.mSrlRefresh = null;
    target.mIndexBanner = null;
    target.mRvGoods = null;
    target.mClPintuan = null;
    target.mClRepayment = null;
    target.mClStrategy = null;
    target.mIvCustomerService = null;
    target.mClShopTop = null;
    target.mSvShop = null;
    target.mNvNotice = null;
    target.mLlNotice = null;
    target.mIvNewNoticeTip = null;

    // Removing the listeners drops their reference to the fragment, so a view that outlives the
    // fragment cannot keep it alive or call back into it.
    clPintuanView.setOnClickListener(null);
    clPintuanView = null;
    clRepaymentView.setOnClickListener(null);
    clRepaymentView = null;
    clStrategyView.setOnClickListener(null);
    clStrategyView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
