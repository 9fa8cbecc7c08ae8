/*
 * Connects BindBankCardActivity's annotated fields and its shared click handler to views in the
 * layout, and undoes that in unbind. Each field is looked up by id from the source view and
 * checked for its type; a missing or mismatched view fails at bind time. Four of the views also
 * get debounced listeners that forward to onViewClicked: back, opening bank, send code and submit.
 * unbind nulls every field and removes those four listeners, and it may run only once.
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

public class BindBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value makes any later unbind throw.
     */
    private BindBankCardActivity target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners.
     */
    private View ivBackView;
    private View tvOpeningBankView;
    private View tvSendMobileCodeView;
    private View tvSubmitView;

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity activity) {
        // Uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;


        // Clickable views are found as plain views first, so the same reference can carry both the
        // typed field and the listener.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(ivBackView, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // A debouncing listener, so a quick burst of taps reaches onViewClicked once. The activity
        // then tells the buttons apart by view id.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and type-checked in a single call.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);

        tvOpeningBankView =
                Utils.findRequiredView(source, R.id.tv_opening_bank, "field 'mTvOpeningBank' and method 'onViewClicked'");
        target.mTvOpeningBank = Utils.castView(tvOpeningBankView, R.id.tv_opening_bank, "field 'mTvOpeningBank'",
                TextView.class);
        tvOpeningBankView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The five text inputs the activity's getters read; none of them has a listener.
        target.mEtBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_code, "field 'mEtBankCardCode'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);

        tvSendMobileCodeView =
                Utils.findRequiredView(source, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode' and method 'onViewClicked'");
        target.mTvSendMobileCode =
                Utils.castView(tvSendMobileCodeView, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode'", TextView.class);
        // Rapid repeated taps are debounced, which keeps one burst from starting more than one SMS
        // request.
        tvSendMobileCodeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(tvSubmitView, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        // Submit goes through the same shared handler, which starts the presenter's bind request.
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        BindBankCardActivity target = this.target;
        // Guards against a second unbind; the first one already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears all twelve bound fields on the activity so they no longer point at views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvOpeningBank = null;
        target.mEtBankCardCode = null;
        target.mEtName = null;
        target.mEtIdCard = null;
        target.mEtMobile = null;
        target.mEtMobileCode = null;
        target.mTvSendMobileCode = null;
        target.mTvSubmit = null;

        // Each listener is removed before its view reference is dropped. The listener holds the
        // final target, so this breaks the link from the views back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOpeningBankView.setOnClickListener(null);
        tvOpeningBankView = null;
        tvSendMobileCodeView.setOnClickListener(null);
        tvSendMobileCodeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
