/*
 * Gson-mapped named group of KeyValuePair entries, read from the JSON key keyPairList.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KeyPairGroup {

    @SerializedName("name")
    public String name;
    @SerializedName("keyPairList")
    public ArrayList<KeyValuePair> keyPairList;
}
