// Stand-in for the maker's account SDK (utils): a locale as a key string such as "zh_CN".
package com.xiaomi.accountsdk.utils;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String toLocaleString(Locale locale) {
        return locale == null ? "" : locale.toString();
    }
}
