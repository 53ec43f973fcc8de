// Stand-in for the maker's passport SDK: how its screens are shown.
package com.xiaomi.passport;

public final class PassportConfig {
    /** The sign-in screens run as full activities here, not as dialogs. */
    public static boolean isDialogMode = false;

    private PassportConfig() {
    }
}
