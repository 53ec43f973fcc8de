/*
 * Gson-mapped group pairing a cropName string with a list of AutoSerial entries.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CropSerialGroup {

    @SerializedName("cropName")
    public String cropName;
    @SerializedName("serialList")
    public ArrayList<AutoSerial> serialList;
}
