/*
 * Formats a price with at most two decimals and no trailing zeros: 3.50 gives "3.5", 2.0 gives
 * "2".
 */
package com.alveren.common;

import java.text.DecimalFormat;

public class PriceUtils {
    /**
     * 去掉double后面多余的0，保留两位小数
     * @param d
     * @return
     */
    public static String double2Str(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        //格式化小数
        return decimalFormat.format(d);
    }
}
