/*
 * Parcelable record of an int isSign, a record id string, an int day count, a list of Long serial
 * ids and a summary string. writeToParcel writes these five values in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserSignStatusModel extends BaseEntity2 implements Parcelable {

    public static final Creator<UserSignStatusModel> CREATOR = new Creator<UserSignStatusModel>() {

        @Override
        public UserSignStatusModel[] newArray(int size)
        {
            return new UserSignStatusModel[size];
        }

        @Override
        public UserSignStatusModel createFromParcel(Parcel parcel)
        {
            return new UserSignStatusModel(parcel);
        }
    };
    /**
     * This is an int, not a boolean; this class gives no meaning to particular values and passes
     * them through as set.
     */
    private int isSign;
    private String xpRecordId;
    private int days;
    private List<Long> serialIds;
    private String summary;

    public String getXpRecordId()
    {
        return this.xpRecordId;
    }

    public void setXpRecordId(String xpRecordId)
    {
        this.xpRecordId = xpRecordId;
    }

    public int getDays()
    {
        return this.days;
    }

    public void setDays(int days)
    {
        this.days = days;
    }

    public String getSummary()
    {
        return this.summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public List<Long> getSerialIds()
    {
        return this.serialIds;
    }

    public void setSerialIds(List<Long> serialIds)
    {
        this.serialIds = serialIds;
    }

    public int getIsSign()
    {
        return this.isSign;
    }

    public void setIsSign(int isSign)
    {
        this.isSign = isSign;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public UserSignStatusModel()
    {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(isSign);
        parcel.writeString(xpRecordId);
        parcel.writeInt(days);
        // The list sits between days and summary, so it must be read back at exactly this
        // position, before summary, as the constructor does.
        parcel.writeList(serialIds);
        parcel.writeString(summary);
    }

    protected UserSignStatusModel(Parcel parcel)
    {
        isSign = parcel.readInt();
        xpRecordId = parcel.readString();
        days = parcel.readInt();
        // readList fills the fresh list; a list written as null arrives empty rather than null, so
        // serialIds is never null after unparcelling, though it may be null on an instance built
        // with the no-arg constructor.
        serialIds = new ArrayList<>();
        parcel.readList(serialIds, Long.class.getClassLoader());
        summary = parcel.readString();
    }
}
