/*
 * Draws a drawee image through a matrix kept by a ZoomableController. Touch events first go to a
 * GestureDetector, and the ones it does not consume go to the controller. Every transform change
 * invalidates the view, and onDraw hands the controller the current view and image bounds before
 * it concatenates the controller's matrix onto the canvas. Taps reach an optional listener through
 * a forwarding wrapper that the detector holds from construction on.
 */
package com.miui.media.android.component.widget.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * Drawee view whose image can be pinched, panned and, through a tap listener, double-tapped.
 */
public class ZoomableDraweeView extends GenericDraweeView {
    private final ZoomableController zoomableController = new ZoomableController();
    private final ForwardingGestureListener tapListener = new ForwardingGestureListener();
    private final GestureDetector gestureDetector;
    private final RectF bounds = new RectF();
    /**
     * Starts true, so by default a parent may still take over touches while the image is zoomed
     * in.
     */
    private boolean allowTouchInterceptionWhileZoomed = true;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The detector is built once around the forwarding wrapper, so setTapListener can swap the
        // real listener at any time without rebuilding the detector.
        gestureDetector = new GestureDetector(context, tapListener);
        // Any transform change schedules a redraw, and that redraw runs onDraw with the new
        // matrix.
        zoomableController.setTransformListener(transform -> invalidate());
    }

    public Zoomable getZoomableController() {
        return zoomableController;
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapListener.setDelegate(listener);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        gestureDetector.setIsLongpressEnabled(enabled);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are refreshed on every draw, so size or image changes reach the controller. The
        // one RectF is reused: it first holds the view rectangle, then is overwritten with the
        // drawn image's rectangle, and no RectF is allocated per frame.
        bounds.set(0, 0, getWidth(), getHeight());
        zoomableController.setLimitBounds(bounds);
        getHierarchy().getActualImageBounds(bounds);
        zoomableController.setImageBounds(bounds);
        // Saving and restoring around the concat limits the zoom matrix to this view's own
        // drawing.
        int saveCount = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector consumes an event, for example through the tap listener, the
        // controller never sees that event.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        zoomableController.handleTouchEvent(event);
        // When interception is turned off and the scale is above the minimum, the parent is told
        // not to intercept, so a zoomed pan is not taken over by the parent.
        if (!allowTouchInterceptionWhileZoomed && zoomableController.getScale() > zoomableController.getMinScale()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
