/*
 * Gson-mapped brand index: a list of letter strings alongside a list of AutoBrand entries.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BrandIndex {

    @SerializedName("brandLetterList")
    public ArrayList<String> brandLetterList;
    @SerializedName("brandList")
    public ArrayList<AutoBrand> brandList;
}
