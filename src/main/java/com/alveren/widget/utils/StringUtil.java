/*
 * Null-tolerant string checks and a parse helper that turns bad input into 0.
 */
package com.alveren.widget.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty, so "  " is empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static int parseToInt(String str) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42; null or non-numeric input throws
            // inside the try and gives 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
