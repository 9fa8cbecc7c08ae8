/*
 * Binds the views of ConfirmOrderActivity's layout to the activity's fields and routes clicks on
 * four of them to its onViewClicked method. The constructor looks up each id under a source view
 * and stores the cast result in the matching target field. A missing id, or a view of the wrong
 * class, makes the lookup throw, with the quoted field description in the message. The four
 * clickable views are also kept in this object so unbind can remove their listeners. unbind clears
 * every field set here and may be called only once per binding.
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

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ConfirmOrderActivity target;

    /**
     * Views that got a click listener in the constructor, held so unbind can detach those
     * listeners. Each is the same object stored in the matching target field.
     */
    private View ivBackView;
    private View tvPayWayView;
    private View llNoPrivilegeView;
    private View tvSubmitView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window. The content view must already be set, or the required lookups fail.
     */
    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        // Reused for each of the four clickable views; its value is copied into the matching field
        // before it is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its re-enable, posted
        // to the main thread, has run. All four listeners forward to the same onViewClicked, which
        // must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mTvCouponBuyTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_buy_tip, "field 'mTvCouponBuyTip'", TextView.class);
        target.mTvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'mTvRealname'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        target.mLlEntityReceive = Utils.findRequiredViewAsType(source, R.id.ll_entity_receive, "field 'mLlEntityReceive'", LinearLayout.class);
        target.mLlCouponReceive = Utils.findRequiredViewAsType(source, R.id.ll_coupon_receive, "field 'mLlCouponReceive'", LinearLayout.class);
        target.mTvAddressFailTip = Utils.findRequiredViewAsType(source, R.id.tv_address_fail_tip, "field 'mTvAddressFailTip'", TextView.class);
        target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
        target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvPayWayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_tip, "field 'mTvPayWayTip'", TextView.class);
        // Same pattern as the back button: the pay way view is both bound to a field and wired to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay' and method 'onViewClicked'");
        target.mTvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
        tvPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The no-privilege row is bound as a LinearLayout and is clickable as a whole, sharing the
        // single onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.ll_no_privilege, "field 'mLlNoPrivilege' and method 'onViewClicked'");
        target.mLlNoPrivilege = Utils.castView(view, R.id.ll_no_privilege, "field 'mLlNoPrivilege'", LinearLayout.class);
        llNoPrivilegeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
        target.mTvPayer = Utils.findRequiredViewAsType(source, R.id.tv_payer, "field 'mTvPayer'", TextView.class);
        target.mTvCreditMobile = Utils.findRequiredViewAsType(source, R.id.tv_credit_mobile, "field 'mTvCreditMobile'", TextView.class);
        target.mTvCreditBuyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_credit_buy_agreement, "field 'mTvCreditBuyAgreement'", TextView.class);
        target.mLlCreditBuy = Utils.findRequiredViewAsType(source, R.id.ll_credit_buy, "field 'mLlCreditBuy'", LinearLayout.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvBalanceMobile = Utils.findRequiredViewAsType(source, R.id.tv_balance_mobile, "field 'mTvBalanceMobile'", TextView.class);
        target.mLlBalanceBuy = Utils.findRequiredViewAsType(source, R.id.ll_balance_buy, "field 'mLlBalanceBuy'", LinearLayout.class);
        target.mTvBottomTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_money, "field 'mTvBottomTotalMoney'", TextView.class);
        // The submit button is wired the same way. A second tap that lands before the debounce
        // re-enable runs is ignored, so a fast double tap reaches onViewClicked once.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'mTvPostage'", TextView.class);
        target.mTvPostageTip = Utils.findRequiredViewAsType(source, R.id.tv_postage_tip, "field 'mTvPostageTip'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mTvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'mTvBalanceMoney'", TextView.class);
        target.mRvSelectBuyWay = Utils.findRequiredViewAsType(source, R.id.rv_select_buy_way, "field 'mRvSelectBuyWay'", RecyclerView.class);
        target.mTvBankCardCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_code, "field 'mTvBankCardCode'", TextView.class);
        target.mLlBankCardBuy = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_buy, "field 'mLlBankCardBuy'", LinearLayout.class);
        target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    }

    /**
     * Must run at most once; a second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the null check above rejects any later call.
        this.target = null;

        // Nulls every field the constructor set, so the activity holds no references to the
        // released layout.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mTvCouponBuyTip = null;
        target.mTvRealname = null;
        target.mTvMobile = null;
        target.mTvAddress = null;
        target.mLlAddress = null;
        target.mLlEntityReceive = null;
        target.mLlCouponReceive = null;
        target.mTvAddressFailTip = null;
        target.mTvMerchantName = null;
        target.mIvGoodsImg = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mTvPayWayTip = null;
        target.mTvPayWay = null;
        target.mLlNoPrivilege = null;
        target.mTvPaymentAccount = null;
        target.mTvPayer = null;
        target.mTvCreditMobile = null;
        target.mTvCreditBuyAgreement = null;
        target.mLlCreditBuy = null;
        target.mTvBalance = null;
        target.mTvBalanceMobile = null;
        target.mLlBalanceBuy = null;
        target.mTvBottomTotalMoney = null;
        target.mTvSubmit = null;
        target.mTvPostage = null;
        target.mTvPostageTip = null;
        target.mTvPayTime = null;
        target.mTvBalanceMoney = null;
        target.mRvSelectBuyWay = null;
        target.mTvBankCardCode = null;
        target.mLlBankCardBuy = null;
        target.mTvGoodsNum = null;

        // Removing the listeners stops the views from holding the anonymous listeners that capture
        // target; the view references themselves are then dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPayWayView.setOnClickListener(null);
        tvPayWayView = null;
        llNoPrivilegeView.setOnClickListener(null);
        llNoPrivilegeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
