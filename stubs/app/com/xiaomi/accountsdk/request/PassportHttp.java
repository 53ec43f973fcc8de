// Stand-in for the maker's account SDK (request): requests to the passport server. There is no
// passport server here, so every request fails as a network error.
package com.xiaomi.accountsdk.request;

import java.io.IOException;
import java.util.Map;

public final class PassportHttp {
    private PassportHttp() {
    }

    public static HttpResponse.Data request(String url, Map<String, String> params, Map<String, String> cookies,
                                            boolean post)
            throws IOException, AccessDeniedException, AuthenticationFailureException {
        throw new IOException("no passport server: " + url);
    }
}
