/*
 * Shows a GrowthIntegralDialog in which msg becomes the message text and tips becomes the tips
 * text.
 */
package com.miui.media.android.component.fragment.dialog;

import android.support.v4.app.FragmentActivity;

public class DialogLauncher {

    public static void showDialog(FragmentActivity activity, String tips, String msg) {
        GrowthIntegralDialog.newInstance(activity, msg, tips).show(activity);
    }
}
