/*
 * Binds the views of EntityBuyResultActivity's layout to its fields and sends clicks on the back
 * icon and the invite button to its onViewClicked. Lookups throw when an id is missing or has the
 * wrong view class. The two clickable views are kept here so their listeners can be removed, and
 * unbind resets everything and may be called only once.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class EntityBuyResultActivity_ViewBinding implements Unbinder {
    private EntityBuyResultActivity target;

    /**
     * The same objects as mIvBack and mTvInvite, held as plain Views so unbind can detach their
     * listeners.
     */
    private View ivBackView;
    private View tvInviteView;

    @UiThread
    public EntityBuyResultActivity_ViewBinding(EntityBuyResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntityBuyResultActivity_ViewBinding(final EntityBuyResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mLlBuySucc = Utils.findRequiredViewAsType(source, R.id.ll_buy_succ, "field 'mLlBuySucc'", LinearLayout.class);
        target.mTvSurplusPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_people_num, "field 'mTvSurplusPeopleNum'", TextView.class);
        target.mTvGroupSucc = Utils.findRequiredViewAsType(source, R.id.tv_group_succ, "field 'mTvGroupSucc'", TextView.class);
        target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
        target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'onViewClicked'");
        // Cast to SuperTextView; if the layout uses another class for this id, castView throws.
        target.mTvInvite = Utils.castView(view, R.id.tv_invite, "field 'mTvInvite'", SuperTextView.class);
        tvInviteView = view;
        // Debounced like the back icon: a repeat tap arriving before the posted re-enable runs is
        // dropped, which keeps a fast double tap from opening two share dialogs.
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
        EntityBuyResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so a repeated unbind fails the check above with IllegalStateException.
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mLlBuySucc = null;
        target.mTvSurplusPeopleNum = null;
        target.mTvGroupSucc = null;
        target.mRvGroup = null;
        target.mLlGroup = null;
        target.mTvInvite = null;

        // Detaching the listeners drops the reference to the activity that each anonymous listener
        // captures.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
    }
}
