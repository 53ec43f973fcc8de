// Stand-in for the maker's account SDK (request): an answer of the passport server.
package com.xiaomi.accountsdk.request;

import java.util.Map;

public class HttpResponse {
    public static class Data {
        private final Map<String, String> cookies;

        public Data(Map<String, String> cookies) {
            this.cookies = cookies;
        }

        public Map<String, String> getCookies() {
            return cookies;
        }
    }
}
