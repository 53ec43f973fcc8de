// Stand-in for the maker's passport SDK (ui): takes a back press; true when it was handled.
package com.xiaomi.passport.ui;

public interface BackHandler {
    boolean onBackPressed2();
}
