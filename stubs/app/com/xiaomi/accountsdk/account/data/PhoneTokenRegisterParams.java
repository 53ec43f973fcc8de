// Stand-in for the maker's account SDK (account.data): registration by a phone ticket token.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneTokenRegisterParams implements Parcelable {
    public final String phone;
    public final String ticketToken;
    public final String password;

    private PhoneTokenRegisterParams(String phone, String ticketToken, String password) {
        this.phone = phone;
        this.ticketToken = ticketToken;
        this.password = password;
    }

    public static Builder copyFrom(PhoneTokenRegisterParams params) {
        Builder builder = new Builder().phoneTicketToken(params.phone, params.ticketToken);
        builder.password = params.password;
        return builder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(ticketToken);
        dest.writeString(password);
    }

    public static final Creator<PhoneTokenRegisterParams> CREATOR = new Creator<PhoneTokenRegisterParams>() {
        @Override
        public PhoneTokenRegisterParams createFromParcel(Parcel in) {
            return new PhoneTokenRegisterParams(in.readString(), in.readString(), in.readString());
        }

        @Override
        public PhoneTokenRegisterParams[] newArray(int size) {
            return new PhoneTokenRegisterParams[size];
        }
    };

    public static class Builder {
        private String phone;
        private String ticketToken;
        private String password;

        public Builder phoneTicketToken(String phone, String ticketToken) {
            this.phone = phone;
            this.ticketToken = ticketToken;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public PhoneTokenRegisterParams build() {
            return new PhoneTokenRegisterParams(phone, ticketToken, password);
        }
    }
}
