package com.ralvivik.fbdstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The screens' title bar. Layouts place the back button (iv_back), the title (tv_title) and the
 * right-hand text (tv_right_text) inside it; the screens bind those children themselves.
 */
public class MyToolbar extends RelativeLayout {

    public MyToolbar(Context context) {
        super(context);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
