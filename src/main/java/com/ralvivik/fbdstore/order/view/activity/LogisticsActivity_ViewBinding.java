/*
 * Connects the fields of a LogisticsActivity to the views of its layout and wires the back button.
 * The constructor looks up each view by id under a root view, casts it, stores it into the
 * activity's package-private fields, and attaches a click listener that calls onViewClicked. When
 * only the activity is given, the root is its window decor view. unbind reverses this by clearing
 * every field, detaching the listener and dropping the activity reference, and a second call
 * fails.
 */
package com.ralvivik.fbdstore.order.view.activity;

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

public class LogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private LogisticsActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the back button.
     */
    private View ivBackView;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent from the layout, and the description
        // string names both the field and the click method in the error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The listener filters repeated taps that arrive in quick succession, so a burst of taps
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each lookup both finds and casts the view; a view of the wrong class under that id fails
        // with the field name in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
        target.mTvLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company_name, "field 'mTvLogisticsCompanyName'", TextView.class);
        target.mTvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'mTvLogisticsNo'", TextView.class);
        target.mLlLogisticsData = Utils.findRequiredViewAsType(source, R.id.ll_logistics_data, "field 'mLlLogisticsData'", LinearLayout.class);
        target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
        target.mLlReceiveData = Utils.findRequiredViewAsType(source, R.id.ll_receive_data, "field 'mLlReceiveData'", LinearLayout.class);
        target.mLlHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'mLlHaveData'", LinearLayout.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer points at the
        // activity even while the fields are being nulled.
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvDeliveryTime = null;
        target.mTvLogisticsCompanyName = null;
        target.mTvLogisticsNo = null;
        target.mLlLogisticsData = null;
        target.mTvReceiver = null;
        target.mTvMobile = null;
        target.mTvReceiveAddress = null;
        target.mLlReceiveData = null;
        target.mLlHaveData = null;
        target.mLlNoData = null;

        // Detaching the listener removes the back view's path to the activity through the
        // anonymous listener, which captured target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
