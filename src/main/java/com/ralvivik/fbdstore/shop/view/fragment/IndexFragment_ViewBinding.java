/*
 * Looks up IndexFragment's tab strip and view pager by id and type and stores them in its bound
 * fields; a missing or mistyped view throws with a message naming the field. unbind nulls both
 * fields and its own target, so calling it twice throws IllegalStateException.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.flyco.tablayout.SlidingTabLayout;

public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    @UiThread
    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        this.target = target;

        target.mTlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'mTlCategory'", SlidingTabLayout.class);
        target.mVpIndex = Utils.findRequiredViewAsType(source, R.id.vp_index, "field 'mVpIndex'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlCategory = null;
        target.mVpIndex = null;
    }
}
