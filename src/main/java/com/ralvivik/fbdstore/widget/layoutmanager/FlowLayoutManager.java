package com.ralvivik.fbdstore.widget.layoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out left to right and starts a new line when the next item no longer fits, like
 * words in a paragraph. Each line is as tall as its tallest item. It does not scroll by itself.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lets a wrap_content RecyclerView take the height of all the lines.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int lineStart = getPaddingLeft();
        int lineEnd = getWidth() - getPaddingRight();
        int left = lineStart;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (left + width > lineEnd && left > lineStart) {
                left = lineStart;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
