// Stand-in for the maker's passport SDK (utils): moves a sign-in screen to its next fragment.
package com.xiaomi.passport.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

public final class FragmentSwitcher {
    private FragmentSwitcher() {
    }

    /** Replaces the shown fragment; with noBackStack the old one cannot be returned to. */
    public static void switchFragment(Activity activity, Fragment fragment, boolean noBackStack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(android.R.id.content, fragment);
        if (!noBackStack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    public static void applyTransition(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
