/*
 * Decides for each touch whether DrawerLayout may see it at all: when passThrough says the touch
 * belongs to the content, interception and handling both return false so the children get it. The
 * two setter flags drive that choice, and drawerState mirrors DrawerLayout's state through a
 * listener added in the constructor.
 */
package com.miui.media.android.component.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * DrawerLayout that can turn off opening by edge swipe and let taps on the content reach it
 * while a drawer is open. Its DrawerListener is DrawerLayout's.
 */
public class AutoDrawerLayout extends DrawerLayout {

    private boolean edgeTrackingEnabled = true;
    private boolean interceptForTap = true;
    private int drawerState = STATE_IDLE;

    public AutoDrawerLayout(Context context) {
        this(context, null);
    }

    public AutoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // The cached state changes only here, so getDrawerState reports the last state
                // DrawerLayout announced.
                drawerState = newState;
            }
        });
    }

    public void setEdgeTrackingEnabled(boolean enabled) {
        edgeTrackingEnabled = enabled;
    }

    public void setInterceptForTap(boolean intercept) {
        interceptForTap = intercept;
    }

    /**
     * One of STATE_IDLE, STATE_DRAGGING, STATE_SETTLING.
     */
    public int getDrawerState() {
        return drawerState;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !passThrough(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !passThrough(ev) && super.onTouchEvent(ev);
    }

    /**
     * True when the touch belongs to the content alone: no drawer is open and edge swipes are off,
     * or a drawer is open, the touch is outside it and taps are not intercepted.
     */
    private boolean passThrough(MotionEvent ev) {
        View openDrawer = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child with non-zero gravity counts as a drawer; if several are visible, the last
            // in child order is used.
            if (((LayoutParams) child.getLayoutParams()).gravity != 0 && isDrawerVisible(child)) {
                openDrawer = child;
            }
        }
        if (openDrawer == null) {
            // With no drawer open and edge tracking off, DrawerLayout sees no touch at all, so an
            // edge swipe cannot open a drawer.
            return !edgeTrackingEnabled;
        }
        // Only horizontal bounds count: with a drawer spanning x 0 to 300, a tap at x 500 is
        // outside, so it passes through when interceptForTap is false.
        boolean inDrawer = ev.getX() >= openDrawer.getLeft() && ev.getX() < openDrawer.getRight();
        return !interceptForTap && !inDrawer;
    }
}
