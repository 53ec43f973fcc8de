/*
 * Moves a city's id and name between screens through a Parcel. Both fields are read-only and
 * travel as two strings, cityId first.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city picked on the city page, handed back to the account screen.
 */
public class UserCityModel extends BaseEntity2 implements Parcelable {

    public static final Creator<UserCityModel> CREATOR = new Creator<UserCityModel>() {
        @Override
        public UserCityModel createFromParcel(Parcel source) {
            return new UserCityModel(source);
        }

        @Override
        public UserCityModel[] newArray(int size) {
            return new UserCityModel[size];
        }
    };

    private String cityId;
    private String city;

    public UserCityModel() {
    }

    public String getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityId);
        dest.writeString(this.city);
    }

    /**
     * Reads in the same order writeToParcel writes, cityId and then city. Swapping either side
     * would swap the two values.
     */
    protected UserCityModel(Parcel in) {
        this.cityId = in.readString();
        this.city = in.readString();
    }
}
