/*
 * Looks up the views of a MyBankCardActivity by id, stores them in the activity's fields and
 * connects the back icon to its no-argument onViewClicked. unbind reverses this by clearing those
 * fields and the listener. The two-argument constructor does the work, and the one-argument form
 * uses the window's decor view as the search root. Each lookup is required, so a missing id or a
 * view of the wrong type fails while the binding is built, not later on a null field.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class MyBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Setting it to null there also marks this binding as used
     * up.
     */
    private MyBankCardActivity target;

    /**
     * Kept only so unbind can take the click listener off the back icon again.
     */
    private View backView;

    @UiThread
    public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
        // Searches the whole window, so the activity's content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // The debouncing listener filters out rapid repeat taps, so a quick double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mTvBankCardCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_code, "field 'mTvBankCardCode'", TextView.class);
        target.mTvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_opening_bank, "field 'mTvOpeningBank'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyBankCardActivity target = this.target;
        // A second call to unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvBankName = null;
        target.mTvBankCardCode = null;
        target.mTvOpeningBank = null;
        target.mTvName = null;
        target.mTvIdCard = null;
        target.mTvMobile = null;

        // The anonymous listener refers to the activity, so removing it stops the back view from
        // keeping the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
    }
}
