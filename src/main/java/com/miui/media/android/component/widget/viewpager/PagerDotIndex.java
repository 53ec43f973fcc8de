/*
 * attachViewPager rebuilds one ImageView per page, then shows the pager's current item and follows
 * later page selections through showSelected. Dot drawables and padding come from the setters, so
 * these must be set before the dots are drawn.
 */
package com.miui.media.android.component.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One dot per page; the dot of the current page (position modulo the page count, so endless
 * pagers work too) shows the selected drawable.
 */
public class PagerDotIndex extends LinearLayout {
    private int selectedDotResId;
    private int defaultDotResId;
    /**
     * Read only while attachViewPager creates the dots, so later changes affect only the next
     * attach.
     */
    private int dotPadding;

    public PagerDotIndex(Context context) {
        this(context, null);
    }

    public PagerDotIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSelectedDotResId(int selectedDotResId) {
        this.selectedDotResId = selectedDotResId;
    }

    public void setDefaultDotResId(int defaultDotResId) {
        this.defaultDotResId = defaultDotResId;
    }

    public void setDotPadding(int dotPadding) {
        this.dotPadding = dotPadding;
    }

    public void attachViewPager(ViewPager viewPager, int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dotPadding, 0, dotPadding, 0);
            addView(dot);
        }
        showSelected(viewPager.getCurrentItem());
        // Each attach registers a further listener on the pager; none is removed here.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
    }

    private void showSelected(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position % count ? selectedDotResId : defaultDotResId);
        }
    }
}
