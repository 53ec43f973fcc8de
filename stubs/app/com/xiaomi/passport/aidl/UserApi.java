// Stand-in for the maker's passport SDK (aidl): phone number lookups of the passport service. The
// stand-in service knows no phone numbers but the demo account's, and sends no SMS.
package com.xiaomi.passport.aidl;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.AccountClient;
import com.xiaomi.accountsdk.account.data.QueryPhoneInfoParams;
import com.xiaomi.accountsdk.account.data.QueryPhoneUserParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.account.data.ServiceAccount;
import com.xiaomi.accountsdk.account.data.SetPasswordParams;
import com.xiaomi.accountsdk.account.data.VerifyRegisterPhoneParams;
import com.xiaomi.accountsdk.account.exception.InvalidVerifyCodeException;
import com.xiaomi.accountsdk.account.exception.UserRestrictedException;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.passport.task.RequestFuture;
import com.xiaomi.passport.utils.BackgroundExecutor;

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

    public interface PhoneUserInfoCallback {
        void onNotRegistered(RegisterUserInfo info);

        void onRegisteredNotRecycled(RegisterUserInfo info);

        void onProbablyRecycled(RegisterUserInfo info);

        void onPhoneInvalid();

        void onTicketInvalid();

        void onFailed(ErrorType error, String errMsg);
    }

    /** The account of a phone number proven by its SMS code; answers on the main thread. */
    public void requestPhoneUserInfo(final QueryPhoneUserParams params, final PhoneUserInfoCallback callback,
                                     boolean retry) {
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... voids) {
                try {
                    String ticket = AccountClient.checkPhoneTicket(params.phone, params.verifyCode);
                    return new Object[]{ticket, ticket == null ? null : AccountClient.findUserByPhone(params.phone)};
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object[] result) {
                if (result == null) {
                    callback.onFailed(ErrorType.ERROR_NETWORK, "io error");
                } else if (result[0] == null) {
                    callback.onTicketInvalid();
                } else if (result[1] == null) {
                    callback.onNotRegistered(new RegisterUserInfo(RegisterUserInfo.RegisterStatus.STATUS_NOT_REGISTERED,
                            null, null, null, null, (String) result[0], params.phone));
                } else {
                    callback.onRegisteredNotRecycled(new RegisterUserInfo(
                            RegisterUserInfo.RegisterStatus.STATUS_REGISTERED_NOT_RECYCLED, (String) result[1], null,
                            (String) result[1], null, (String) result[0], params.phone));
                }
            }
        }.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    public interface SetPasswordCallback {
        void onSetSuccess(String passToken);

        void onAlreadySet();

        void onNeedTicket();

        void onAuthFailed();

        void onSetPasswordError(ErrorType error, String description);
    }

    public interface VcodeSendCallback {
        void onSendSuccess(String verificationUrl);

        void onReachLimit();

        void onSendError(ErrorType error, String description);
    }

    /**
     * Sets the password of the signed-in account once its phone is proven: without a ticket (the SMS
     * code) the service asks for one. Answers on the main thread.
     */
    public RequestFuture<String> setPassword(final SetPasswordParams params, final SetPasswordCallback callback) {
        AsyncTask<Void, Void, String[]> task = new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... voids) {
                if (TextUtils.isEmpty(params.ticket)) {
                    return new String[]{"need_ticket"};
                }
                try {
                    String passToken = AccountClient.setPassword(params.accountName, params.password, params.ticket);
                    return passToken == null ? new String[]{"need_ticket"} : new String[]{"ok", passToken};
                } catch (IOException e) {
                    return new String[]{"error", e.getMessage()};
                } catch (AuthenticationFailureException e) {
                    return new String[]{"auth"};
                }
            }

            @Override
            protected void onPostExecute(String[] r) {
                if ("ok".equals(r[0])) {
                    callback.onSetSuccess(r[1]);
                } else if ("need_ticket".equals(r[0])) {
                    callback.onNeedTicket();
                } else if ("auth".equals(r[0])) {
                    callback.onAuthFailed();
                } else {
                    callback.onSetPasswordError(ErrorType.ERROR_NETWORK, r[1]);
                }
            }
        };
        task.executeOnExecutor(BackgroundExecutor.getExecutor());
        return new RequestFuture<>(task);
    }

    /** Sends an SMS code to the phone of the account; the verification address is handed back. */
    public RequestFuture<String> sendPhoneVcode(final ServiceAccount account, String serviceId,
                                                final VcodeSendCallback callback) {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    AccountClient.sendPhoneTicket(account != null ? account.userId : null);
                    return null;
                } catch (IOException e) {
                    return e.getMessage();
                }
            }

            @Override
            protected void onPostExecute(String error) {
                if (error == null) {
                    callback.onSendSuccess("sms");
                } else {
                    callback.onSendError(ErrorType.ERROR_NETWORK, error);
                }
            }
        };
        task.executeOnExecutor(BackgroundExecutor.getExecutor());
        return new RequestFuture<>(task);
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
