/*
 * Binds the main layout's container, the three tab radio buttons and their group to MainActivity's
 * fields by id, searching from the window's decor view when no root is given. No click listeners
 * are set here, because the activity handles tab changes itself. unbind clears the fields and
 * fails with IllegalStateException if it is called a second time.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is not of the expected class, so
        // the layout must contain all five views.
        target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'",
                FrameLayout.class);
        target.mRbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'mRbIndex'",
                RadioButton.class);
        target.mRbOrder = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'mRbOrder'",
                RadioButton.class);
        target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'",
                RadioButton.class);
        target.mRgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field " +
                "'mRgBottom'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlMain = null;
        target.mRbIndex = null;
        target.mRbOrder = null;
        target.mRbMine = null;
        target.mRgBottom = null;
    }
}
