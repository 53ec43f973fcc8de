// Stand-in for the maker's account SDK (account.data): the end of a login confirmed on a web page.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationLoginEndParams implements Parcelable {
    public final String userId;
    public final String passToken;
    public final String serviceId;

    private NotificationLoginEndParams(Builder b) {
        userId = b.userId;
        passToken = b.passToken;
        serviceId = b.serviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(passToken);
        dest.writeString(serviceId);
    }

    public static final Creator<NotificationLoginEndParams> CREATOR = new Creator<NotificationLoginEndParams>() {
        @Override
        public NotificationLoginEndParams createFromParcel(Parcel in) {
            Builder b = new Builder();
            b.userId = in.readString();
            b.passToken = in.readString();
            b.serviceId = in.readString();
            return b.build();
        }

        @Override
        public NotificationLoginEndParams[] newArray(int size) {
            return new NotificationLoginEndParams[size];
        }
    };

    public static class Builder {
        private String userId;
        private String passToken;
        private String serviceId;

        public Builder userId(String v) {
            userId = v;
            return this;
        }

        public Builder passToken(String v) {
            passToken = v;
            return this;
        }

        public Builder serviceId(String v) {
            serviceId = v;
            return this;
        }

        public NotificationLoginEndParams build() {
            return new NotificationLoginEndParams(this);
        }
    }
}
