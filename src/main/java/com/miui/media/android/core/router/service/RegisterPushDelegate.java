/*
 * Routed IAutoService contract exposing one no-argument registerPush call.
 */
package com.miui.media.android.core.router.service;

public interface RegisterPushDelegate extends IAutoService {

    void registerPush();
}
