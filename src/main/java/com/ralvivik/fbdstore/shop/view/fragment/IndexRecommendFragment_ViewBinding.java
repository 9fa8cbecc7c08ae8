/*
 * Connects IndexRecommendFragment to its layout: the constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on the fragment. Clicks on the five
 * clickable views are routed to onViewClicked through debouncing listeners, and those views are
 * also kept here so unbind can detach them. unbind releases everything once: it nulls the
 * fragment's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.ralvivik.fbdstore.widget.NoticeView;
import com.youth.banner.Banner;

/**
 * 推荐页
 */
public class IndexRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private IndexRecommendFragment target;

    /**
     * These five references exist only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View viewHelpFree;
    private View viewIndexBankCard;
    private View viewIndexMyOrder;
    private View viewIndexPersonalInformation;
    private View viewMoreNotice;

    @UiThread
    public IndexRecommendFragment_ViewBinding(final IndexRecommendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from source or the view has another
        // type; the string names the field in that error.
        target.mRecommendBanner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'mRecommendBanner'", Banner.class);
        // The message also names onViewClicked because this view carries both a field and a click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_help_free, "field 'mIvHelpFree' and method 'onViewClicked'");
        target.mIvHelpFree = Utils.castView(view, R.id.iv_help_free, "field 'mIvHelpFree'", ImageView.class);
        viewHelpFree = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_index_bank_card, "field 'mIvIndexBankCard' and method 'onViewClicked'");
        target.mIvIndexBankCard = Utils.castView(view, R.id.iv_index_bank_card, "field 'mIvIndexBankCard'", ImageView.class);
        viewIndexBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_index_my_order, "field 'mIvIndexMyOrder' and method 'onViewClicked'");
        target.mIvIndexMyOrder = Utils.castView(view, R.id.iv_index_my_order, "field 'mIvIndexMyOrder'", ImageView.class);
        viewIndexMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_index_personal_information, "field 'mIvIndexPersonalInformation' and method 'onViewClicked'");
        target.mIvIndexPersonalInformation = Utils.castView(view, R.id.iv_index_personal_information, "field 'mIvIndexPersonalInformation'", ImageView.class);
        viewIndexPersonalInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The notice bar, list and refresh view get no click listener here; the fragment sets up
        // their callbacks itself.
        target.mNvNotice = Utils.findRequiredViewAsType(source, R.id.nv_notice, "field 'mNvNotice'", NoticeView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_notice, "field 'mTvMoreNotice' and method 'onViewClicked'");
        target.mTvMoreNotice = Utils.castView(view, R.id.tv_more_notice, "field 'mTvMoreNotice'", TextView.class);
        viewMoreNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'mRvRecommendGoods'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", AutoSwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing the field lets the rest of the method reach the
        // fragment after this binding is marked released.
        IndexRecommendFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer references these views after unbind.
        target.mRecommendBanner = null;
        target.mIvHelpFree = null;
        target.mIvIndexBankCard = null;
        target.mIvIndexMyOrder = null;
        target.mIvIndexPersonalInformation = null;
        target.mNvNotice = null;
        target.mTvMoreNotice = null;
        target.mRvRecommendGoods = null;
        target.mSrlRefresh = null;

        // Removing each listener drops its reference to the fragment, held through target.
        viewHelpFree.setOnClickListener(null);
        viewHelpFree = null;
        viewIndexBankCard.setOnClickListener(null);
        viewIndexBankCard = null;
        viewIndexMyOrder.setOnClickListener(null);
        viewIndexMyOrder = null;
        viewIndexPersonalInformation.setOnClickListener(null);
        viewIndexPersonalInformation = null;
        viewMoreNotice.setOnClickListener(null);
        viewMoreNotice = null;
    }
}
