/*
 * Stand-in for SuperTextView 2.x (com.github.lygttpod:SuperTextView), which no registry serves:
 * only the members the app calls, written from its calls. It shows a centred text, taken at
 * first from the layout's android:text (with android:textSize and android:textColor), and, once
 * useShape() is called, a rounded background in the shape colour.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    /** Sorted by attribute id, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {
            android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private final TextView centerTextView;
    private int shapeSolidColor = 0x00000000;
    private int shapeSelectorNormalColor = 0x00000000;
    private boolean shapeSelectorNormalColorSet = false;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerTextView = new TextView(context);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setDuplicateParentStateEnabled(true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
            }
            ColorStateList textColor = a.getColorStateList(1);
            if (textColor != null) {
                centerTextView.setTextColor(textColor);
            }
            CharSequence text = a.getText(2);
            if (text != null) {
                centerTextView.setText(text);
            }
        } finally {
            a.recycle();
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        addView(centerTextView, params);
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public SuperTextView setShapeSolidColor(int color) {
        this.shapeSolidColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorNormalColor(int color) {
        this.shapeSelectorNormalColor = color;
        this.shapeSelectorNormalColorSet = true;
        return this;
    }

    /** Applies the shape colours set so far as a rounded solid background. */
    public SuperTextView useShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()));
        shape.setColor(shapeSelectorNormalColorSet ? shapeSelectorNormalColor : shapeSolidColor);
        setBackground(shape);
        return this;
    }
}
