/*
 * Lets the code holding the overlay lock and unlock edge swipes.
 */
package com.miui.media.android.component.widget.overlay.model;

/**
 * Handle on an attached swipe overlay. show() puts the overlay over the edge, so edge swipes no
 * longer close the page; hide() takes it away again.
 */
public interface OverlayController {

    void show();

    void hide();
}
