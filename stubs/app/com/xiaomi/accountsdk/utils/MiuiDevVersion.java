// Stand-in for the maker's account SDK (utils): a development build version of the maker's OS.
package com.xiaomi.accountsdk.utils;

public class MiuiDevVersion {
    public MiuiDevVersion(int major, int minor, int patch) {
    }

    /** Not on the maker's OS, so never at or above a given version. */
    public static boolean checkCurrentVersion(MiuiDevVersion version, boolean defaultValue) {
        return false;
    }
}
