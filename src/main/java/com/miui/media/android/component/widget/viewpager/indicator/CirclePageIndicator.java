/*
 * Draws one circle per page of the pager's adapter, filling the one for the page last reported as
 * selected. setViewPager registers the selection listener and sets the starting page; onDraw reads
 * the page count afresh on every draw.
 */
package com.miui.media.android.component.widget.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles, one per page, centred; the current page's circle is filled.
 */
public class CirclePageIndicator extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3 dp in pixels; neighbouring circle centres are three radii apart.
     */
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager, int initialPosition) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        viewPager.setCurrentItem(initialPosition);
        // Set directly as well, since ViewPager does not fire onPageSelected when it already shows
        // that item.
        currentPage = initialPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is set.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        float step = radius * 3;
        // Centres the row: radius 6 px gives step 18; five pages in a 200 px view start at (200 -
        // 72) / 2 = 64 and end at 136.
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
