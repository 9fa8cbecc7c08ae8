package com.ralvivik.fbdstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 评分星星：a row of five stars, the first {@code star} of them coloured. Once a rating listener is
 * set, tapping the n-th star sets the rating to n and reports it; without one the row only shows
 * a rating.
 */
public class RatingBar extends LinearLayout implements View.OnClickListener {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFFD19B4A;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    private final TextView[] stars = new TextView[STAR_COUNT];
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        super(context);
        init();
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(getContext());
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            star.setPadding(0, 0, (int) (4 * getResources().getDisplayMetrics().density), 0);
            star.setTag(i);
            star.setOnClickListener(this);
            stars[i] = star;
            addView(star);
        }
        setStar(0);
    }

    /**
     * Colours the first stars; a fraction of a half or more counts as a whole star.
     */
    public void setStar(float star) {
        int selected = Math.round(star);
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setTextColor(i < selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onRatingChangeListener == null) {
            return;
        }
        float rating = (Integer) v.getTag() + 1;
        setStar(rating);
        onRatingChangeListener.onRatingChange(rating);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
