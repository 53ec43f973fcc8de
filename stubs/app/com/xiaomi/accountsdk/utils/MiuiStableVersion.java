// Stand-in for the maker's account SDK (utils): a stable build version of the maker's OS.
package com.xiaomi.accountsdk.utils;

public class MiuiStableVersion {
    public MiuiStableVersion(int major, int minor) {
    }

    /** Not on the maker's OS, so never at or above a given version. */
    public static boolean checkCurrentVersion(MiuiStableVersion version, boolean defaultValue) {
        return false;
    }
}
