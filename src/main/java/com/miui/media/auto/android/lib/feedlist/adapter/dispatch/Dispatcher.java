/*
 * Returns the event handler for a given data object, which may be null.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.dispatch;

import android.support.annotation.Nullable;

public interface Dispatcher {
    ViewEventHandler getHandler(@Nullable Object data);
}
