/*
 * Hands the first child to a ViewDragHelper so it can be dragged vertically in either direction.
 * While it moves, the listener gets the distance as a fraction of the layout's height and in
 * pixels; on release the layout decides between finishing and settling back to the top. The settle
 * runs frame by frame through computeScroll, and touch events reach the helper through
 * onInterceptTouchEvent and onTouchEvent.
 */
package com.miui.media.android.component.widget.multiswipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lets its content be dragged up or down; released beyond a quarter of the height it reports a
 * finish, otherwise the content settles back.
 */
public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private SwipeBackListener swipeBackListener;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the first child can be captured; other children are never dragged.
                return child == getChildAt(0);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A nonzero vertical range lets the helper treat vertical movement as a drag;
                // horizontal position stays fixed because no horizontal clamp is overridden.
                return getHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (swipeBackListener != null && getHeight() > 0) {
                    // Fraction example: top -300 in a 1200 px layout reports 0.25 and 300. The
                    // height check avoids dividing by zero before layout.
                    swipeBackListener.onSwipeScroll(changedView, Math.abs(top) / (float) getHeight(), Math.abs(top));
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Integer quarter of the height: in 1200 px, 301 px or more finishes and 300
                // settles back. Fling velocity is not used.
                boolean finish = Math.abs(releasedChild.getTop()) > getHeight() / 4;
                if (!finish && dragHelper.settleCapturedViewAt(0, 0)) {
                    ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
                }
                // The listener is told in both cases, right away, while a settle may still be
                // running.
                if (swipeBackListener != null) {
                    swipeBackListener.onSwipeFinish(releasedChild, finish);
                }
            }
        });
    }

    public void setSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always true so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public interface SwipeBackListener {
        void onSwipeScroll(View target, float scrollXPercent, float scrollPixels);

        void onSwipeFinish(View target, boolean finish);
    }
}
