/*
 * Routed implementation of ServiceTokenRefreshDelegate. refreshToken forwards to
 * AccountSession.refreshServiceToken, which only schedules the refresh; init needs no setup.
 */
package com.miui.media.android.login;

import android.content.Context;

import com.miui.media.android.core.router.service.ServiceTokenRefreshDelegate;

public class ServiceTokenRefreshImpl implements ServiceTokenRefreshDelegate {
    @Override
    public void init(Context context) {

    }

    @Override
    public void refreshToken() {
        AccountSession.refreshServiceToken();
    }
}
