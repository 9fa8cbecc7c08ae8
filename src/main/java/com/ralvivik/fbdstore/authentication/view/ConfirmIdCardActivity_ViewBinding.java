/*
 * Connects ConfirmIdCardActivity to its layout. It looks up each required view by id, casts it to
 * the field's declared type and assigns it to the activity. It attaches forwarding click listeners
 * to back, both retry links and submit, so a tap on any of them reaches the single onViewClicked
 * switch. The four clickable views are kept here so that unbind can take their listeners off
 * again. unbind also resets every assigned field to null, and it refuses to run a second time.
 */
package com.ralvivik.fbdstore.authentication.view;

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

public class ConfirmIdCardActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, set to null by unbind so that a repeat call can be detected.
     */
    private ConfirmIdCardActivity target;

    /**
     * The four views that carry listeners, held only so unbind can detach them.
     */
    private View backView;
    private View fmRetryView;
    private View zmRetryView;
    private View submitView;

    @UiThread
    public ConfirmIdCardActivity_ViewBinding(ConfirmIdCardActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmIdCardActivity_ViewBinding(final ConfirmIdCardActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // Debouncing drops a click that comes before the previous one has been posted back to the
        // main thread, so one quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in a single call, with no listener.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        // Front-of-card retry link; wired like back, and onViewClicked finishes the screen for it.
        view = Utils.findRequiredView(source, R.id.tv_sfz_zm_retry, "field 'mTvSfzZmRetry' and method 'onViewClicked'");
        target.mTvSfzZmRetry = Utils.castView(view, R.id.tv_sfz_zm_retry, "field 'mTvSfzZmRetry'", TextView.class);
        zmRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mTvSexAndNation = Utils.findRequiredViewAsType(source, R.id.tv_sex_and_nation, "field 'mTvSexAndNation'", TextView.class);
        target.mTvSfzZmDetailMessage = Utils.findRequiredViewAsType(source, R.id.tv_sfz_zm_detail_message, "field 'mTvSfzZmDetailMessage'", TextView.class);
        // Back-of-card retry link, wired the same way.
        view = Utils.findRequiredView(source, R.id.tv_sfz_fm_retry, "field 'mTvSfzFmRetry' and method 'onViewClicked'");
        target.mTvSfzFmRetry = Utils.castView(view, R.id.tv_sfz_fm_retry, "field 'mTvSfzFmRetry'", TextView.class);
        fmRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSfzFmDetailMessage = Utils.findRequiredViewAsType(source, R.id.tv_sfz_fm_detail_message, "field 'mTvSfzFmDetailMessage'", TextView.class);
        target.mEtNowAddress = Utils.findRequiredViewAsType(source, R.id.et_now_address, "field 'mEtNowAddress'", EditText.class);
        // Submit also goes through onViewClicked, which shows loading and calls the presenter's
        // confirm.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        submitView = view;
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
        ConfirmIdCardActivity target = this.target;
        // Throws on a second unbind, before touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used up before the fields are reset.
        this.target = null;

        // Resets every field set in the constructor, so the activity stops referring to its views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvSfzZmRetry = null;
        target.mTvName = null;
        target.mEtName = null;
        target.mTvSexAndNation = null;
        target.mTvSfzZmDetailMessage = null;
        target.mTvSfzFmRetry = null;
        target.mTvSfzFmDetailMessage = null;
        target.mEtNowAddress = null;
        target.mTvSubmit = null;

        // Detaching the listeners removes their captured reference to the activity before the
        // views themselves are dropped.
        backView.setOnClickListener(null);
        backView = null;
        zmRetryView.setOnClickListener(null);
        zmRetryView = null;
        fmRetryView.setOnClickListener(null);
        fmRetryView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
