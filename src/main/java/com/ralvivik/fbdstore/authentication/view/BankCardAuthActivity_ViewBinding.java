/*
 * Connects BankCardAuthActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's matching field. It gives the four clickable views
 * listeners that all forward to onViewClicked, and keeps its own reference to each of them. unbind
 * uses those references to detach the listeners and also nulls every field it set. A binding can
 * be unbound only once; a second call throws.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class BankCardAuthActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private BankCardAuthActivity target;

    /**
     * Clickable views, kept only so that unbind can detach their listeners.
     */
    private View backView;
    private View bankOfDepositView;
    private View submitView;
    private View sendMobileCodeView;

    @UiThread
    public BankCardAuthActivity_ViewBinding(BankCardAuthActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardAuthActivity_ViewBinding(final BankCardAuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an error whose message carries the given description when the id
        // is not in the layout, so every listed view must exist for binding to succeed.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView checks the class and reports the field name if the view has a different type.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // posted back to the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvBankCardIdentityInformation = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_identity_information, "field 'mTvBankCardIdentityInformation'", TextView.class);
        // Bank of deposit, send code and submit are wired the same way as back, all into the one
        // onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.tv_bank_of_deposit, "field 'mTvBankOfDeposit' and method 'onViewClicked'");
        target.mTvBankOfDeposit = Utils.castView(view, R.id.tv_bank_of_deposit, "field 'mTvBankOfDeposit'", TextView.class);
        bankOfDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_code, "field 'mEtBankCardCode'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode' and method 'onViewClicked'");
        target.mTvSendMobileCode = Utils.castView(view, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode'", TextView.class);
        sendMobileCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mLlBankAuth = Utils.findRequiredViewAsType(source, R.id.ll_bank_auth, "field 'mLlBankAuth'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardAuthActivity target = this.target;
        // A second unbind stops here instead of calling methods on views that were already cleared
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are reset.
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views after unbind.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvBankCardIdentityInformation = null;
        target.mTvBankOfDeposit = null;
        target.mEtBankCardCode = null;
        target.mEtMobile = null;
        target.mEtMobileCode = null;
        target.mTvSendMobileCode = null;
        target.mTvSubmit = null;
        target.mTvTip = null;
        target.mLlBankAuth = null;

        // Removing the listeners drops their reference back to the activity, which each anonymous
        // listener captures.
        backView.setOnClickListener(null);
        backView = null;
        bankOfDepositView.setOnClickListener(null);
        bankOfDepositView = null;
        sendMobileCodeView.setOnClickListener(null);
        sendMobileCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
