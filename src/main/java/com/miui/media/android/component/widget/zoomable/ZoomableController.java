/*
 * Keeps one matrix mapping image coordinates to view coordinates, changed by touch gestures and by
 * zoom calls, and reports every change to the listener. A gesture stores a baseline (matrix, focus
 * point and finger span) whenever the set of pointers changes; each move rebuilds the matrix from
 * that baseline, so errors do not pile up. limit then clamps the scale and shifts the image to fit
 * the view bounds. zoomTo and zoomToAnimated compute a clamped target matrix through target and
 * either set it or blend toward it over time.
 */
package com.miui.media.android.component.widget.zoomable;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Pinch to zoom between the min and max scale and drag to pan, keeping the image over the view;
 * zoomTo and zoomToAnimated put an image point under a view point at a given scale.
 */
public class ZoomableController implements Zoomable {
    private final Matrix transform = new Matrix();
    /**
     * Baseline of the current gesture, reset on every non-move action.
     */
    private final Matrix startTransform = new Matrix();
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    /**
     * Scratch rectangle for the image bounds mapped through the matrix, reused to avoid
     * allocating.
     */
    private final RectF mapped = new RectF();
    private final float[] values = new float[9];
    private boolean enabled = true;
    private float minScale = 1f;
    private float maxScale = 2f;
    private float startFocusX, startFocusY, startSpan;
    private ValueAnimator animator;
    private TransformListener listener;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setImageBounds(RectF outBounds) {
        imageBounds.set(outBounds);
    }

    @Override
    public void setLimitBounds(RectF outBounds) {
        viewBounds.set(outBounds);
    }

    @Override
    public float getScale() {
        transform.getValues(values);
        // Reads the x scale entry; the matrices built here apply the same scale to both axes.
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        if (!enabled) return false;
        int action = event.getActionMasked();
        // On an up or pointer-up the lifting pointer is skipped, so the baseline is taken from the
        // fingers that remain and the image does not jump.
        int skip = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        // At most two pointers feed the focus, their average position.
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i == skip) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        // All fingers lifted: the baseline is kept as it was.
        if (count == 0) return true;
        float focusX = sumX / count, focusY = sumY / count;
        // With two pointers counted, the span is the distance between the event's first two
        // pointers; a single pointer gives 0, which turns off scaling.
        float span = count == 2 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0f;
        if (action == MotionEvent.ACTION_MOVE) {
            transform.set(startTransform);
            if (count == 2 && startSpan > 0f) {
                // Scale is the span ratio about the start focus: from 200 px to 300 px gives 1.5.
                transform.postScale(span / startSpan, span / startSpan, startFocusX, startFocusY);
            }
            transform.postTranslate(focusX - startFocusX, focusY - startFocusY);
            limit(focusX, focusY);
        } else {
            // The pointers changed: the gesture starts over from here.
            if (animator != null) animator.cancel();
            startTransform.set(transform);
            startFocusX = focusX;
            startFocusY = focusY;
            startSpan = span;
        }
        return true;
    }

    public PointF mapViewToImage(PointF viewPoint) {
        Matrix inverse = new Matrix();
        // Inverts the current matrix to take a view point back to image coordinates.
        transform.invert(inverse);
        float[] point = {viewPoint.x, viewPoint.y};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public void zoomTo(float scale, PointF imagePoint, PointF viewPoint) {
        // Jumps at once; the target is already clamped by limit.
        transform.set(target(scale, imagePoint, viewPoint));
        notifyChanged();
    }

    public void zoomToAnimated(float scale, PointF imagePoint, PointF viewPoint, int limitFlags, long durationMs, Runnable onAnimationComplete) {
        final float[] from = new float[9];
        final float[] to = new float[9];
        transform.getValues(from);
        target(scale, imagePoint, viewPoint).getValues(to);
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            float[] now = new float[9];
            // Each of the nine matrix values is blended in a straight line between start and
            // target.
            for (int i = 0; i < 9; i++) now[i] = from[i] + (to[i] - from[i]) * f;
            transform.setValues(now);
            notifyChanged();
            // The completion callback runs when the animated fraction reaches exactly 1.
            if (f == 1f && onAnimationComplete != null) onAnimationComplete.run();
        });
        animator.start();
    }

    private Matrix target(float scale, PointF imagePoint, PointF viewPoint) {
        // Scales about the origin, then shifts so the mapped image point lands on the view point.
        // Example: scale 2 and image point (100, 50) map to (200, 100); for view point (300, 300)
        // the shift is (100, 200).
        Matrix target = new Matrix();
        target.setScale(scale, scale);
        float[] point = {imagePoint.x, imagePoint.y};
        target.mapPoints(point);
        target.postTranslate(viewPoint.x - point[0], viewPoint.y - point[1]);
        Matrix current = new Matrix(transform);
        // limit works on transform, so the target is placed there for clamping and the current
        // matrix is put back afterwards.
        transform.set(target);
        limit(viewPoint.x, viewPoint.y);
        target.set(transform);
        transform.set(current);
        return target;
    }

    /**
     * Keeps the scale within bounds and the image over the view (centred where it is smaller).
     */
    private void limit(float focusX, float focusY) {
        float scale = getScale();
        float limited = Math.max(minScale, Math.min(maxScale, scale));
        // A clamped scale is applied about the focus point, so that point stays in place.
        if (limited != scale) transform.postScale(limited / scale, limited / scale, focusX, focusY);
        transform.mapRect(mapped, imageBounds);
        // Example with a 1000 px view: an image spanning 0 to 500 moves by 250 to be centred;
        // spanning 50 to 1250 moves by -50 to close the gap at the start; spanning -100 to 1100
        // stays.
        transform.postTranslate(offset(mapped.left, mapped.right, viewBounds.left, viewBounds.right),
                offset(mapped.top, mapped.bottom, viewBounds.top, viewBounds.bottom));
        notifyChanged();
    }

    private static float offset(float start, float end, float limitStart, float limitEnd) {
        if (end - start < limitEnd - limitStart) return (limitStart + limitEnd) / 2f - (start + end) / 2f;
        if (start > limitStart) return limitStart - start;
        if (end < limitEnd) return limitEnd - end;
        return 0f;
    }

    private void notifyChanged() {
        if (listener != null) listener.onTransformChanged(transform);
    }

    @Override
    public Matrix getTransform() {
        // The live matrix itself is returned, not a copy.
        return transform;
    }

    @Override
    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    public int getImageWidth() {
        return (int) imageBounds.width();
    }

    @Override
    public int getImageHeight() {
        return (int) imageBounds.height();
    }

    @Override
    public int getViewWidth() {
        return (int) viewBounds.width();
    }

    @Override
    public int getViewHeight() {
        return (int) viewBounds.height();
    }

    @Override
    public int getHorizontalOffset() {
        transform.mapRect(mapped, imageBounds);
        // Distance from the image's mapped left edge to the view's left edge: an image panned to
        // start at -120 gives 120.
        return (int) (viewBounds.left - mapped.left);
    }

    @Override
    public int getVerticalOffset() {
        transform.mapRect(mapped, imageBounds);
        return (int) (viewBounds.top - mapped.top);
    }

    @Override
    public void setTransformListener(TransformListener listener) {
        this.listener = listener;
    }
}
