/*
 * Holds an image URL and an aids string for community content, with getters, setters and
 * Parcelable support through CREATOR.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityImgModel extends BaseEntity2 implements Parcelable {
    private String url;
    /**
     * Kept as a single string; this class never splits or parses it.
     */
    private String aids;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAids() {
        return aids;
    }

    public void setAids(String aids) {
        this.aids = aids;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // url is written before aids, and the Parcel constructor reads them in that same order.
        // Swapping one side would swap the two values.
        dest.writeString(this.url);
        dest.writeString(this.aids);
    }

    public CommunityImgModel() {
    }

    protected CommunityImgModel(Parcel in) {
        this.url = in.readString();
        this.aids = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommunityImgModel> CREATOR = new Parcelable.Creator<CommunityImgModel>() {
        @Override
        public CommunityImgModel createFromParcel(Parcel source) {
            return new CommunityImgModel(source);
        }

        @Override
        public CommunityImgModel[] newArray(int size) {
            return new CommunityImgModel[size];
        }
    };
}
