/*
 * Binds RechargeActivity's views by id into its fields. Clicks on the back icon, the right-hand
 * text and the submit button are routed to the single onViewClicked(View), which tells them apart
 * by view id. unbind clears every field and detaches all three listeners. It can run once only,
 * because target is nulled as the first step. Every lookup is required, so a layout without one of
 * these ids fails while the binding is built.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * Each clickable view is kept in its own field so unbind can later detach that view's
     * listener.
     */
    private View backView;
    private View rightTextView;
    private View submitView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the decor view as root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup. It throws if R.id.iv_back is absent, and the message names both the
        // field and the method that need it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so the activity's switch on view.getId() takes the back
                // branch.
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Same pattern as the back icon: one lookup supplies both the field and the view that gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'mTvRightText' and method 'onViewClicked'");
        target.mTvRightText = Utils.castView(view, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", TextView.class);
        target.mTvOnceLimit = Utils.findRequiredViewAsType(source, R.id.tv_once_limit, "field 'mTvOnceLimit'", TextView.class);
        // The amount field gets no click binding. The activity attaches its own text watcher and
        // filter to it.
        target.mEtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'mEtRechargeMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Leads to the submit branch, which shows loading and asks the presenter to create
                // the order.
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // Guards against a second unbind, since target has already been cleared by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvBankCard = null;
        target.mTvOnceLimit = null;
        target.mEtRechargeMoney = null;
        target.mTvSubmit = null;

        // Listeners are detached before the view references are dropped; after nulling there would
        // be no handle left to reach them.
        backView.setOnClickListener(null);
        backView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
