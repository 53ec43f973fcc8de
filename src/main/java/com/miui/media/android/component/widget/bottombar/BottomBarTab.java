/*
 * Builds its content in code: a centred TextView shows android:text with android:icon as its top
 * drawable, and a red oval badge TextView, hidden at first, sits in the top end corner.
 * FrameLayout passes the selected state to both views, so state-list icons and colours follow the
 * bar's selection.
 */
package com.miui.media.android.component.widget.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tab of a {@link BottomBar}: android:icon above android:text, with a badge in the top
 * corner. The selected state reaches the icon and text, so selectors show the current tab.
 */
public class BottomBarTab extends FrameLayout {
    /**
     * TypedArray indices follow this array's order: 0 is the icon, 1 the text.
     */
    private static final int[] ATTRS = {android.R.attr.icon, android.R.attr.text};
    private final TextView titleView;
    private final TextView badgeView;

    public BottomBarTab(Context context) {
        this(context, null);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // A missing icon attribute gives 0, which sets no top drawable.
        int iconRes = a.getResourceId(0, 0);
        CharSequence title = a.getText(1);
        a.recycle();

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setShape(GradientDrawable.OVAL);
        badgeBackground.setColor(Color.RED);
        // The badge is at least 8 dp square, so a badge without text still shows as a dot.
        int minSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        badgeView = new TextView(context);
        badgeView.setBackground(badgeBackground);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth(minSize);
        badgeView.setMinHeight(minSize);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public String getTitle() {
        return String.valueOf(titleView.getText());
    }

    public void setIconResource(int iconRes) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }

    /**
     * 0 hides the badge, a negative count shows it without a number.
     */
    public void setBadgeCount(int count) {
        // For 5 the badge shows "5"; for -1 the text is cleared and only the minimum-size dot
        // shows.
        badgeView.setVisibility(count == 0 ? GONE : VISIBLE);
        badgeView.setText(count > 0 ? String.valueOf(count) : "");
    }

    public boolean isBadgeVisible() {
        return badgeView.getVisibility() == VISIBLE;
    }

    public void setBadgeScales(float scale) {
        // Scaling is around the view's pivot, its centre by default, and leaves its layout size
        // unchanged.
        badgeView.setScaleX(scale);
        badgeView.setScaleY(scale);
    }

    public void setBadgeTextSize(float px) {
        // Unlike the title, this size is taken in pixels.
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setBadgeBackgroundResource(int resId) {
        // Replaces the red oval set in the constructor.
        badgeView.setBackgroundResource(resId);
    }
}
