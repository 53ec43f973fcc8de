/*
 * Callback from BottomBar when the current tab is selected again.
 */
package com.miui.media.android.component.widget.bottombar;

public interface OnTabReselectListener {
    /**
     * @param tabId the id of the already selected tab view that was selected again
     */
    void onTabReselected(int tabId);
}
