// Stand-in for the Weibo share SDK's helpers (com.sina.weibo.sdk.utils.Utility): a fresh id per call.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
