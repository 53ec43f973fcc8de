// Stand-in for the maker's account SDK (account.data): a login by phone number and the ticket of an
// SMS code. The SDK's callers name the builder both readably and by its short names.
package com.xiaomi.accountsdk.account.data;

public class PhoneTicketLoginParams {
    public final String phone;
    public final String ticketToken;
    public final ActivatorPhoneInfo activatorPhoneInfo;
    public final String verifyCode;

    private PhoneTicketLoginParams(Builder b) {
        phone = b.phone;
        ticketToken = b.ticketToken;
        activatorPhoneInfo = b.activatorPhoneInfo;
        verifyCode = b.verifyCode;
    }

    public static class Builder {
        private String phone;
        private String ticketToken;
        private ActivatorPhoneInfo activatorPhoneInfo;
        private String verifyCode;

        public Builder phoneAndTicketToken(String phone, String ticketToken) {
            this.phone = phone;
            this.ticketToken = ticketToken;
            return this;
        }

        /** The SIM's phone and the SMS code sent to it. */
        public Builder a(ActivatorPhoneInfo info, String verifyCode) {
            this.activatorPhoneInfo = info;
            this.phone = info.phone;
            this.verifyCode = verifyCode;
            return this;
        }

        public PhoneTicketLoginParams build() {
            return new PhoneTicketLoginParams(this);
        }
    }
}
