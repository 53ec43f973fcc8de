/*
 * Reads the package name out of an APK file and checks whether it equals this app's own package
 * name. Both methods catch exceptions and return null or false instead of throwing.
 */
package com.miui.media.auto.android.personal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.miui.media.android.core.App;

public class PackageUtils {
    private static PackageManager packageManager=null;

    /**
     * The PackageManager is fetched from the App context on the first call, then cached in the
     * static field.
     */
    private static PackageManager getPackageManager2() {
        if (packageManager == null) {
            packageManager = App.getContext().getPackageManager();
        }
        return packageManager;
    }
    /**
     * 判断某个安装包，是不是本程序的安装包
     */
    public static boolean isOwnPackageArchive(String path) {
        try {
            Context context = App.getContext();
            String ownPackageName = context.getPackageName();

            String name = PackageUtils.getArchivePackageName(path);

            if (name != null) {
                // A null name, which means the archive could not be parsed, falls through and
                // returns false.
                return name.equals(ownPackageName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 根据该apk文件的路径，解析其包名
     */
    public static String getArchivePackageName(String path) {
        try {
            // getPackageArchiveInfo returns null for a file it cannot parse. Reading packageName
            // then throws NullPointerException, which the catch turns into a null return.
            return (getPackageManager2().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
