/*
 * Rewrites each request to the API host before sending: it appends three query parameters, sets
 * the saved cookie header, and passes the new request down the chain.
 */
package com.miui.media.android.core.network.interceptor;

import android.text.TextUtils;

import com.miui.media.android.core.App;
import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.PrefsHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds what the server uses to know the user and the device: the session cookie saved by
 * AccountSession (userId, serviceToken, cUserId) and the platform, app version and device id.
 * Only requests to the API host get them: Fresco shares this client for images from other hosts.
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Compares hosts only, ignoring scheme and port. The base URL is parsed again on every
        // request.
        if (!request.url().host().equals(HttpUrl.get(DebugConfig.BASE_URL).host())) {
            return chain.proceed(request);
        }
        // addQueryParameter appends and does not replace, so parameters of the same name already
        // on the URL are kept as well.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("platform", "android")
                .addQueryParameter("appVersion", String.valueOf(DeviceInfo.getVersionCode()))
                .addQueryParameter("deviceId", DeviceInfo.getDeviceId2())
                .build();
        Request.Builder builder = request.newBuilder().url(url);
        // The cookie is read from preferences on every request, so a newly saved cookie applies to
        // the next request without rebuilding the client.
        String cookie = PrefsHelper.getCookie(App.getContext());
        // When no cookie has been saved, the request keeps whatever Cookie header it already had.
        if (!TextUtils.isEmpty(cookie)) {
            // header replaces any existing Cookie header and does not add a second one.
            builder.header("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
