/*
 * Declares the layout view ids a page exposes for its own action bar.
 */
package com.miui.media.android.component.widget;

/**
 * Ids of the custom action bar views inside a page's layout.
 */
public interface ActionBarHost {

    int getActionBarId();

    int getBackViewId();

    int getTitleViewId();
}
