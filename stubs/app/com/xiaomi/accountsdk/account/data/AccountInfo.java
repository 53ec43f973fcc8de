// Stand-in for the maker's account SDK (account.data): a signed-in account and its tokens.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {
    public final String userId;
    public final String serviceId;
    public final String serviceToken;
    public final String security;
    public final String passToken;
    public final boolean hasPassword;
    public final String autoLoginUrl;

    private AccountInfo(Builder b) {
        userId = b.userId;
        serviceId = b.serviceId;
        serviceToken = b.serviceToken;
        security = b.security;
        passToken = b.passToken;
        hasPassword = b.hasPassword;
        autoLoginUrl = b.autoLoginUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public String getSecurity() {
        return security;
    }

    /** The address that signs a web page in as this account (STS). */
    public String getAutoLoginUrl() {
        return autoLoginUrl;
    }

    public String getPassToken() {
        return passToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(serviceId);
        dest.writeString(serviceToken);
        dest.writeString(security);
        dest.writeString(passToken);
        dest.writeInt(hasPassword ? 1 : 0);
        dest.writeString(autoLoginUrl);
    }

    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new Builder().userId(in.readString()).serviceId(in.readString())
                    .serviceToken(in.readString()).security(in.readString()).passToken(in.readString())
                    .hasPassword(in.readInt() == 1).autoLoginUrl(in.readString()).build();
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    public static class Builder {
        private String userId;
        private String serviceId;
        private String serviceToken;
        private String security;
        private String passToken;
        private boolean hasPassword;
        private String autoLoginUrl;

        public Builder userId(String v) { userId = v; return this; }
        public Builder serviceId(String v) { serviceId = v; return this; }
        public Builder serviceToken(String v) { serviceToken = v; return this; }
        public Builder security(String v) { security = v; return this; }
        public Builder passToken(String v) { passToken = v; return this; }
        public Builder hasPassword(boolean v) { hasPassword = v; return this; }
        public Builder autoLoginUrl(String v) { autoLoginUrl = v; return this; }

        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }
}
