// Stand-in for the maker's passport SDK (ui): an activity that gives back presses to its fragment.
package com.xiaomi.passport.ui;

public interface FragmentHost {
    void setBackPressHandler(BackHandler handler);

    BackHandler getBackPressHandler();
}
