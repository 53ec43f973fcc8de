/*
 * Holds a set of series pictures from JSON: a count, the series name and a list of Image entries.
 * It also keeps a custom list of URL strings. All four fields go through the parcel in one shared
 * order.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageList implements BaseEntity {
	@SerializedName("count")
	public int count;
	@SerializedName("serialName")
	public String serialName;
	@SerializedName("list")
	public ArrayList<Image> images;
	//自定义字段
	public ArrayList<String> urls;

	public ImageList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.count);
		dest.writeString(this.serialName);
		dest.writeTypedList(this.images);
		// writeStringList pairs with createStringArrayList, just as writeTypedList pairs with
		// createTypedArrayList using Image.CREATOR.
		dest.writeStringList(this.urls);
	}

	protected ImageList(Parcel in) {
		this.count = in.readInt();
		this.serialName = in.readString();
		this.images = in.createTypedArrayList(Image.CREATOR);
		this.urls = in.createStringArrayList();
	}

	public static final Parcelable.Creator<ImageList> CREATOR = new Parcelable.Creator<ImageList>() {
		@Override
		public ImageList createFromParcel(Parcel source) {
			return new ImageList(source);
		}

		@Override
		public ImageList[] newArray(int size) {
			return new ImageList[size];
		}
	};
}
