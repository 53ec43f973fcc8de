// Stand-in for the maker's account SDK (account.exception): the login needs a second step.
package com.xiaomi.accountsdk.account.exception;

import com.xiaomi.accountsdk.account.data.MetaLoginData;

public class NeedVerificationException extends Exception {
    private final MetaLoginData metaLoginData;
    private final String step2Url;

    public NeedVerificationException(MetaLoginData metaLoginData, String step2Url) {
        super("need step2");
        this.metaLoginData = metaLoginData;
        this.step2Url = step2Url;
    }

    public MetaLoginData getMetaLoginData() {
        return metaLoginData;
    }

    /** The token of the first step; the stand-in service has none. */
    public String getStep1Token() {
        return null;
    }

    public String getStep2Url() {
        return step2Url;
    }
}
