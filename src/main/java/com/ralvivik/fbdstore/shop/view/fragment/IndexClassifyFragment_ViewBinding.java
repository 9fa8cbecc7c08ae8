/*
 * Attaches the banner, tab row and refresh view from the inflated layout to
 * IndexClassifyFragment's bound fields, and clears them again. The constructor looks each view up
 * by id and type, and a missing or mistyped view throws with a message naming the field. unbind
 * nulls those fields and works only once.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.youth.banner.Banner;

public class IndexClassifyFragment_ViewBinding implements Unbinder {
    private IndexClassifyFragment target;

    @UiThread
    public IndexClassifyFragment_ViewBinding(IndexClassifyFragment target, View source) {
        this.target = target;

        target.mClassifyBanner = Utils.findRequiredViewAsType(source, R.id.classify_banner, "field 'mClassifyBanner'", Banner.class);
        target.mTlSecondClassify = Utils.findRequiredViewAsType(source, R.id.tl_second_classify, "field 'mTlSecondClassify'", TabLayout.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", AutoSwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexClassifyFragment target = this.target;
        // target is cleared below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClassifyBanner = null;
        target.mTlSecondClassify = null;
        target.mSrlRefresh = null;
    }
}
