/*
 * Converts dp to whole pixels using the system resources' density.
 */
package com.miui.media.android.component.widget.refresh.util;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, giving 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
