// Stand-in for the maker's passport SDK (com.xiaomi.passport.servicetoken): the result of a
// service-token request.
package com.xiaomi.passport.servicetoken;

import android.content.Intent;

public class ServiceTokenResult {

    /** Error codes; ERROR_NONE when the token is there. */
    public enum b_2 {
        ERROR_NONE, ERROR_NO_ACCOUNT, ERROR_USER_INTERACTION_NEEDED, ERROR_UNKNOWN
    }

    public final String serviceToken;
    public final String cUserId;
    public final b_2 errorCode;
    public final Intent intent;

    public ServiceTokenResult(String serviceToken, String cUserId, b_2 errorCode, Intent intent) {
        this.serviceToken = serviceToken;
        this.cUserId = cUserId;
        this.errorCode = errorCode;
        this.intent = intent;
    }
}
