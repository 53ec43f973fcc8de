package com.miui.media.android.component.widget.zoomable;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double-tap listener for a {@link ZoomableDraweeView}.
 *
 * <p>A plain double tap animates the zoom towards the tapped point. A double tap
 * followed by a vertical drag zooms continuously around the first touch point.</p>
 */
public class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableDraweeView view;

    private final PointF startPoint = new PointF();
    private final PointF startFocus = new PointF();
    private float startScale = 1f;

    /**
     * Latches true once a drag passes the slop and stays true for the rest of the gesture; only
     * ACTION_UP resets it.
     */
    private boolean isScaling = false;

    public DoubleTapZoomListener(ZoomableDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        ZoomableController controller = (ZoomableController) view.getZoomableController();

        PointF curpos = new PointF(event.getX(), event.getY());
        PointF curfocus = controller.mapViewToImage(curpos);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Slop and zoom ratio are measured from this point; scaling and focus are anchored
                // to the first touch, not the current one.
                startPoint.set(curpos);
                startFocus.set(curfocus);
                startScale = controller.getScale();
                break;

            case MotionEvent.ACTION_MOVE:
                isScaling = isScaling || hasMovedBeyondSlop(curpos);
                if (isScaling) {
                    // Each move recomputes from startScale, so successive moves replace rather
                    // than compound the zoom.
                    controller.zoomTo(computeZoomScale(curpos), startFocus, startPoint);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isScaling) {
                    controller.zoomTo(computeZoomScale(curpos), startFocus, startPoint);
                } else {
                    // zoom in / out towards a point

                    float min = controller.getMinScale();
                    float max = controller.getMaxScale();

                    if (controller.getScale() < (min + max) / 2f) {
                        controller.zoomToAnimated(max, curfocus, curpos, 7, 300L, null);
                    } else {
                        controller.zoomToAnimated(min, curfocus, curpos, 7, 300L, null);
                    }
                }

                isScaling = false;
                break;
        }

        // Every double-tap event is reported as consumed.
        return true;
    }

    // Fixed slop of 20 pixels before a drag turns into a zoom.
    private boolean hasMovedBeyondSlop(PointF curpos) {
        return Math.hypot(curpos.x - startPoint.x, curpos.y - startPoint.y) > 20.0;
    }

    private float computeZoomScale(PointF curpos) {
        // y < startPoint.y will zoom out, otherwise zoom in.
        float ratio = 1f + (float)Math.abs(curpos.y - startPoint.y) * 0.001f;
        return curpos.y < startPoint.y ? startScale / ratio : startScale * ratio;
    }
}
