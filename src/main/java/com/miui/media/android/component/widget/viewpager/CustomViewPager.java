/*
 * ViewPager that takes a page listener through its own single-method entry and listener interface.
 */
package com.miui.media.android.component.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose page listener can be set in one call.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageChangeListener(PageChangeListener listener) {
        // Adds rather than replaces, so each call keeps earlier listeners registered.
        addOnPageChangeListener(listener);
    }

    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
