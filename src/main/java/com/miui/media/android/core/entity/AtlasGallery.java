/*
 * Gson-mapped picture set; count and pictures use explicit JSON keys, while urls falls back to its
 * field name.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AtlasGallery {

    @SerializedName("count")
    public int count;
    @SerializedName("pictures")
    public ArrayList<Atlas> pictures;
    public ArrayList<String> urls;
}
