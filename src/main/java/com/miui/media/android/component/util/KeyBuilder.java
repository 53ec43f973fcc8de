/*
 * Builds string keys by joining two fixed leading digits, the caller's parts and a trailing "0".
 */
package com.miui.media.android.component.util;

import android.text.TextUtils;

public class KeyBuilder {

    public static String buildPrimaryKey(String network, String keyword, String nid) {
        // For example, buildPrimaryKey("wifi", "news", "42") returns "11wifinews420"; the fixed
        // leading digits mean the result is never empty.
        String key = TextUtils.concat("1", "1", network, keyword, nid, "0").toString();
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public static String buildSecondaryKey(String category, String nid) {
        String key = TextUtils.concat("1", "2", "0", category, nid, "0").toString();
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public static String buildTertiaryKey(String network, String keyword, String nid) {
        String key = TextUtils.concat("1", "4", network, keyword, nid, "0").toString();
        return TextUtils.isEmpty(key) ? "" : key;
    }
}
