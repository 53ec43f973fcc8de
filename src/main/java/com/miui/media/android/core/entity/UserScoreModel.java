/*
 * Parcelable wrapper around one list of Long serial ids, written with writeList and rebuilt
 * through CREATOR and the protected constructor.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserScoreModel extends BaseEntity2 implements Parcelable {

    public static final Creator<UserScoreModel> CREATOR = new Creator<UserScoreModel>(){

            @Override
            public UserScoreModel[] newArray(int startet)
            {
                return new UserScoreModel[startet];
            }

            @Override
            public UserScoreModel createFromParcel(Parcel parcel)
            {
                return new UserScoreModel(parcel);
            }

    };
    private List<Long> serialIds;

    public UserScoreModel()
    {
    }

    public List<Long> getSerialIds()
    {
        return this.serialIds;
    }

    public void setSerialIds(List<Long> serialIds)
    {
        this.serialIds = serialIds;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeList(serialIds);
    }

    protected UserScoreModel(Parcel parcel)
    {
        // A fresh list is needed because readList fills an existing one; a null list written by
        // writeList arrives as an empty list, not null. Long's class loader is passed for
        // unmarshalling the boxed values.
        serialIds = new ArrayList<>();
        parcel.readList(serialIds, Long.class.getClassLoader());
    }
}
