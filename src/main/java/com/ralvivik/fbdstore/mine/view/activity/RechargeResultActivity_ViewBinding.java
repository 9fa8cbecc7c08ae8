/*
 * Fills RechargeResultActivity's view fields by id from the given root and connects the back icon
 * to the activity's no-argument onViewClicked. That handler routes to the return target instead of
 * finishing. unbind clears every bound field, removes the back listener and can be called only
 * once.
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

public class RechargeResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null check in unbind relies on this.
     */
    private RechargeResultActivity target;

    /**
     * The only clickable view here, kept so its listener can be removed in unbind.
     */
    private View backView;

    @UiThread
    public RechargeResultActivity_ViewBinding(RechargeResultActivity target) {
        // Delegates with the decor view, so the content view must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeResultActivity_ViewBinding(final RechargeResultActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup. It throws with a message naming mIvBack and onViewClicked if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the same method as the system back button path in the activity, so both
                // exits behave alike.
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
        target.mIvResultImg = Utils.findRequiredViewAsType(source, R.id.iv_result_img, "field 'mIvResultImg'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", TextView.class);
        // The bottom tip is bound for every result type, even though the activity makes it visible
        // only for withdrawals.
        target.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeResultActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mTlToolbar = null;
        target.mIvResultImg = null;
        target.mTvContent = null;
        target.mTvRechargeMoney = null;
        target.mTvPayTime = null;
        target.mTvBankCard = null;
        target.mTvBottomTip = null;

        // Removing the listener drops its reference to the activity held through the captured
        // target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
