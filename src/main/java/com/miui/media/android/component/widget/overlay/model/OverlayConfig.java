/*
 * Fields left unset by the builder keep Java defaults: null direction and zero threshold and edge
 * size.
 */
package com.miui.media.android.component.widget.overlay.model;

/**
 * Where a closing swipe starts (edge and its width in px) and how fast (px/s) a fling must be.
 */
public class OverlayConfig {
    private Direction direction;
    private float velocityThreshold;
    private float edgeSize;

    public Direction getDirection() {
        return direction;
    }

    public float getVelocityThreshold() {
        return velocityThreshold;
    }

    public float getEdgeSize() {
        return edgeSize;
    }

    public static class Builder {
        /**
         * build returns this same instance, so builder calls made after build still change the
         * built config.
         */
        private final OverlayConfig config = new OverlayConfig();

        public Builder direction(Direction direction) {
            config.direction = direction;
            return this;
        }

        public Builder velocityThreshold(float velocityThreshold) {
            config.velocityThreshold = velocityThreshold;
            return this;
        }

        public Builder edgeSize(float edgeSize) {
            config.edgeSize = edgeSize;
            return this;
        }

        public OverlayConfig build() {
            return config;
        }
    }
}
