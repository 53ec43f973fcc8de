/*
 * Gson-mapped colour entry holding a name and a value, both kept as strings.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

public class CarColor {

    @SerializedName("colorName")
    public String colorName;
    @SerializedName("colorValue")
    public String colorValue;
}
