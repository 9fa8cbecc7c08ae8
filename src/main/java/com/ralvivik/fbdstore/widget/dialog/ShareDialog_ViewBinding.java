/*
 * Binds four views of a ShareDialog and sends clicks on cancel and the two share images to its
 * onViewClicked(View), which receives the clicked view to tell them apart. Only the three
 * clickable views are also kept in fields. unbind uses them to detach their listeners after
 * clearing the dialog's fields, and it throws if called a second time.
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

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    /**
     * Held only so unbind can remove their listeners. The surplus-count text view has no click
     * handler and so has no such field.
     */
    private View viewIvWechatFriend;

    private View viewIvWechatCircle;

    private View viewTvCancel;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent or the view is not of
        // the expected class. Binding therefore stops at the first missing view.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewTvCancel = view;
        // The listener holds the constructor's target, not the field, so only removing it in
        // unbind stops clicks from reaching the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSurplusNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_num, "field 'mTvSurplusNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_wechat_friend, "field 'mIvWechatFriend' and method 'onViewClicked'");
        target.mIvWechatFriend = Utils.castView(view, R.id.iv_wechat_friend, "field 'mIvWechatFriend'", ImageView.class);
        viewIvWechatFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_circle, "field 'mIvWechatCircle' and method 'onViewClicked'");
        target.mIvWechatCircle = Utils.castView(view, R.id.iv_wechat_circle, "field 'mIvWechatCircle'", ImageView.class);
        viewIvWechatCircle = view;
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
        ShareDialog target = this.target;
        // target is set to null before the fields are cleared, so any repeated unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCancel = null;
        target.mTvSurplusNum = null;
        target.mIvWechatFriend = null;
        target.mIvWechatCircle = null;

        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvWechatFriend.setOnClickListener(null);
        viewIvWechatFriend = null;
        viewIvWechatCircle.setOnClickListener(null);
        viewIvWechatCircle = null;
    }
}
