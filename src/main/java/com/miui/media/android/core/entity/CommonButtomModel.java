/*
 * Holds one button item with an id, a display name, a URL to open and an int red-point value. The
 * fields are read and changed through getters and setters, or set all at once by the four-argument
 * constructor. The class extends BaseEntity2 and implements Parcelable, writing and reading the
 * four fields in the same order so CREATOR can rebuild it.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonButtomModel extends BaseEntity2 implements Parcelable {

    private String itemId;
    private String itemName;
    private String openUrl;
    /**
     * Stored as an int rather than a boolean, and parcelled with writeInt and readInt.
     */
    private int redPoint;

    public CommonButtomModel() {
    }

    public CommonButtomModel(String itemId, String itemName, String openUrl, int redPoint) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.openUrl = openUrl;
        this.redPoint = redPoint;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public int getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order itemId, itemName, openUrl, redPoint must match the reads in the Parcel
        // constructor.
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
        dest.writeString(this.openUrl);
        dest.writeInt(this.redPoint);
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR.
     */
    protected CommonButtomModel(Parcel in) {
        this.itemId = in.readString();
        this.itemName = in.readString();
        this.openUrl = in.readString();
        this.redPoint = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommonButtomModel> CREATOR = new Parcelable.Creator<CommonButtomModel>() {
        @Override
        public CommonButtomModel createFromParcel(Parcel source) {
            return new CommonButtomModel(source);
        }

        @Override
        public CommonButtomModel[] newArray(int size) {
            return new CommonButtomModel[size];
        }
    };
}
