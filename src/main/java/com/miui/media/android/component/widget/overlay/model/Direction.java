/*
 * Names the screen edge a closing swipe may start from.
 */
package com.miui.media.android.component.widget.overlay.model;

/**
 * The screen edge a swipe starts from.
 */
public enum Direction {
    LEFT
}
