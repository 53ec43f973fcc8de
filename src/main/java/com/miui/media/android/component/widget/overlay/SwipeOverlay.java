/*
 * Sits between the window and the activity as its window callback, so every touch passes here
 * first. attach swaps it in and keeps the old callback as the delegate for all passed-through
 * events. A gesture is only considered if its down lands within the configured edge width and show
 * has not set the lock. Once the finger moves right past the touch slop, the content gets a
 * cancel, the page follows the finger, and release either finishes the activity or animates the
 * page back.
 */
package com.miui.media.android.component.widget.overlay;

import android.app.Activity;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.miui.media.android.component.widget.overlay.model.OverlayConfig;
import com.miui.media.android.component.widget.overlay.model.OverlayController;

/**
 * Swipe from the left edge to close an activity: the page follows the finger and the activity
 * finishes when released past half its width or flung faster than the velocity threshold.
 */
public class SwipeOverlay extends WindowCallbackWrapper implements OverlayController {
    private final Activity activity;
    private final OverlayConfig config;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    /**
     * Set by show and cleared by hide; while set, new gestures are never tracked.
     */
    private boolean locked;
    private boolean tracking;
    /**
     * tracking means the current gesture began at the edge; dragging means it has passed the slop
     * and owns the page.
     */
    private boolean dragging;
    private float downX;

    private SwipeOverlay(Activity activity, OverlayConfig config) {
        super(activity.getWindow().getCallback());
        this.activity = activity;
        this.config = config;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public static OverlayController attach(Activity activity, OverlayConfig config) {
        SwipeOverlay overlay = new SwipeOverlay(activity, config);
        activity.getWindow().setCallback(overlay);
        return overlay;
    }

    @Override
    public void show() {
        locked = true;
    }

    @Override
    public void hide() {
        locked = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only a down decides whether the gesture is tracked, so a lock change mid-gesture
            // takes effect on the next one.
            tracking = !locked && event.getX() <= config.getEdgeSize();
            dragging = false;
            downX = event.getRawX();
            if (tracking) velocityTracker = VelocityTracker.obtain();
        }
        if (!tracking) {
            return super.dispatchTouchEvent(event);
        }
        velocityTracker.addMovement(event);
        // Movement to the left of the down point counts as zero, so the page never moves left.
        float dx = Math.max(0f, event.getRawX() - downX);
        if (!dragging && action == MotionEvent.ACTION_MOVE && dx > touchSlop) {
            // From here the page belongs to the swipe: the content gets a cancel.
            dragging = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        boolean ended = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (!dragging) {
            if (ended) stopTracking();
            return super.dispatchTouchEvent(event);
        }
        // The decor view's first child is moved as the page.
        View page = ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
        if (!ended) {
            page.setTranslationX(dx);
            return true;
        }
        // Units of 1000 give px per second, the unit of the velocity threshold. Example: width
        // 1080, released at dx 600 closes even when slow.
        velocityTracker.computeCurrentVelocity(1000);
        // A cancel never closes; it only animates the page back.
        boolean close = action == MotionEvent.ACTION_UP
                && (velocityTracker.getXVelocity() > config.getVelocityThreshold() || dx > page.getWidth() / 2f);
        stopTracking();
        if (close) {
            activity.finish();
            // No exit animation, since the page has already been slid away by hand.
            activity.overridePendingTransition(0, 0);
        } else {
            page.animate().translationX(0f).start();
        }
        return true;
    }

    private void stopTracking() {
        tracking = false;
        dragging = false;
        velocityTracker.recycle();
        velocityTracker = null;
    }
}
