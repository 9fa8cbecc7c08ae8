/*
 * Binds IndexGoodsListFragment's mRvGoods to the layout's goods RecyclerView by id and type,
 * throwing with the field name if it is missing. unbind nulls it and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;

public class IndexGoodsListFragment_ViewBinding implements Unbinder {
    private IndexGoodsListFragment target;

    @UiThread
    public IndexGoodsListFragment_ViewBinding(IndexGoodsListFragment target, View source) {
        this.target = target;

        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexGoodsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvGoods = null;
    }
}
