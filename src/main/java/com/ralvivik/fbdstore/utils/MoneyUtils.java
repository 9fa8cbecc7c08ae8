package com.ralvivik.fbdstore.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化。Callers add the "￥" sign or the "元" unit themselves.
 */
public class MoneyUtils {

    private MoneyUtils() {
    }

    /**
     * Two decimals, rounded half up, e.g. 12.5 gives "12.50".
     */
    public static String formatMoney(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
