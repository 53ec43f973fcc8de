/*
 * Builds one TextView tab per page of the attached ViewPager and follows the pager through a page
 * change listener. Scroll callbacks update currentPosition and currentPositionOffset, which onDraw
 * uses to slide the indicator, while page selection updates selectedPosition, which drives text
 * styles and centres the chosen tab. Text setters restyle existing tabs at once and drawing
 * setters redraw, but tab padding and equal widths only apply to tabs built by a later
 * setViewPager call.
 */
package com.miui.media.android.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of page titles for a ViewPager with an indicator under the current one. Tapping a title
 * opens its page. Text sizes are in sp, paddings in dp, heights in px.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Page the indicator starts from during a scroll, paired with the fraction from 0 to 1 toward
     * the next page; it can differ from selectedPosition while the pager settles.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * The settled page; only this tab gets the selected text style.
     */
    private int selectedPosition;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int tabPadding;
    private int underlinePadding;
    private int textSize = 12;
    private int selectedTextSize = 12;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private boolean shouldExpand;
    private boolean fullIndicatorWidth = true;
    private boolean selectTextBold;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip width, which the weighted tabs of
        // setShouldExpand need; drawing is enabled because a ViewGroup otherwise skips onDraw,
        // where the indicator is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        tabPadding = dp(24);
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        // The cast truncates, so at density 1.5 dp(1) gives 1 px and dp(2) gives 3 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Needs the pager's adapter already set: the tab count and titles are read from it once here,
     * so pages added later get no tab until this runs again. Each call adds another page change
     * listener.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                // Centres the tab: in a 1080 px strip, a 200 px tab at left 900 scrolls to 900 -
                // (1080 - 200) / 2 = 460, putting the tab at 440 to 640.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        selectedPosition = currentPosition = pager.getCurrentItem();
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            // The index is copied into a final local so each click listener keeps its own page.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // shouldExpand is read only here, so it must be set before this call.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            // Sizes are applied as sp, so the 12 default follows the user's font scale.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setTypeface(null, selected && selectTextBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) return;
        int height = getHeight();
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Blends toward the next tab by the scroll fraction: current tab at 0 to 200, next at 200
        // to 500 and offset 0.25 give an indicator from 50 to 275. The bounds check keeps the last
        // page from reading a missing next tab.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        // underlinePadding narrows only the indicator, and only when fullIndicatorWidth is false;
        // the underline always spans the whole container.
        float inset = fullIndicatorWidth ? 0 : underlinePadding;
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left + inset, height - indicatorHeight, right - inset, height, rectPaint);
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        dividerPaint.setColor(dividerColor);
        // A divider sits at the right edge of every tab but the last, from a quarter to three
        // quarters of the height.
        for (int i = 0; i < count - 1; i++) {
            float x = tabsContainer.getChildAt(i).getRight();
            canvas.drawLine(x, height / 4f, x, height * 3 / 4f, dividerPaint);
        }
    }

    /**
     * Only tabs built by a later setViewPager call get this padding; existing tabs keep theirs.
     */
    public void setTabPaddingLeftRight(int paddingDp) {
        tabPadding = dp(paddingDp);
    }

    public void setUnderlinePaddingLeftRight(int paddingDp) {
        underlinePadding = dp(paddingDp);
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setFullIndicatorWidth(boolean fullIndicatorWidth) {
        this.fullIndicatorWidth = fullIndicatorWidth;
        invalidate();
    }

    public void setTextSize(int textSizeSp) {
        textSize = textSizeSp;
        updateTabStyles();
    }

    public void setSelectedTabTextSize(int textSizeSp) {
        selectedTextSize = textSizeSp;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTabTextColor(int textColor) {
        selectedTextColor = textColor;
        updateTabStyles();
    }

    /**
     * Shows the selected title in bold.
     */
    public void setSelectTextBoder(boolean bold) {
        selectTextBold = bold;
        updateTabStyles();
    }

    /**
     * Titles share the width equally instead of taking their own width.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }
}
