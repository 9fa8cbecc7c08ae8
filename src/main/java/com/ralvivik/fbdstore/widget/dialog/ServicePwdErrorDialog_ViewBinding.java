/*
 * Binds the message and confirm views of a ServicePwdErrorDialog and sends confirm clicks to its
 * no-argument onViewClicked. unbind undoes both and may run only once, after the constructor.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;

public class ServicePwdErrorDialog_ViewBinding implements Unbinder {
    private ServicePwdErrorDialog target;

    private View viewTvConfirm;

    @UiThread
    public ServicePwdErrorDialog_ViewBinding(ServicePwdErrorDialog target, View source) {
        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        // The confirm view is kept untyped in viewTvConfirm so unbind can detach its listener. The
        // lookup throws if the id is missing or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicePwdErrorDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the view fields means any later unbind hits the already-cleared
        // check.
        this.target = null;

        target.mTvContent = null;
        target.mTvConfirm = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
