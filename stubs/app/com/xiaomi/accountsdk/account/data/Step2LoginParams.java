// Stand-in for the maker's account SDK (account.data): the second step of a login: the code the user got.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Step2LoginParams implements Parcelable {
    public final String userId;
    public final String step2code;
    public final MetaLoginData metaLoginData;
    public final boolean trust;
    public final String step1Token;
    public final String serviceId;

    private Step2LoginParams(Builder b) {
        userId = b.userId;
        step2code = b.step2code;
        metaLoginData = b.metaLoginData;
        trust = b.trust;
        step1Token = b.step1Token;
        serviceId = b.serviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(step2code);
        dest.writeParcelable(metaLoginData, flags);
        dest.writeInt(trust ? 1 : 0);
        dest.writeString(step1Token);
        dest.writeString(serviceId);
    }

    public static final Creator<Step2LoginParams> CREATOR = new Creator<Step2LoginParams>() {
        @Override
        public Step2LoginParams createFromParcel(Parcel in) {
            Builder b = new Builder();
            b.userId = in.readString();
            b.step2code = in.readString();
            b.metaLoginData = in.readParcelable(MetaLoginData.class.getClassLoader());
            b.trust = in.readInt() == 1;
            b.step1Token = in.readString();
            b.serviceId = in.readString();
            return b.build();
        }

        @Override
        public Step2LoginParams[] newArray(int size) {
            return new Step2LoginParams[size];
        }
    };

    public static class Builder {
        private String userId;
        private String step2code;
        private MetaLoginData metaLoginData;
        private boolean trust;
        private String step1Token;
        private String serviceId;

        public Builder userId(String v) {
            userId = v;
            return this;
        }

        public Builder step2code(String v) {
            step2code = v;
            return this;
        }

        public Builder metaLoginData(MetaLoginData v) {
            metaLoginData = v;
            return this;
        }

        public Builder trust(boolean v) {
            trust = v;
            return this;
        }

        public Builder step1Token(String v) {
            step1Token = v;
            return this;
        }

        public Builder serviceId(String v) {
            serviceId = v;
            return this;
        }

        public Step2LoginParams build() {
            return new Step2LoginParams(this);
        }
    }
}
