/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad:BaseRecyclerViewAdapterHelper):
 * the footer used when the app sets no LoadMoreView. The stand-in has no resources, so the footer
 * is built in code: a spinner while loading, a text when loading failed or the list has ended.
 */
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingViewId = View.generateViewId();
    private final int loadFailViewId = View.generateViewId();
    private final int loadEndViewId = View.generateViewId();

    @Override
    public View onCreateView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        FrameLayout footer = new FrameLayout(context);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        ProgressBar loading = new ProgressBar(context);
        loading.setId(loadingViewId);
        loading.setIndeterminate(true);
        footer.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));

        footer.addView(text(context, loadFailViewId, "加载失败"), centered());
        footer.addView(text(context, loadEndViewId, "没有更多了"), centered());
        return footer;
    }

    private static TextView text(Context context, int id, String text) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(0xFF999999);
        view.setVisibility(View.GONE);
        return view;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingViewId;
    }

    @Override
    protected int getLoadFailViewId() {
        return loadFailViewId;
    }

    @Override
    protected int getLoadEndViewId() {
        return loadEndViewId;
    }
}
