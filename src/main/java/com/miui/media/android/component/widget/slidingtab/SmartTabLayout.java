/*
 * Page title strip built on PagerSlidingTabStrip that adds an even-width switch under a different
 * name.
 */
package com.miui.media.android.component.widget.slidingtab;

import android.content.Context;
import android.util.AttributeSet;

import com.miui.media.android.component.widget.PagerSlidingTabStrip;

/**
 * Page title row for a ViewPager; the titles can share the width evenly.
 */
public class SmartTabLayout extends PagerSlidingTabStrip {

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        // Passes the flag straight to the inherited setShouldExpand.
        setShouldExpand(distributeEvenly);
    }
}
