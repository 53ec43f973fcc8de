// Stand-in for the maker's passport SDK (utils): adds a screen's first fragment.
package com.xiaomi.passport.utils;

import android.app.Fragment;
import android.app.FragmentManager;

public final class FragmentHelper {
    private FragmentHelper() {
    }

    public static Fragment addFragmentAndReturn(FragmentManager fm, int containerId, Fragment fragment) {
        fm.beginTransaction().add(containerId, fragment).commit();
        return fragment;
    }

    public static void addFragment(FragmentManager fm, int containerId, Fragment fragment) {
        addFragmentAndReturn(fm, containerId, fragment);
    }
}
