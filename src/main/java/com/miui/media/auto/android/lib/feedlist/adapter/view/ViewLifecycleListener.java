/*
 * Receives a ViewObject when it is attached and when it is detached.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

public interface ViewLifecycleListener {
    void onAttached(ViewObject obj);

    void onDetached(ViewObject obj);
}
