/*
 * Binds the activity's views by id and routes taps on the back and submit views to onViewClicked
 * through DebouncingOnClickListener, which drops rapid repeated clicks. The one-argument
 * constructor binds against the window's decor view. unbind clears every bound field and both
 * listeners, and it may run only once.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class MinePrivilegeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is the guard against a second unbind.
     */
    private MinePrivilegeActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View viewIvBack;
    private View viewTvSubmit;

    @UiThread
    public MinePrivilegeActivity_ViewBinding(MinePrivilegeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinePrivilegeActivity_ViewBinding(final MinePrivilegeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so the layout must contain every bound
        // id. The message names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup with a checked cast to the field's type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvPrivilegeStatus = Utils.findRequiredViewAsType(source, R.id.tv_privilege_status, "field 'mTvPrivilegeStatus'", TextView.class);
        target.mRvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'mRvPrivilege'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePrivilegeActivity target = this.target;
        // A second unbind call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields are reset, so any later call hits the guard above.
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mIvIcon = null;
        target.mTvPrivilegeStatus = null;
        target.mRvPrivilege = null;
        target.mTvSubmit = null;
        target.mTvAgreement = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;

    }
}
