/*
 * Wires PdfActivity's toolbar views and web view container to its fields by id and routes
 * back-button clicks to onViewClicked, which closes the screen. The one-argument constructor
 * searches from the window's decor view. unbind may run at most once: it nulls the target first,
 * so a second call throws IllegalStateException, and then it clears every field and removes the
 * back button's listener.
 */
package com.ralvivik.fbdstore.shop.view.activity;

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

public class PdfActivity_ViewBinding implements Unbinder {

    private PdfActivity target;

    /**
     * Kept so unbind can remove the click listener, which holds the activity.
     */
    private View viewIvBack;

    @UiThread
    public PdfActivity_ViewBinding(PdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PdfActivity_ViewBinding(final PdfActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws, and the quoted description names the field and method that needed
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener drops clicks that arrive before it is enabled again on
        // the next main-thread pass, so a quick double tap calls onViewClicked once.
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
        target.mLlWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mLlWeb'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mLlWeb = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
