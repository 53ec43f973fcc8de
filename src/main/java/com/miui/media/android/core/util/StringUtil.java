/*
 * Every check and conversion accepts null. Emptiness tests treat null as empty, number parsers
 * fall back to a default on blank or malformed text, and encode treats null as "".
 */
package com.miui.media.android.core.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;

/**
 * Null-safe string, number and collection helpers.
 */
public class StringUtil {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(android.util.SparseArray<?> array) {
        return array == null || array.size() == 0;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static int parseInt(String s, int defaultValue) {
        if (TextUtils.isEmpty(s)) return defaultValue;
        try {
            // Trimmed, so " 7 " gives 7. "7.5" or a value beyond the int range falls back, so
            // parseInt("x", -1) gives -1.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String s) {
        return parseInt(s, 0);
    }

    public static double toDouble(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        try {
            // Double.parseDouble also accepts forms such as "NaN" and "1e3".
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String encode(String s) {
        try {
            // Form encoding: a space becomes "+", not "%20", so "a b" gives "a+b".
            return URLEncoder.encode(nullToEmpty(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this fallback never runs in practice.
            return nullToEmpty(s);
        }
    }
}
