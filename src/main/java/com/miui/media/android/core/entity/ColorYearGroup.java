/*
 * Gson-mapped colour group for a year and group id; the colors field reads the JSON key "list".
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ColorYearGroup {

    @SerializedName("year")
    public int year;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("list")
    public ArrayList<CarColor> colors;
}
