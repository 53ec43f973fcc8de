/*
 * Carries the share data in a public mutable field that subscribers read directly; the constructor
 * keeps the given reference without copying it.
 */
package com.miui.media.android.webview;

import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.event.model.BaseEvent;

/**
 * A page's share parameters, posted on the event bus.
 */
public class ShareEvent extends BaseEvent {
    public ShareInfo shareInfo;

    public ShareEvent(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
