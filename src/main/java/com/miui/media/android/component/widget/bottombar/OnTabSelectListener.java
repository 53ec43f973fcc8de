/*
 * Callback from BottomBar when a tab becomes selected, and once on registration.
 */
package com.miui.media.android.component.widget.bottombar;

public interface OnTabSelectListener {
    /**
     * @param tabId the id of the tab view that became selected
     */
    void onTabSelected(int tabId);
}
