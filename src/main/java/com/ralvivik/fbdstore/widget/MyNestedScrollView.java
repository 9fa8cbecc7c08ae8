package com.ralvivik.fbdstore.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that reports each scroll position change to its own listener.
 */
public class MyNestedScrollView extends NestedScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        /**
         * @param l    new horizontal scroll
         * @param t    new vertical scroll
         * @param oldL previous horizontal scroll
         * @param oldT previous vertical scroll
         */
        void onScrollChange(int l, int t, int oldL, int oldT);
    }
}
