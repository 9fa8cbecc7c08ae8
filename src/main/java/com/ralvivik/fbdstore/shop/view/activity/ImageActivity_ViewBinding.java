/*
 * Finds the pager and page label in the activity's layout by id and assigns them to its fields;
 * unbind nulls them again and may run only once, since a second call throws IllegalStateException.
 * The one-argument constructor searches from the window's decor view.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;

public class ImageActivity_ViewBinding implements Unbinder {

    private ImageActivity target;

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class.
        target.mVpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'mVpImage'",
                ViewPager.class);
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpImage = null;
        target.mTvPage = null;
    }
}
