/*
 * Draws horizontal dividers between the rows of a vertical RecyclerView. Every item gets
 * dividerHeight of empty space below it, and when a color is set, a bar is painted in that space,
 * shortened by the left and right insets. Values come from the Builder, whose defaults give no
 * space and no paint.
 */
package com.ralvivik.fbdstore.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private int color;
    private int dividerHeight;
    private boolean includeLast;
    private int rightInset;
    private int leftInset;
    private Paint dividerPaint;

    private DividerDecoration(Builder builder) {
        dividerHeight = builder.height;
        leftInset = builder.leftInset;
        rightInset = builder.rightInset;
        color = builder.color;
        includeLast = builder.includeLast;
        // A color of 0 leaves the paint null, so space is still reserved but nothing is drawn.
        if (color != 0){
            dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dividerPaint.setColor(color);
            dividerPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every item, including the last, whatever includeLast says; includeLast only
        // affects drawing.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (dividerPaint != null){
            drawDividers(c, parent, state);
        }
    }

    private void drawDividers(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Counts children on screen, not adapter items, so with includeLast false the last visible
        // row is skipped. For example, 5 attached children draw 4 bars, and 0 children give -1, so
        // nothing is drawn.
        int childCount = includeLast ? parent.getChildCount() : parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // A child spanning x 0 to 1080 with insets of 30 gets a bar from 30 to 1050, starting
            // at the child's bottom edge.
            int left = child.getLeft() + leftInset;
            int top = child.getBottom();
            int right = child.getRight() - rightInset;
            int bottom = top + dividerHeight;

            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    public static class Builder {
        private int height = 0;
        private int leftInset = 0;
        private int rightInset = 0;
        private int color = 0;
        private boolean includeLast = false;

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setLeftInset(int leftInset) {
            this.leftInset = leftInset;
            return this;
        }

        public Builder setRightInset(int rightInset) {
            this.rightInset = rightInset;
            return this;
        }

        public Builder setIncludeLast(boolean includeLast) {
            this.includeLast = includeLast;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
