/*
 * Passes each gesture callback it overrides straight to a swappable delegate and returns the
 * delegate's result unchanged, so one instance can stay registered with a GestureDetector while
 * the handling behind it is switched at run time with setDelegate. Until a delegate is set, the
 * base SimpleOnGestureListener answers, which does nothing and returns false from each boolean
 * callback.
 */
package com.miui.media.android.component.widget.zoomable;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A simple gesture listener that forwards the received events to an internal
 * delegate. The delegate can be changed at any time.
 */
public class ForwardingGestureListener extends GestureDetector.SimpleOnGestureListener {
    private GestureDetector.SimpleOnGestureListener delegate;

    public ForwardingGestureListener() {
        // Starting with a no-op listener means a forwarded call never hits a null field before
        // setDelegate is first called.
        delegate = new GestureDetector.SimpleOnGestureListener();
    }

    public void setDelegate(GestureDetector.SimpleOnGestureListener delegate) {
        // Takes effect from the next forwarded event; a null delegate makes each later callback
        // throw NullPointerException.
        this.delegate = delegate;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        delegate.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        return delegate.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        return delegate.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        delegate.onShowPress(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return delegate.onDown(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return delegate.onDoubleTap(e);
    }

    /**
     * A DoubleTapZoomListener set as delegate gets the down, move and up events of the second tap
     * through here.
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return delegate.onDoubleTapEvent(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return delegate.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return delegate.onSingleTapUp(e);
    }
}
