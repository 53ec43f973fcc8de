package com.miui.media.android.core.config;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DebugConfig {

    /**
     * isBeta and isPreview match this exact string, scheme and trailing slash included. The system
     * property auto.base_url, else the auto.base_url key of auto.properties, replaces the default.
     */
    public static String BASE_URL = "https://auto.example/";
    /** The same address as BASE_URL, under the name the web pages use. */
    public static String baseUrl;

    private static boolean debug;
    private static boolean localDebug;

    static {
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = DebugConfig.class.getClassLoader().getResourceAsStream("auto.properties");
            if (inputStream != null) {
                properties.load(inputStream);
            }
            // A missing file or key gives parseBoolean(null), which is false.
            debug = Boolean.parseBoolean(properties.getProperty("auto.debug"));
            localDebug = Boolean.parseBoolean(properties.getProperty("auto.local_debug"));
            BASE_URL = System.getProperty("auto.base_url", properties.getProperty("auto.base_url", BASE_URL));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        baseUrl = BASE_URL;
    }

    /** Pages served from a developer machine; only when auto.local_debug is true. */
    public static boolean isLocalDebug() {
        return localDebug;
    }

    public static boolean isTestEnv() {
        return debug;
    }

    public static boolean isBeta() {
        return TextUtils.equals(BASE_URL, "http://beta.auto.example/");
    }

    public static boolean isPreview() {
        return TextUtils.equals(BASE_URL, "http://preview.auto.example/");
    }
}
