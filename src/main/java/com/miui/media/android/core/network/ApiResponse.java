/*
 * Wraps each server reply into a code, a message and typed data, filled by Gson from the JSON keys
 * of the same names.
 */
package com.miui.media.android.core.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("code")
    public String code;
    @SerializedName("data")
    public T data;
    @SerializedName("message")
    public String message;

    /**
     * Returns true when code is null or empty, or when it is anything other than "0000"; for
     * example "0001" gives true and "0000" gives false.
     */
    public boolean hasError() {
        if (TextUtils.isEmpty(this.code)) {
            return true;
        }

        return !TextUtils.equals(this.code, "0000");
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
