package com.ralvivik.fbdstore.utils;

import java.util.regex.Pattern;

/**
 * 文本工具
 */
public class StringUtils {

    /**
     * Mainland mobile number: 11 digits, starting with 1 and a second digit 3-9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Text for display: null becomes "", surrounding blanks are dropped.
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }
}
