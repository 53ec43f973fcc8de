/*
 * Adapter that draws the presenter's notice state onto the bottom bar's first and last tabs.
 * hideLoading styles the badges, and showLoading drops the bar reference; the presenter calls them
 * from start and stop. After showLoading the badge methods do nothing or report false. The first
 * tab carries the top badge and a refresh icon, and the last tab carries the mine badge.
 */
package com.miui.media.auto.android.notice;

import android.content.Context;

import com.miui.media.android.component.widget.bottombar.BottomBar;
import com.miui.media.android.component.widget.bottombar.BottomBarTab;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.auto.android.R;

public class BottomBarNoticeView implements NoticeContract.NoticeView {
    private BottomBar bottomBar;

    public BottomBarNoticeView(BottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public Context getContext() {
        return bottomBar.getContext();
    }

    @Override
    public void hideLoading() {
        if (bottomBar != null) {
            // The last tab gets a smaller badge scale, and the first tab gets a 10dp badge text
            // with a red corner background.
            BottomBarTab tabDare = bottomBar.getTab(bottomBar.getTabCount() - 1);
            if (tabDare != null)
                tabDare.setBadgeScales(.3f);
            BottomBarTab tabTopline = bottomBar.getTab(0);
            if (tabTopline != null) {
                tabTopline.setBadgeTextSize(DimenUtils.dpToPx(10));
                tabTopline.setBadgeBackgroundResource(R.drawable.main_buttom_left_corner_red);
            }
            return;
        }
    }

    @Override
    public void showLoading() {
        this.bottomBar = null;
    }

    @Override
    public boolean isTopBadgeVisible() {
        // True only when the first tab is the current tab and its badge is visible; on any other
        // tab the result is false.
        if (bottomBar != null && bottomBar.getTab(0) != null && bottomBar.getCurrentTabPosition() == 0)
            return bottomBar.getTab(0).isBadgeVisible();
        return false;
    }

    @Override
    public void setMineBadge(boolean visible) {
        if (bottomBar == null)
            return;
        BottomBarTab tabMine = bottomBar.getTab(bottomBar.getTabCount() - 1);
        if (tabMine != null) {
            // A count of -1 is used for a shown mine badge and 0 for a hidden one.
            if (visible)
                tabMine.setBadgeCount(-1);
            else
                tabMine.setBadgeCount(0);
        }
        return;
    }

    @Override
    public void setTopBadge(boolean visible) {
        if (bottomBar == null)
            return;
        BottomBarTab tabTopline = bottomBar.getTab(0);
        if (tabTopline != null) {
            // Showing sets a fixed count of 10 and swaps in the refresh icon; hiding sets 0 and
            // restores the normal icon.
            if (visible) {
                tabTopline.setBadgeCount(10);
                tabTopline.setIconResource(R.drawable.ic_topline_refresh_selector);
            } else {
                tabTopline.setBadgeCount(0);
                tabTopline.setIconResource(R.drawable.ic_topline_selector);
            }
        }
        return;
    }


    @Override
    public void attach(NoticeContract.NoticePresenter presenter) {

    }
}
