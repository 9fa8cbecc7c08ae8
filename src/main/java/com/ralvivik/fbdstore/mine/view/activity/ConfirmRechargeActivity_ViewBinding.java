/*
 * Binds the ten views of ConfirmRechargeActivity to its fields from a root view, and attaches
 * debounced click listeners to the back icon, send-code button and submit button. Each listener
 * forwards the clicked view to onViewClicked, which switches on its id. unbind clears every field
 * and detaches the three listeners, and may run only once.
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

/**
 * Implements Unbinder; the binding stays valid from construction until unbind.
 */
public class ConfirmRechargeActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes a second unbind detectable.
     */
    private ConfirmRechargeActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the target's fields
     * are cleared.
     */
    private View iconBackView;

    private View sendCodeView;

    private View submitView;

    @UiThread
    public ConfirmRechargeActivity_ViewBinding(ConfirmRechargeActivity activity) {
        // Searches the whole window by starting from the decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmRechargeActivity_ViewBinding(final ConfirmRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView fails with a message naming the field if the view is not an ImageView.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        iconBackView = view;
        // The debouncing listener ignores clicks that arrive before the previous click's debounce
        // has reset, so a double tap makes one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and type check for views that need no
        // listener.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'", TextView.class);
        target.mTvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
        target.mTvSendSmsMobile = Utils.findRequiredViewAsType(source, R.id.tv_send_sms_mobile, "field 'mTvSendSmsMobile'", TextView.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode' and method 'onViewClicked'");
        target.mTvSendMobileCode = Utils.castView(view, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode'", SuperTextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        submitView = view;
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
        ConfirmRechargeActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first so a failure later in this method still leaves the binding
        // marked as cleared.
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvRechargeMoney = null;
        target.mTvPaymentAccount = null;
        target.mTvSendSmsMobile = null;
        target.mEtSmsCode = null;
        target.mTvSendMobileCode = null;
        target.mTvSubmit = null;

        // Removing the listeners drops their references to the activity.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
