/*
 * Carries a single tid string for a community post and makes it Parcelable through CREATOR.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityPostModel extends BaseEntity2 implements Parcelable {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field parcelled; the protected constructor reads it back.
        dest.writeString(this.tid);
    }

    public CommunityPostModel() {
    }

    protected CommunityPostModel(Parcel in) {
        this.tid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a CommunityPostModel from a parcel. newArray returns a typed array of the requested
     * size.
     */
    public static final Parcelable.Creator<CommunityPostModel> CREATOR = new Parcelable.Creator<CommunityPostModel>() {
        @Override
        public CommunityPostModel createFromParcel(Parcel source) {
            return new CommunityPostModel(source);
        }

        @Override
        public CommunityPostModel[] newArray(int size) {
            return new CommunityPostModel[size];
        }
    };
}
