// Stand-in for the maker's account SDK (utils): the maker's OS build kind; this host runs none of it.
package com.xiaomi.accountsdk.utils;

public final class MiuiVersion {
    private MiuiVersion() {
    }

    public static boolean isDevVersion(boolean defaultValue) {
        return false;
    }

    public static boolean isStableVersion(boolean defaultValue) {
        return false;
    }
}
