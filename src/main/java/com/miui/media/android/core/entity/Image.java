/*
 * Holds one picture with full and small URLs and a car name, parsed by Gson and parcelled through
 * CREATOR. It implements Parcelable directly rather than BaseEntity.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Image implements Parcelable {
	@SerializedName("imageUrl")
	public String url;
    @SerializedName("smallImageUrl")
    public String smallUrl;
	@SerializedName("carName")
	public String name;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order url, smallUrl, name must match the reads in the Parcel constructor.
		dest.writeString(this.url);
        dest.writeString(this.smallUrl);
		dest.writeString(this.name);
	}

	public Image() {
	}

	protected Image(Parcel in) {
		this.url = in.readString();
        this.smallUrl = in.readString();
		this.name = in.readString();
	}

	/**
	 * ImageList also uses this to read its typed list.
	 */
	public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
		@Override
		public Image createFromParcel(Parcel source) {
			return new Image(source);
		}

		@Override
		public Image[] newArray(int size) {
			return new Image[size];
		}
	};
}
