/*
 * Wires the views of a SelectBuyTypeDialog's layout into its fields and sends clicks on the close,
 * confirm, subtract and add views to its onViewClicked(View). The constructor does every lookup at
 * once and keeps each clickable view in a field of its own. unbind later clears the dialog's view
 * fields and detaches those listeners. It must run once, after the constructor, and never again.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;

public class SelectBuyTypeDialog_ViewBinding implements Unbinder {
    private SelectBuyTypeDialog target;

    /**
     * These four view fields exist only so unbind can reach the views whose listeners it must
     * remove. Views with no click handler are not kept here.
     */
    private View viewIvClose;

    private View viewTvConfirm;

    private View viewTvSubtract;

    private View viewTvAdd;

    @UiThread
    public SelectBuyTypeDialog_ViewBinding(SelectBuyTypeDialog target, View source) {
        this.target = target;

        target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'mTvNumLimit'", TextView.class);
        View view;
        // findRequiredView followed by castView makes the same checks as findRequiredViewAsType,
        // but it also leaves the untyped View in hand for the listener and the field below.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // calling the dialog until unbind removes it. The debouncing base class filters rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subtract, "field 'mTvSubtract' and method 'onViewClicked'");
        target.mTvSubtract = Utils.castView(view, R.id.tv_subtract, "field 'mTvSubtract'", TextView.class);
        viewTvSubtract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBuyTypeDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of working on
        // fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvGoodsImg = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mTvNumLimit = null;
        target.mIvClose = null;
        target.mTvConfirm = null;
        target.mTvSubtract = null;
        target.mTvGoodsNum = null;
        target.mTvAdd = null;

        // Only removing the listeners stops them reaching the dialog, because each one holds its
        // own reference to it.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvSubtract.setOnClickListener(null);
        viewTvSubtract = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
