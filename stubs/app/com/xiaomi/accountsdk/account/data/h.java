// Stand-in for the maker's account SDK (account.data, an obfuscated name): a request for an SMS code
// to a SIM's phone number; a_2 is its builder (a = phone info, c = service id, a() = build).
package com.xiaomi.accountsdk.account.data;

public class h {
    public final ActivatorPhoneInfo activatorPhoneInfo;
    public final String serviceId;

    private h(ActivatorPhoneInfo activatorPhoneInfo, String serviceId) {
        this.activatorPhoneInfo = activatorPhoneInfo;
        this.serviceId = serviceId;
    }

    public static class a_2 {
        private ActivatorPhoneInfo activatorPhoneInfo;
        private String serviceId;

        public a_2 a(ActivatorPhoneInfo info) {
            activatorPhoneInfo = info;
            return this;
        }

        public a_2 c(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public h a() {
            return new h(activatorPhoneInfo, serviceId);
        }
    }
}
