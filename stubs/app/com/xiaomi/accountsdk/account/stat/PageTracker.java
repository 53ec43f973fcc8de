// Stand-in for the maker's account SDK (account.stat): page-view statistics; nothing is sent.
package com.xiaomi.accountsdk.account.stat;

import android.app.Activity;

public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void onPageStart(Activity activity, String page) {
    }

    public void onPageEnd() {
    }
}
