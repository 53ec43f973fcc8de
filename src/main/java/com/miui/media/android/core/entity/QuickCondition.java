/*
 * Holds one filter button's label and query. Gson fills it through the serialized names, or it is
 * rebuilt from a Parcel, and the query can be split into a key and a value.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

/**
 * A quick filter button of the car picker. query holds one "key=value" pair, for example
 * "modelLevelStr=3" or "price=10-30".
 */
public class QuickCondition implements BaseEntity {
    @SerializedName("name")
    public String name;
    @SerializedName("query")
    public String query;
    /**
     * Set by the picker for tracking; not parcelled.
     */
    public int position;

    public QuickCondition() {
    }

    /**
     * Splits query at its first '='; null when there is no '=' or no key before it.
     */
    public Pair<String, String> convertQueryToPair() {
        // For example, "price=10-30" gives ("price", "10-30") and "a=b=c" gives ("a", "b=c"). "=3"
        // has idx 0 and "abc" has -1, so both give null, while "key=" gives ("key", "").
        int idx = query == null ? -1 : query.indexOf('=');
        if (idx <= 0) {
            return null;
        }
        return Pair.create(query.substring(0, idx), query.substring(idx + 1));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.query);
    }

    /**
     * Reads name and then query, the order writeToParcel writes them, so position comes back as 0.
     */
    protected QuickCondition(Parcel in) {
        this.name = in.readString();
        this.query = in.readString();
    }

    public static final Parcelable.Creator<QuickCondition> CREATOR = new Parcelable.Creator<QuickCondition>() {
        @Override
        public QuickCondition createFromParcel(Parcel source) {
            return new QuickCondition(source);
        }

        @Override
        public QuickCondition[] newArray(int size) {
            return new QuickCondition[size];
        }
    };
}
