/*
 * Describes one car model parsed from JSON by Gson, with fields such as price, transmission and
 * picture URLs, plus local fields type, timestamp and selected that have no SerializedName.
 * Instances move between components as Parcelables. writeToParcel and the Parcel constructor must
 * list the same fields in the same order, using matching int or string calls.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 车款的Model
 */
public class Auto implements BaseEntity {
	@SerializedName("carId")
	public String id;
	@SerializedName("serialId")
	public String serialId;
	@SerializedName("carName")
	public String name;
	@SerializedName("year")
	public String year;
	@SerializedName("guidePrice")
	public String guidePrice;
	@SerializedName("transmissionType")
	public String transmission;
	/**
	 * With no annotation, Gson maps this field only from a JSON key named engine.
	 */
	public String engine;
	@SerializedName(value = "imageUrl")
	public String imageUrl;
	// 询价链接
	@SerializedName("inquireUrl")
	public String inquireUrl;
	// 计算车价的链接
	@SerializedName("calculatorUrl")
	public String calculateUrl;
	@SerializedName("picCount")
	public int picCount;
	@SerializedName(value = "apperancePicUrl")
	public String outlinePicUrl;
	@SerializedName(value = "interiorPicUrl")
	public String innerPicUrl;
	@SerializedName(value = "spacePicUrl")
	public String spacePicUrl;
	//自定义字段,将其作为标记
	public int type = 0;
	public long timestamp;
	public boolean selected;
	/**
	 * Gson fills this from the keyPairList array.
	 */
	@SerializedName("keyPairList")
	public ArrayList<KeyPairGroup> info;

	public Auto() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence must mirror the Parcel constructor. Reordering either side, or adding a
		// field on only one side, shifts every later read.
		dest.writeString(this.id);
		dest.writeString(this.serialId);
		dest.writeString(this.name);
		dest.writeString(this.year);
		dest.writeString(this.guidePrice);
		dest.writeString(this.transmission);
		dest.writeString(this.engine);
		dest.writeString(this.imageUrl);
		dest.writeString(this.inquireUrl);
		dest.writeString(this.calculateUrl);
		// picCount is written as an int between strings, so the reader must call readInt at
		// exactly this position.
		dest.writeInt(this.picCount);
		dest.writeString(this.outlinePicUrl);
		dest.writeString(this.innerPicUrl);
		dest.writeString(this.spacePicUrl);
		dest.writeInt(this.type);
	}

	protected Auto(Parcel in) {
		this.id = in.readString();
		this.serialId = in.readString();
		this.name = in.readString();
		this.year = in.readString();
		this.guidePrice = in.readString();
		this.transmission = in.readString();
		this.engine = in.readString();
		this.imageUrl = in.readString();
		this.inquireUrl = in.readString();
		this.calculateUrl = in.readString();
		this.picCount = in.readInt();
		this.outlinePicUrl = in.readString();
		this.innerPicUrl = in.readString();
		this.spacePicUrl = in.readString();
		this.type = in.readInt();
	}

	/**
	 * Lets a Parcel or Intent extras rebuild Auto objects. Engine also uses it to read its typed
	 * list of cars.
	 */
	public static final Parcelable.Creator<Auto> CREATOR = new Parcelable.Creator<Auto>() {
		@Override
		public Auto createFromParcel(Parcel source) {
			return new Auto(source);
		}

		@Override
		public Auto[] newArray(int size) {
			return new Auto[size];
		}
	};
}
