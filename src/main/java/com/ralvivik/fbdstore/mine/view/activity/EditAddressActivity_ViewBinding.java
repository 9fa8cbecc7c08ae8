/*
 * Binds the fourteen views of EditAddressActivity to its fields from a root view, including the
 * constraint Barrier. The back icon, area field and save button each get a debounced click
 * listener that passes the clicked view to onViewClicked. unbind clears all fields and the three
 * listeners and may run only once.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

/**
 * Implements Unbinder; created against an activity and torn down by unbind.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is what the guard in unbind checks.
     */
    private EditAddressActivity target;

    private View iconBackView;

    /**
     * The area field is an EditText bound with a click listener, which is how taps on it reach
     * onViewClicked and open the picker; while the activity keeps it disabled, no click is
     * delivered.
     */
    private View areaView;

    private View saveView;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity activity) {
        // Uses the decor view as the root, so every id is looked up across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids throw at bind time with the description string in the message, so layout and
        // fields must stay in step.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        iconBackView = view;
        // Debouncing drops a click that arrives before the previous one's debounce resets, so
        // rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvReceiverTip = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tip, "field 'mTvReceiverTip'", TextView.class);
        target.mTvMobileTip = Utils.findRequiredViewAsType(source, R.id.tv_mobile_tip, "field 'mTvMobileTip'", TextView.class);
        target.mTvAreaTip = Utils.findRequiredViewAsType(source, R.id.tv_area_tip, "field 'mTvAreaTip'", TextView.class);
        target.mTvDetailAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_tip, "field 'mTvDetailAddressTip'", TextView.class);
        target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        // Found with findRequiredView rather than findRequiredViewAsType because the raw view is
        // also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.et_area, "field 'mEtArea' and method 'onViewClicked'");
        target.mEtArea = Utils.castView(view, R.id.et_area, "field 'mEtArea'", EditText.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
        // The Barrier is required too; a layout without this id fails the whole binding.
        target.mBarrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'mBarrier'", Barrier.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", SuperTextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as released even if a later step fails.
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvReceiverTip = null;
        target.mTvMobileTip = null;
        target.mTvAreaTip = null;
        target.mTvDetailAddressTip = null;
        target.mEtReceiver = null;
        target.mEtMobile = null;
        target.mEtArea = null;
        target.mEtDetailAddress = null;
        target.mBarrier = null;
        target.mTvSave = null;

        iconBackView.setOnClickListener(null);
        iconBackView = null;
        // Detaching the listeners removes their captured references to the activity.
        areaView.setOnClickListener(null);
        areaView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
