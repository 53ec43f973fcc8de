/*
 * Carries a share outcome and its message over the event bus; ShareSocialActivity finishes with
 * these values when one arrives.
 */
package com.miui.media.auto.android.share;

import com.miui.media.android.core.event.model.BaseEvent;

public class ShareResultEvent extends BaseEvent {
    public boolean success;
    public String message;

    public ShareResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
