package com.ralvivik.fbdstore.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * A SwipeRefreshLayout that can start a refresh from code, as if the user had pulled.
 */
public class AutoSwipeRefreshView extends SwipeRefreshLayout {

    /**
     * Kept here because SwipeRefreshLayout does not hand its listener out.
     */
    private OnRefreshListener refreshListener;

    public AutoSwipeRefreshView(Context context) {
        super(context);
    }

    public AutoSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        super.setOnRefreshListener(listener);
    }

    /**
     * Shows the refresh indicator and runs the refresh listener at once.
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
