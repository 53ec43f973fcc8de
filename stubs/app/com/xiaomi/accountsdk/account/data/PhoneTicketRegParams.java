// Stand-in for the maker's account SDK (account.data): a request for an SMS code to a phone number.
package com.xiaomi.accountsdk.account.data;

public class PhoneTicketRegParams {
    public final String phone;
    public final String serviceId;

    private PhoneTicketRegParams(String phone, String serviceId) {
        this.phone = phone;
        this.serviceId = serviceId;
    }

    public static class Builder {
        private String phone;
        private String serviceId;

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public PhoneTicketRegParams build() {
            return new PhoneTicketRegParams(phone, serviceId);
        }
    }
}
