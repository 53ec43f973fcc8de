/*
 * Keeps its own list of BottomBarTab children, filled as views are added, and one selected
 * position starting at 0. A tab's click goes through selectTab, which either reports a reselect or
 * moves the selected state and reports the new tab's view id.
 */
package com.miui.media.android.component.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of {@link BottomBarTab} children, declared in the layout. The first tab starts selected;
 * tapping a tab selects it, tapping the selected tab reselects it. Listeners get the tab's view id.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int currentTabPosition;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads end up here, so inflated and code-added tabs are
        // both registered; list order is the order of addition, whatever index is passed.
        super.addView(child, index, params);
        if (child instanceof BottomBarTab) {
            BottomBarTab tab = (BottomBarTab) child;
            tabs.add(tab);
            // Only the tab added at currentTabPosition starts selected: the first one, unless a
            // selection was made earlier.
            tab.setSelected(tabs.size() - 1 == currentTabPosition);
            // The index is looked up at click time, not captured.
            tab.setOnClickListener(v -> selectTab(tabs.indexOf(tab)));
        }
    }

    /**
     * Like the tab bars it stands for, the listener hears the current tab at once.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && !tabs.isEmpty()) {
            listener.onTabSelected(tabs.get(currentTabPosition).getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) return;
        // Listeners get getId(), so tabs without an android:id all report View.NO_ID.
        int tabId = tabs.get(position).getId();
        // Example: with three tabs and the first selected, selectTab(2) selects the third and
        // reports it; a second selectTab(2) only reports a reselect.
        if (position == currentTabPosition) {
            if (onTabReselectListener != null) onTabReselectListener.onTabReselected(tabId);
            return;
        }
        tabs.get(currentTabPosition).setSelected(false);
        tabs.get(position).setSelected(true);
        currentTabPosition = position;
        if (onTabSelectListener != null) onTabSelectListener.onTabSelected(tabId);
    }

    public BottomBarTab getTab(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }
}
