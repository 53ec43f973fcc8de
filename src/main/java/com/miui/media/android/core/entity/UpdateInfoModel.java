/*
 * Only versionCode and url have getters. forceUpdate is a public field that callers read directly,
 * and it is 0 unless filled.
 */
package com.miui.media.android.core.entity;

/**
 * The newest app version; forceUpdate 1 means the update cannot be skipped.
 */
public class UpdateInfoModel {

    private int versionCode;
    private String versionName;
    private String url;
    private String content;
    public int forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }
}
