// Stand-in for the maker's account SDK (account.data): the cookies of a login confirmed on a web page.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationAuthResult implements Parcelable {
    public final String userId;
    public final String serviceToken;
    public final String passportSecurityPh;
    public final String passportSecuritySlh;

    private NotificationAuthResult(Builder b) {
        userId = b.userId;
        serviceToken = b.serviceToken;
        passportSecurityPh = b.passportSecurityPh;
        passportSecuritySlh = b.passportSecuritySlh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(serviceToken);
        dest.writeString(passportSecurityPh);
        dest.writeString(passportSecuritySlh);
    }

    public static final Creator<NotificationAuthResult> CREATOR = new Creator<NotificationAuthResult>() {
        @Override
        public NotificationAuthResult createFromParcel(Parcel in) {
            Builder b = new Builder();
            b.userId = in.readString();
            b.serviceToken = in.readString();
            b.passportSecurityPh = in.readString();
            b.passportSecuritySlh = in.readString();
            return b.build();
        }

        @Override
        public NotificationAuthResult[] newArray(int size) {
            return new NotificationAuthResult[size];
        }
    };

    public static class Builder {
        private String userId;
        private String serviceToken;
        private String passportSecurityPh;
        private String passportSecuritySlh;

        public Builder userId(String v) {
            userId = v;
            return this;
        }

        public Builder serviceToken(String v) {
            serviceToken = v;
            return this;
        }

        public Builder passportSecurityPh(String v) {
            passportSecurityPh = v;
            return this;
        }

        public Builder passportSecuritySlh(String v) {
            passportSecuritySlh = v;
            return this;
        }

        public NotificationAuthResult build() {
            return new NotificationAuthResult(this);
        }
    }
}
