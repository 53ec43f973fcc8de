/*
 * Trims whitespace before parsing. Null, non-numeric or out-of-range text gives 0; for example, "
 * 42 " gives 42 and "4.2" gives 0.
 */
package com.miui.media.android.core.util;

/**
 * Number parsing that gives 0 for bad input.
 */
public class NumberUtil {

    public static long parseLong(String s) {
        if (s == null) return 0;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
