// Stand-in for the maker's account SDK (account.data): the answer of the UI controller service to a login; resultCode 0 is success.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MiLoginResult implements Parcelable {
    public final String userId;
    public final String serviceId;
    public final int resultCode;
    public final AccountInfo accountInfo;
    public final String captchaUrl;
    public final MetaLoginData metaLoginData;
    public final String step1Token;
    public final String notificationUrl;
    public final boolean hasPassword;

    private MiLoginResult(Builder b) {
        userId = b.userId;
        serviceId = b.serviceId;
        resultCode = b.resultCode;
        accountInfo = b.accountInfo;
        captchaUrl = b.captchaUrl;
        metaLoginData = b.metaLoginData;
        step1Token = b.step1Token;
        notificationUrl = b.notificationUrl;
        hasPassword = b.hasPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(serviceId);
        dest.writeInt(resultCode);
        dest.writeParcelable(accountInfo, flags);
        dest.writeString(captchaUrl);
        dest.writeParcelable(metaLoginData, flags);
        dest.writeString(step1Token);
        dest.writeString(notificationUrl);
        dest.writeInt(hasPassword ? 1 : 0);
    }

    public static final Creator<MiLoginResult> CREATOR = new Creator<MiLoginResult>() {
        @Override
        public MiLoginResult createFromParcel(Parcel in) {
            Builder b = new Builder();
            b.userId = in.readString();
            b.serviceId = in.readString();
            b.resultCode = in.readInt();
            b.accountInfo = in.readParcelable(AccountInfo.class.getClassLoader());
            b.captchaUrl = in.readString();
            b.metaLoginData = in.readParcelable(MetaLoginData.class.getClassLoader());
            b.step1Token = in.readString();
            b.notificationUrl = in.readString();
            b.hasPassword = in.readInt() == 1;
            return b.build();
        }

        @Override
        public MiLoginResult[] newArray(int size) {
            return new MiLoginResult[size];
        }
    };

    public static class Builder {
        private String userId;
        private String serviceId;
        private int resultCode;
        private AccountInfo accountInfo;
        private String captchaUrl;
        private MetaLoginData metaLoginData;
        private String step1Token;
        private String notificationUrl;
        private boolean hasPassword;

        Builder() {
        }

        public Builder(String userId, String serviceId) {
            this.userId = userId;
            this.serviceId = serviceId;
        }

        public Builder userId(String v) {
            userId = v;
            return this;
        }

        public Builder serviceId(String v) {
            serviceId = v;
            return this;
        }

        public Builder resultCode(int v) {
            resultCode = v;
            return this;
        }

        public Builder accountInfo(AccountInfo v) {
            accountInfo = v;
            return this;
        }

        public Builder captchaUrl(String v) {
            captchaUrl = v;
            return this;
        }

        public Builder metaLoginData(MetaLoginData v) {
            metaLoginData = v;
            return this;
        }

        public Builder step1Token(String v) {
            step1Token = v;
            return this;
        }

        public Builder notificationUrl(String v) {
            notificationUrl = v;
            return this;
        }

        public Builder hasPassword(boolean v) {
            hasPassword = v;
            return this;
        }

        public MiLoginResult build() {
            return new MiLoginResult(this);
        }
    }
}
