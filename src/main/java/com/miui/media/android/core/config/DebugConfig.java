package com.miui.media.android.core.config;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DebugConfig {

    /**
     * isBeta and isPreview match this exact string, scheme and trailing slash included.
     */
    public static String BASE_URL = "https://auto.example/";

    private static boolean debug;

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
    }

    public static boolean isBeta() {
        return TextUtils.equals(BASE_URL, "http://beta.auto.example/");
    }

    public static boolean isPreview() {
        return TextUtils.equals(BASE_URL, "http://preview.auto.example/");
    }
}
