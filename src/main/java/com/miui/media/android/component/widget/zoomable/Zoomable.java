package com.miui.media.android.component.widget.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Controls the zoom and pan transformation of an image shown in a view.
 */
public interface Zoomable {

    /**
     * Whether zooming and panning is enabled.
     */
    boolean isEnabled();

    /**
     * Enables or disables zooming and panning.
     */
    void setEnabled(boolean enabled);

    /**
     * The bounds of the current image in its view coordinates.
     */
    void setImageBounds(RectF outBounds);

    /**
     * The bounds which the image bounds are not allowed to go beyond.
     */
    void setLimitBounds(RectF outBounds);

    /**
     * Returns the current scale factor.
     */
    float getScale();

    /**
     * Handles a touch event.
     * @param event touch event to react to
     */
    boolean handleTouchEvent(MotionEvent event);

    /**
     * Returns the current transformation.
     * @return current transformation matrix
     */
    Matrix getTransform();

    /**
     * Whether the image is still being animated.
     */
    boolean isAnimating();

    /**
     * The width of the current image in view coordinates.
     * @return current image width in view coordinates
     */
    int getImageWidth();

    /**
     * The height of the current image in view coordinates.
     * @return current image height in view coordinates
     */
    int getImageHeight();

    /**
     * The width of the current view in view coordinates.
     * @return current view width in view coordinates.
     */
    int getViewWidth();

    /**
     * The height of the current view in view coordinates.
     * @return current view height in view coordinates.
     */
    int getViewHeight();

    /**
     * The horizontal offset in view coordinates.
     */
    int getHorizontalOffset();

    /**
     * The vertical offset in view coordinates.
     */
    int getVerticalOffset();

    /**
     * A listener for when the view's transformation changes.
     */
    public interface TransformListener {
        /**
         * Called whenever the view's transformation matrix undergoes a change.
         *
         * @param transform the view's current local transform
         */
        void onTransformChanged(Matrix transform);
    }

    /**
     * Sets a listener to receive updates about the view's transformation matrix.
     *
     * @param listener the listener
     */
    void setTransformListener(TransformListener listener);
}
