/*
 * Connects GoodsDetailActivity to its layout. The constructor finds every view the activity uses,
 * casts it to the field's type and assigns it. It also routes the back, buy and
 * view-more-evaluations clicks to target.onViewClicked. unbind clears those fields and click
 * listeners, and refuses a second call.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.youth.banner.Banner;

/**
 * Holds the activity and the three clickable views so unbind can remove exactly the listeners set
 * in the constructor.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View viewBack;

  private View viewBuy;

  private View viewLookMore;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description when the id is absent from
    // the layout, so a layout change that drops the view is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, which is
    // where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", Toolbar.class);
    target.mGoodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner, "field 'mGoodsDetailBanner'", Banner.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduction, "field 'mTvGoodsIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'mTvNumLimit'", TextView.class);
    target.mIvMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'mIvMerchant'", ImageView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mTvMail'", TextView.class);
    target.mTvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_evaluate, "field 'mTvLookMoreEvaluate' and method 'onViewClicked'");
    target.mTvLookMoreEvaluate = Utils.castView(view, R.id.tv_look_more_evaluate, "field 'mTvLookMoreEvaluate'", TextView.class);
    viewLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'mRvEvaluate'", RecyclerView.class);
    // Stored as a plain View, so no cast is needed and any view type is accepted for this id.
    target.mViewEvaluateLine = Utils.findRequiredView(source, R.id.view_evaluate_line, "field 'mViewEvaluateLine'");
    target.mLlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'mLlGoodsDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity first, then clears every field the constructor assigned.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mGoodsDetailBanner = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsName = null;
    target.mTvGoodsIntroduction = null;
    target.mTvBuy = null;
    target.mTvNumLimit = null;
    target.mIvMerchant = null;
    target.mTvMerchantName = null;
    target.mTvOriginalPrice = null;
    target.mTvMail = null;
    target.mTvEvaluateNum = null;
    target.mTvLookMoreEvaluate = null;
    target.mRvEvaluate = null;
    target.mViewEvaluateLine = null;
    target.mLlGoodsDetail = null;

    // Listeners are removed before the view references are dropped so the views no longer call
    // back into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewLookMore.setOnClickListener(null);
    viewLookMore = null;
  }
}
