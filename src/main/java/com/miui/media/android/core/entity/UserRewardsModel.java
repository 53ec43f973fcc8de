/*
 * Parcelable record of four reward-result strings (rewards type, amount, title and content), each
 * with a getter and setter. writeToParcel writes them in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRewardsModel extends BaseEntity2 implements Parcelable {

    public static final Creator<UserRewardsModel> CREATOR = new Creator<UserRewardsModel>() {

        @Override
        public UserRewardsModel[] newArray(int size)
        {
            return new UserRewardsModel[size];
        }

        @Override
        public UserRewardsModel createFromParcel(Parcel parcel)
        {
            return new UserRewardsModel(parcel);
        }
    };
    private String actualRewardsType;
    /**
     * The amount is kept as a String, so no numeric parsing or range check happens here.
     */
    private String actualAmount;
    private String resultTitle;
    private String resultContent;

    public String getActualRewardsType()
    {
        return this.actualRewardsType;
    }

    public void setActualRewardsType(String actualRewardsType)
    {
        this.actualRewardsType = actualRewardsType;
    }

    public String getActualAmount()
    {
        return this.actualAmount;
    }

    public void setActualAmount(String actualAmount)
    {
        this.actualAmount = actualAmount;
    }

    public String getResultTitle()
    {
        return this.resultTitle;
    }

    public void setResultTitle(String resultTitle)
    {
        this.resultTitle = resultTitle;
    }

    public String getResultContent()
    {
        return this.resultContent;
    }

    public void setResultContent(String resultContent)
    {
        this.resultContent = resultContent;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Write order must match the constructor's reads exactly, since Parcel values carry no
        // names; swapping two writes silently swaps the fields.
        parcel.writeString(actualRewardsType);
        parcel.writeString(actualAmount);
        parcel.writeString(resultTitle);
        parcel.writeString(resultContent);
    }


    public UserRewardsModel()
    {
    }

    protected UserRewardsModel(Parcel parcel)
    {
        // Each readString returns null for a field that was null when written, so every getter may
        // still return null after unparcelling.
        actualRewardsType = parcel.readString();
        actualAmount = parcel.readString();
        resultTitle = parcel.readString();
        resultContent = parcel.readString();
    }
}
