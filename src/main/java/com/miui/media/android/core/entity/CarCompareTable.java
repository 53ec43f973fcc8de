/*
 * Gson-mapped comparison table: car names, column descriptors and a nested list of string cells,
 * rows within rows.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CarCompareTable {

    @SerializedName("carNameList")
    public ArrayList<String> carNameList;
    @SerializedName("columnList")
    public ArrayList<TableColumn> columnList;
    @SerializedName("values")
    public ArrayList<ArrayList<String>> values;
}
