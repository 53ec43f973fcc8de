/*
 * Gson-mapped filter options: a list of QuickCondition entries plus shortlists of AutoBrand and
 * AutoSerial entries.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuickSelectFilter {

    @SerializedName("conditionList")
    public ArrayList<QuickCondition> conditionList;
    @SerializedName("quickBrandList")
    public ArrayList<AutoBrand> quickBrandList;
    @SerializedName("quickSerialList")
    public ArrayList<AutoSerial> quickSerialList;
}
