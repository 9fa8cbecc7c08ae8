/*
 * Connects BankOrderPayActivity's annotated fields to the views of its layout and routes taps on
 * the back, send-code and submit views to its onViewClicked. Construction looks up each view by id
 * under the source view, checks its type and stores it in the activity. It keeps the three
 * clickable views so unbind can detach their listeners. unbind works once: it drops every view
 * reference held by the activity and removes the listeners, and a second call throws.
 */
package com.ralvivik.fbdstore.order.view.activity;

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

public class BankOrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind; null marks the bindings as already cleared.
     */
    private BankOrderPayActivity target;

    /**
     * The three tappable views are held only so unbind can remove their listeners.
     */
    private View submitView;
    private View sendMobileCodeView;
    private View backView;

    @UiThread
    public BankOrderPayActivity_ViewBinding(BankOrderPayActivity target) {
        // Searches from the window's decor view, so the layout must already be set; otherwise the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankOrderPayActivity_ViewBinding(final BankOrderPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with the field and method named in the
        // message. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops taps that arrive before a previous tap's handling has
        // reset it, so a quick double tap reaches onViewClicked once. The tapped view is passed on
        // so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are looked up and type-checked in one call.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'mTvTitleGoodsName'", TextView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
        target.mTvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
        target.mLlOrderPayData = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_data, "field 'mLlOrderPayData'", LinearLayout.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode' and method 'onViewClicked'");
        target.mTvSendMobileCode = Utils.castView(view, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode'", SuperTextView.class);
        sendMobileCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankOrderPayActivity target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvTitleGoodsName = null;
        target.mTvGoodsName = null;
        target.mTvOrderNo = null;
        target.mTvOrderMoney = null;
        target.mTvPaymentAccount = null;
        target.mLlOrderPayData = null;
        target.mTvMobile = null;
        target.mEtCode = null;
        target.mTvSendMobileCode = null;
        target.mTvSubmit = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        backView.setOnClickListener(null);
        backView = null;
        sendMobileCodeView.setOnClickListener(null);
        sendMobileCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
