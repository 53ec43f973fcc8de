/*
 * Creates a TopToast over the anchor with -1 as its duration, shows it and hands it back in one
 * call.
 */
package com.miui.media.android.component.widget;

import android.view.View;

/**
 * Shows short messages as a TopToast over the given view.
 */
public class PassportNavigator {

    /**
     * Shows the message for the short duration and returns the toast, so it can be dismissed.
     */
    public static TopToast showToast(View anchor, String message) {
        TopToast toast = TopToast.makeText(anchor, message, -1);
        toast.show();
        return toast;
    }
}
