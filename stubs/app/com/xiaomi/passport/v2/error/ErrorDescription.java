// Stand-in for the maker's passport SDK (v2.error): the message of each error of a phone login or a
// password set (ErrorCode is its other name).
package com.xiaomi.passport.v2.error;

import com.xiaomi.passport.R;
import com.xiaomi.passport.aidl.UserApi;

public enum ErrorDescription {
    ERROR_INVALID_PHONE_NUM(R.string.passport_error_invalid_phone_num),
    ERROR_PHONE_TICKET(R.string.passport_wrong_vcode),
    ERROR_NETWORK(R.string.passport_error_network),
    ERROR_SERVER(R.string.passport_error_server),
    ERROR_AUTH_FAIL(R.string.passport_identification_expired),
    ERROR_SEND_PHONE_VCODE_REACH_LIMIT(R.string.passport_send_too_many_code),
    ERROR_UNKNOWN(R.string.passport_error_unknown);

    public final int messageResId;

    ErrorDescription(int messageResId) {
        this.messageResId = messageResId;
    }

    public static int getMessageResId(UserApi.ErrorType type) {
        if (type == UserApi.ErrorType.ERROR_NETWORK) {
            return ERROR_NETWORK.messageResId;
        }
        if (type == UserApi.ErrorType.ERROR_SERVER) {
            return ERROR_SERVER.messageResId;
        }
        return ERROR_UNKNOWN.messageResId;
    }
}
