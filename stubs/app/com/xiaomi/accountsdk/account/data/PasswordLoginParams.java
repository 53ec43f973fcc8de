// Stand-in for the maker's account SDK (account.data): a login by user name and password.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PasswordLoginParams implements Parcelable {
    public final String userId;
    public final String password;
    public final String captCode;
    public final String captIck;
    public final String serviceId;

    private PasswordLoginParams(String userId, String password, String captCode, String captIck, String serviceId) {
        this.userId = userId;
        this.password = password;
        this.captCode = captCode;
        this.captIck = captIck;
        this.serviceId = serviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(password);
        dest.writeString(captCode);
        dest.writeString(captIck);
        dest.writeString(serviceId);
    }

    public static final Creator<PasswordLoginParams> CREATOR = new Creator<PasswordLoginParams>() {
        @Override
        public PasswordLoginParams createFromParcel(Parcel in) {
            return new PasswordLoginParams(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public PasswordLoginParams[] newArray(int size) {
            return new PasswordLoginParams[size];
        }
    };

    public static class Builder {
        private String userId;
        private String password;
        private String captCode;
        private String captIck;
        private String serviceId;

        public Builder setUserId(String v) { userId = v; return this; }
        public Builder setPassword(String v) { password = v; return this; }
        public Builder setCaptCode(String v) { captCode = v; return this; }
        public Builder setCaptIck(String v) { captIck = v; return this; }
        public Builder setServiceId(String v) { serviceId = v; return this; }

        public PasswordLoginParams build() {
            return new PasswordLoginParams(userId, password, captCode, captIck, serviceId);
        }
    }
}
