/*
 * The default never intercepts. A subclass edits the shared request object and returns true to
 * have the edited request loaded.
 */
package com.miui.media.android.webview.a;

import java.util.Map;

/**
 * Base of a feature's URL interceptors, dispatched like WebViewClientAdapter.
 */
public class UrlInterceptAdapter {

    /**
     * A load about to happen; an interceptor may change the url and headers in place.
     */
    public static class InterceptedRequest {
        public String url;
        /**
         * This is the same map the caller passed, so entries a subclass puts in it are seen by the
         * code that built the request.
         */
        public Map<String, String> headers;

        public InterceptedRequest(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }
    }

    /**
     * True: the changed request is loaded instead.
     */
    public boolean intercept_LoadUrl(InterceptedRequest req) {
        // False leaves the original load unchanged.
        return false;
    }
}
