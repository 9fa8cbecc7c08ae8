package com.ralvivik.fbdstore.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤：the field may hold only an amount, digits with at most two decimals (e.g. "12",
 * "12.", "12.5", "12.50"). An edit that would leave anything else is refused.
 */
public class EditFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("^(\\d+(\\.\\d{0,2})?)?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            return null;
        }
        // Keeps the replaced part as it was, so the edit has no effect.
        return dest.subSequence(dstart, dend);
    }
}
