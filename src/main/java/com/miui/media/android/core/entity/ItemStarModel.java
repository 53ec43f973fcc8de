/*
 * Pairs a series id with an int star flag and carries both as a Parcelable through CREATOR.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemStarModel extends BaseEntity2 implements Parcelable {
    private String serialId;
    /**
     * Stored as an int, not a boolean; no range is checked here.
     */
    private int isStar;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public ItemStarModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isStar is written first, unlike the field declaration order, and the Parcel constructor
        // also reads the int first. Both sides must change together.
        dest.writeInt(this.isStar);
        dest.writeString(this.serialId);
    }

    protected ItemStarModel(Parcel in) {
        this.isStar = in.readInt();
        this.serialId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ItemStarModel> CREATOR = new Parcelable.Creator<ItemStarModel>() {
        @Override
        public ItemStarModel createFromParcel(Parcel source) {
            return new ItemStarModel(source);
        }

        @Override
        public ItemStarModel[] newArray(int size) {
            return new ItemStarModel[size];
        }
    };
}
