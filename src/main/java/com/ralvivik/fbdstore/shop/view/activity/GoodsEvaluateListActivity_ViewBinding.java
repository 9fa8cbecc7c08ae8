/*
 * Looks up the views of a GoodsEvaluateListActivity layout by resource id, stores them in the
 * activity's fields and sends back-button clicks to its onViewClicked; unbind reverses all of
 * that. The one-argument constructor uses the window's decor view as the search root, so it only
 * works once the content view is set. The clicked view is kept in its own field so unbind can
 * detach its listener.
 */
package com.ralvivik.fbdstore.shop.view.activity;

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
import com.ralvivik.fbdstore.widget.MyToolbar;

public class GoodsEvaluateListActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by the first unbind; a null value here is how a second
     * unbind call is detected.
     */
    private GoodsEvaluateListActivity target;

    private View viewIvBack;

    @UiThread
    public GoodsEvaluateListActivity_ViewBinding(GoodsEvaluateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsEvaluateListActivity_ViewBinding(final GoodsEvaluateListActivity target, View
            source) {
        this.target = target;

        View view;
        // Fetched as a plain View first so the same reference can be cast for the field and also
        // receive the listener; a missing id throws, and the quoted text names what needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field " +
                "'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field " +
                "'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field " +
                "'mTlToolbar'", MyToolbar.class);
        target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field " +
                "'mRvEvaluate'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field " +
                "'mSrlRefresh'", AutoSwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsEvaluateListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mRvEvaluate = null;
        target.mSrlRefresh = null;

        // Detaching the listener drops the reference to the activity that the anonymous listener
        // holds.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
