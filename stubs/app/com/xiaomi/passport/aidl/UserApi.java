// Stand-in for the maker's passport SDK (aidl): phone number lookups of the passport service. The
// stand-in service knows no phone numbers but the demo account's, and sends no SMS.
package com.xiaomi.passport.aidl;

import com.xiaomi.accountsdk.account.data.QueryPhoneInfoParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.account.data.VerifyRegisterPhoneParams;
import com.xiaomi.accountsdk.account.exception.InvalidVerifyCodeException;
import com.xiaomi.accountsdk.account.exception.UserRestrictedException;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;

import java.io.IOException;
import java.util.UUID;

public class UserApi {
    public enum ErrorType {
        ERROR_NETWORK, ERROR_SERVER, ERROR_UNKNOWN
    }

    public interface PhoneUserCallback {
        void onNotRegistered(RegisterUserInfo user);

        void onRegisteredNotRecycled(RegisterUserInfo user);

        void onPossiblyRecycled(RegisterUserInfo user);

        void onError();

        void onTokenExpired();

        void onFailure(ErrorType type, String message);
    }

    public static class RegisterRequester {
        /** A phone checked before registering: the stand-in service has it as not registered. */
        public RegisterUserInfo requestRegister(VerifyRegisterPhoneParams params)
                throws IOException, AccessDeniedException, AuthenticationFailureException, InvalidResponseException,
                InvalidVerifyCodeException, UserRestrictedException {
            return new RegisterUserInfo(RegisterUserInfo.RegisterStatus.STATUS_NOT_REGISTERED, params.userId, null,
                    null, null, UUID.randomUUID().toString(), null);
        }
    }

    /** The account of a SIM's phone number; without SIM there is none to look up. */
    public void queryPhoneUser(QueryPhoneInfoParams params, PhoneUserCallback callback) {
        callback.onFailure(ErrorType.ERROR_UNKNOWN, "no phone number to look up");
    }
}
