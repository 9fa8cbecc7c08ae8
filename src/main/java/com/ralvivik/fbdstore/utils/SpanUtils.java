package com.ralvivik.fbdstore.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last, e.g.
 * {@code new SpanUtils().append("a").setBold().append("b").create()} makes only "a" bold.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the piece appended last.
     */
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    /**
     * @param isDp true for dp, false for px
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return setSpan(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    /**
     * The TextView needs a LinkMovementMethod for the span to receive taps.
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return setSpan(clickSpan);
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils setSpan(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
