/*
 * Groups the car models that share one engine name, as Gson reads them from a carList array, and
 * parcels the group together with its nested Auto list.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Engine implements BaseEntity {
    @SerializedName("engineName")
    public String name;//发动机名字
	@SerializedName("carList")
    public ArrayList<Auto> autos;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		// writeTypedList writes each Auto through its own writeToParcel, and the constructor reads
		// the list back with Auto.CREATOR. A null list comes back as null.
		dest.writeTypedList(this.autos);
	}

	public Engine() {
	}

	protected Engine(Parcel in) {
		this.name = in.readString();
		this.autos = in.createTypedArrayList(Auto.CREATOR);
	}

	public static final Parcelable.Creator<Engine> CREATOR = new Parcelable.Creator<Engine>() {
		@Override
		public Engine createFromParcel(Parcel source) {
			return new Engine(source);
		}

		@Override
		public Engine[] newArray(int size) {
			return new Engine[size];
		}
	};
}
