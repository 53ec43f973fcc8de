/*
 * Holds one picture entry mapped from JSON keys by Gson and passed between components as a
 * Parcelable through CREATOR.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Atlas implements BaseEntity {
	@SerializedName("pictureId")
	public String id;
	@SerializedName("pictureUrl")
	public String url;
	@SerializedName("pictureTitle")
	public String title;
	@SerializedName("pictureDesc")
	public String desc;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order id, url, title, desc must match the Parcel constructor, which reads the values
		// back in that same sequence.
		dest.writeString(this.id);
		dest.writeString(this.url);
		dest.writeString(this.title);
		dest.writeString(this.desc);
	}

	public Atlas() {
	}

	protected Atlas(Parcel in) {
		this.id = in.readString();
		this.url = in.readString();
		this.title = in.readString();
		this.desc = in.readString();
	}

	/**
	 * Rebuilds an Atlas from a parcel through the protected constructor.
	 */
	public static final Parcelable.Creator<Atlas> CREATOR = new Parcelable.Creator<Atlas>() {
		@Override
		public Atlas createFromParcel(Parcel source) {
			return new Atlas(source);
		}

		@Override
		public Atlas[] newArray(int size) {
			return new Atlas[size];
		}
	};
}
