/*
 * Routed IAutoService contract; ServiceTokenRefreshImpl answers refreshToken by scheduling a
 * refresh.
 */
package com.miui.media.android.core.router.service;

public interface ServiceTokenRefreshDelegate extends IAutoService {

    void refreshToken();
}
