/*
 * Models one car series parsed from JSON by Gson, with prices, counts, sales status and picture
 * URLs, and passes it between components as a Parcelable. The three int constants are the values
 * sellStatus is compared against. writeToParcel and the Parcel constructor cover the same fields
 * in one shared order, mixing string, int and long calls.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 车系的Model
 */
public class AutoSerial implements BaseEntity {
	/**停售*/
	public static final int DISCONTINUED = 1;
	/**在售*/
	public static final int ON_SELL = 2;
	/**未上市*/
	public static final int UNLISTED = 3;

	@SerializedName("serialId")
	public String id;//车系ID
	@SerializedName("serialName")
	public String name;//车系名字
	@SerializedName("serialLogo")
	public String pic;//车系logo
	@SerializedName("guidePrice")
	public String guidePrice;//指导价
	@SerializedName("queryCarCount")
	public int filterCount;//符合筛选条件的车款数
	@SerializedName("serialPic")
	public String picLarge;//车系的大图
	@SerializedName("carCount")
	public int autoCount;//包含车款的数量
	@SerializedName("picCount")
	public int picCount;//车的图片数量
	@SerializedName("modelLevelSum")
	public String modelLevel;//车系级别
	@SerializedName("exhaustVolumeSum")
	public String discharge;//车系排量总和
	// 询价链接
	@SerializedName("inquireUrl")
	public String inquireUrl;
	/**
	 * Starts at ON_SELL (2). Because the class has a no-arg constructor, Gson keeps this value
	 * when the JSON has no sellStatus key. A value of 1 or 3 marks a discontinued or unlisted
	 * series.
	 */
	@SerializedName("sellStatus")
    public int sellStatus = ON_SELL;
	@SerializedName("starId")
	public String starId;
	@SerializedName(value = "apperancePicUrl")
	public String outlinePicUrl;
	@SerializedName(value = "interiorPicUrl")
	public String innerPicUrl;
	@SerializedName(value = "spacePicUrl")
	public String spacePicUrl;

	public int position;

	/**
	 * Written with writeLong, so the reader must call readLong at the same position.
	 */
	public long timestamp;
	//自定义字段,将其作为标记
	public int type = 0;

	public AutoSerial() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the contract with the Parcel constructor. Each read depends on every
		// earlier read consuming exactly what was written, so a swapped int and string would
		// misread all later fields.
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.pic);
		dest.writeString(this.guidePrice);
		dest.writeInt(this.filterCount);
		dest.writeString(this.picLarge);
		dest.writeInt(this.autoCount);
		dest.writeInt(this.picCount);
		dest.writeString(this.modelLevel);
		dest.writeString(this.discharge);
		dest.writeString(this.inquireUrl);
		dest.writeInt(this.sellStatus);
		dest.writeString(this.starId);
		dest.writeString(this.outlinePicUrl);
		dest.writeString(this.innerPicUrl);
		dest.writeString(this.spacePicUrl);
		dest.writeLong(this.timestamp);
		dest.writeInt(this.type);
	}

	protected AutoSerial(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.pic = in.readString();
		this.guidePrice = in.readString();
		this.filterCount = in.readInt();
		this.picLarge = in.readString();
		this.autoCount = in.readInt();
		this.picCount = in.readInt();
		this.modelLevel = in.readString();
		this.discharge = in.readString();
		this.inquireUrl = in.readString();
		this.sellStatus = in.readInt();
		this.starId = in.readString();
		this.outlinePicUrl = in.readString();
		this.innerPicUrl = in.readString();
		this.spacePicUrl = in.readString();
		this.timestamp = in.readLong();
		this.type = in.readInt();
	}

	/**
	 * Used by Parcel and Intent extras to rebuild AutoSerial objects through the protected
	 * constructor.
	 */
	public static final Parcelable.Creator<AutoSerial> CREATOR = new Parcelable.Creator<AutoSerial>() {
		@Override
		public AutoSerial createFromParcel(Parcel source) {
			return new AutoSerial(source);
		}

		@Override
		public AutoSerial[] newArray(int size) {
			return new AutoSerial[size];
		}
	};
}
