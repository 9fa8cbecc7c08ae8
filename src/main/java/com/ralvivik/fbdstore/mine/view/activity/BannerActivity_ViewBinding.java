/*
 * Wires BannerActivity's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up the pager and the button by id, failing if either is
 * missing or of the wrong type. It routes the button's clicks to onViewClicked. unbind nulls the
 * fields and detaches the listener, and it may run only once.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;

public class BannerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private BannerActivity target;

    /**
     * Kept so unbind can remove the click listener from this same view.
     */
    private View viewToMain;

    @UiThread
    public BannerActivity_ViewBinding(BannerActivity activity) {
        // Uses the window's decor view as the root for every id lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BannerActivity_ViewBinding(final BannerActivity target, View source) {
        this.target = target;


        target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);


        viewToMain =   Utils.findRequiredView(source, R.id.tv_to_main, "field 'mTvToMain' and method 'onViewClicked'");
        target.mTvToMain = Utils.castView(viewToMain, R.id.tv_to_main, "field 'mTvToMain'", SuperTextView.class);
        // A debouncing listener, so a quick burst of taps produces a single onViewClicked call.
        viewToMain.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });



    }



    @Override
    @CallSuper
    public void unbind() {
        BannerActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVpBanner = null;
        target.mTvToMain = null;

        // Removing the listener drops its reference to the target activity.
        viewToMain.setOnClickListener(null);
        viewToMain = null;



    }
}
