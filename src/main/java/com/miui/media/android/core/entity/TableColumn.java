/*
 * Gson-mapped table column with a name, an int index and an int jsFun; checked has no annotation,
 * so it maps by field name and stays false when absent.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

public class TableColumn {

    @SerializedName("columnName")
    public String columnName;
    @SerializedName("index")
    public int index;
    @SerializedName("jsFun")
    public int jsFun;
    public boolean checked;

    // Returns 1 when the column has no index (-1), otherwise 0.
    public int getIndexState()
    {
        boolean noIndex;
        byte state;
        if(index == -1)
        {
            noIndex = true;
        } else
        {
            noIndex = false;
        }
        // Any index other than -1, including other negatives such as -2, yields 0.
        state = 0;
        if(noIndex)
        {
            state = 1;
        }
        return state;
    }
}
