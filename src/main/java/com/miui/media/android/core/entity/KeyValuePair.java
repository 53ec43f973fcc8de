/*
 * Gson-mapped name/value string pair; its two-argument constructor also lets code build pairs
 * directly.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

public class KeyValuePair {

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public KeyValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

}
