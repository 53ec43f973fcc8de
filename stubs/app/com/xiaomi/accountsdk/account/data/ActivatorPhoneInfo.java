// Stand-in for the maker's account SDK (account.data): the phone number of one SIM slot.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivatorPhoneInfo implements Parcelable {
    public final String phone;
    public final int slotId;
    public final String copyWriter;
    public final String operatorLink;

    public ActivatorPhoneInfo(String phone, int slotId, String copyWriter, String operatorLink) {
        this.phone = phone;
        this.slotId = slotId;
        this.copyWriter = copyWriter;
        this.operatorLink = operatorLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeInt(slotId);
        dest.writeString(copyWriter);
        dest.writeString(operatorLink);
    }

    public static final Creator<ActivatorPhoneInfo> CREATOR = new Creator<ActivatorPhoneInfo>() {
        @Override
        public ActivatorPhoneInfo createFromParcel(Parcel in) {
            return new ActivatorPhoneInfo(in.readString(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public ActivatorPhoneInfo[] newArray(int size) {
            return new ActivatorPhoneInfo[size];
        }
    };
}
