/*
 * Parcelable holder for one serialId string with a getter and setter; CREATOR rebuilds it through
 * the protected Parcel constructor.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserScoreShareModel extends BaseEntity2 implements Parcelable {

    public static final Creator<UserScoreShareModel> CREATOR = new Creator<UserScoreShareModel>(){

            @Override
            public UserScoreShareModel[] newArray(int startet)
            {
                return new UserScoreShareModel[startet];
            }

            @Override
            public UserScoreShareModel createFromParcel(Parcel parcel)
            {
                return new UserScoreShareModel(parcel);
            }

    };
    /**
     * Unlike the Long ids in UserScoreModel, serialId here is a String, so callers must convert
     * between the two forms.
     */
    private String serialId;

    public String getSerialId()
    {
        return this.serialId;
    }

    public void setSerialId(String serialId)
    {
        this.serialId = serialId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A single value is written and read; a null serialId round-trips as null.
        parcel.writeString(serialId);
    }

    public UserScoreShareModel()
    {
    }

    protected UserScoreShareModel(Parcel parcel)
    {
        serialId = parcel.readString();
    }
}
