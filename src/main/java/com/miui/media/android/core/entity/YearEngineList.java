/*
 * Gson-mapped pairing of an int year with a list of Engine entries.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class YearEngineList {

    @SerializedName("year")
    public int year;
    @SerializedName("engineList")
    public ArrayList<Engine> engineList;
}
