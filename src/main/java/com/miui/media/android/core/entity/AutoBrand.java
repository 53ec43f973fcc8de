/*
 * Holds one car brand from JSON: id, name, logo URL and index letter. It parcels those four fields
 * through CREATOR.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 品牌的Model
 */
public class AutoBrand implements BaseEntity {
	@SerializedName("brandId")
    public String id;//品牌ID
	@SerializedName("brandName")
    public String name;//品牌名字
	@SerializedName("brandLogo")
    public String logo;//品牌Logo的URL
	@SerializedName("letter")
    public String letter;//A,B,C简拼

    /**
     * With no annotation, Gson fills this only from a JSON key named position.
     */
    public int position;
	//自定义字段,将其作为标记
	public int type = 0;

	public AutoBrand() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.logo);
		dest.writeString(this.letter);
	}

	/**
	 * This constructor is public, unlike the protected Parcel constructors of the other entities.
	 * It must read in write order: id, name, logo, letter.
	 */
	public AutoBrand(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.logo = in.readString();
		this.letter = in.readString();
	}

	public static final Parcelable.Creator<AutoBrand> CREATOR = new Parcelable.Creator<AutoBrand>() {
		@Override
		public AutoBrand createFromParcel(Parcel source) {
			return new AutoBrand(source);
		}

		@Override
		public AutoBrand[] newArray(int size) {
			return new AutoBrand[size];
		}
	};

}
