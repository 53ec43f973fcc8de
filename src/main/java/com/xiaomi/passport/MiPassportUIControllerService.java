/*
 * Exposes a binder through which clients run password, pass-token notification and step-2 logins
 * via AccountResultHelper. Each outcome comes back as a MiLoginResult holding an integer result
 * code plus whatever follow-up data the thrown exception carried. Checked exceptions without their
 * own branch go through toErrorCode. Runtime exceptions are rethrown on a fresh thread while the
 * caller gets code 13. sendAccountInfo is guarded by a UID and package check, and
 * getNotificationAuth fetches a URL and returns selected cookies from the response.
 */
package com.xiaomi.passport;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.PassportNavigator;
import com.xiaomi.accountsdk.account.exception.IllegalDeviceException;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.MiLoginResult;
import com.xiaomi.accountsdk.account.data.NotificationAuthResult;
import com.xiaomi.accountsdk.account.data.NotificationLoginEndParams;
import com.xiaomi.accountsdk.account.data.PasswordLoginParams;
import com.xiaomi.accountsdk.account.data.Step2LoginParams;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.HttpResponse;
import com.xiaomi.accountsdk.request.PassportHttp;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.aidl.IUiControllerService;
import com.xiaomi.passport.utils.AccountResultHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.SSLException;

/**
 * Exposes login operations to bound clients.
 */
public class MiPassportUIControllerService extends Service {
    private static final String TAG = "MiPassportUIControllerS";

    /**
     * Every login method seeds its builder with the request's userId and serviceId and reports
     * failures as result codes, so a client receives a MiLoginResult instead of a checked
     * exception.
     */
    private IUiControllerService.Stub binder = new IUiControllerService.Stub() {
        @Override
        public MiLoginResult loginWithPassword(PasswordLoginParams loginParams) {
            MiLoginResult.Builder builder = new MiLoginResult.Builder(loginParams.userId,
                    loginParams.serviceId);
            // Assigned only on paths that fall through to the final build: a null AccountInfo
            // gives 12, and other checked exceptions get their code from toErrorCode.
            int code;
            try {
                AccountInfo accountInfo = AccountResultHelper.loginByPassword(loginParams);

                if (accountInfo != null) {
                    // Code 0 marks success and is the only path that attaches account info.
                    return builder.accountInfo(accountInfo).resultCode(0).build();
                }
                code = 12;
            } catch (NeedCaptchaException e) {
                // Exceptions that call for another step return at once with their own code and the
                // data that step needs: captcha 1, step-2 verification 2 with meta data and step-1
                // token, notification 3, wrong credential 4.
                AccountLog.log(TAG, "need Captcha", e);
                return builder.captchaUrl(e.getCaptchaUrl()).resultCode(1).build();
            } catch (NeedVerificationException e) {
                AccountLog.log(TAG, "need steps2 login", e);
                return builder.metaLoginData(e.getMetaLoginData()).step1Token(e.getStep1Token())
                        .resultCode(2).build();
            } catch (NeedNotificationException e) {
                AccountLog.log(TAG, "need notification", e);
                return builder.notificationUrl(e.getNotificationUrl()).resultCode(3).build();
            } catch (InvalidCredentialException e) {
                AccountLog.log(TAG, "wrong password", e);
                return builder.hasPassword(e.hasPassword()).captchaUrl(e.getCaptchaUrl()).userId(e.getUserId())
                        .resultCode(4).build();
            } catch (RuntimeException e) {
                // The new thread lets the runtime exception surface as an uncaught exception in
                // this process, while this thread still logs it and returns code 13 to the client.
                rethrowOnNewThread(e);
                AccountLog.log(TAG, "runtime exception", e);
                return builder.resultCode(13).build();
            } catch (Exception e) {
                // For example an IOException becomes 5 here; an exception type that toErrorCode
                // does not map makes it throw IllegalStateException out of this method.
                code = toErrorCode(e);
            }
            return builder.resultCode(code).build();
        }

        @Override
        public MiLoginResult loginWithNotification(NotificationLoginEndParams loginParams) {
            MiLoginResult.Builder builder = new MiLoginResult.Builder(loginParams.userId,
                    loginParams.serviceId);
            int code;
            try {
                AccountInfo accountInfo = AccountResultHelper
                        .loginByPassToken(loginParams.userId, loginParams.passToken, loginParams.serviceId);

                if (accountInfo != null) {
                    return builder.accountInfo(accountInfo).resultCode(0).build();
                }
                code = 12;
            } catch (NeedNotificationException e) {
                AccountLog.log(TAG, "need notification", e);
                return builder.notificationUrl(e.getNotificationUrl()).resultCode(3).build();
            } catch (InvalidCredentialException e) {
                // A rejected pass token returns code 4 with the password flag and captcha URL, but
                // unlike the password path it neither logs nor copies the user id from the
                // exception.
                return builder.hasPassword(e.hasPassword()).captchaUrl(e.getCaptchaUrl())
                        .resultCode(4).build();
            } catch (RuntimeException e) {
                rethrowOnNewThread(e);
                AccountLog.log(TAG, "runtime exception", e);
                return builder.resultCode(13).build();
            } catch (Exception e) {
                code = toErrorCode(e);
            }
            return builder.resultCode(code).build();
        }

        @Override
        public MiLoginResult loginWithStep2(Step2LoginParams loginParams) {
            MiLoginResult.Builder builder = new MiLoginResult.Builder(loginParams.userId,
                    loginParams.serviceId);
            int code;
            try {
                AccountInfo accountInfo = AccountResultHelper
                        .loginByStep2(loginParams.userId, loginParams.step2code,
                                loginParams.metaLoginData, loginParams.trust,
                                loginParams.step1Token, loginParams.serviceId);
                if (accountInfo != null) {
                    return builder.accountInfo(accountInfo).resultCode(0).build();
                }
                code = 12;
            } catch (NeedVerificationException e) {
                AccountLog.log(TAG, "wrong step2 code", e);
                // A further NeedVerificationException in step 2 means the submitted code was
                // rejected; it maps to 11 and falls through to the shared build instead of
                // returning early.
                code = 11;
            } catch (RuntimeException e) {
                rethrowOnNewThread(e);
                AccountLog.log(TAG, "runtime exception", e);
                return builder.resultCode(13).build();
            } catch (Exception e) {
                code = toErrorCode(e);
            }
            return builder.resultCode(code).build();
        }

        @Override
        public void sendAccountInfo(AccountInfo accountInfo) {
            // handleAccountInfo is reached only for callers accepted by checkCaller; anyone else
            // gets a SecurityException.
            if (!checkCaller()) {
                throw new SecurityException("no permission");
            }
            AccountResultHelper.handleAccountInfo(MiPassportUIControllerService.this, accountInfo);
        }

        private boolean checkCaller() {
            // Accepts this app's own UID, a UID whose name equals the find-device package, or a
            // UID among whose packages that package appears; getNameForUid can return a shared
            // user name rather than a package, hence the second lookup.
            int callerUid = Binder.getCallingUid();
            if (callerUid == getApplicationInfo().uid) {
                return true;
            }
            String callerPkg = getPackageManager().getNameForUid(callerUid);
            if (TextUtils.equals(callerPkg, "com.xiaomi.finddevice")) {
                return true;
            }
            String[] pkgs = getPackageManager().getPackagesForUid(callerUid);
            return pkgs != null && Arrays.asList(pkgs).contains("com.xiaomi.finddevice");
        }

        @Override
        public NotificationAuthResult getNotificationAuth(String url) {
            try {
                // Sends the URL with no extra parameters and returns the userId, serviceToken and
                // two passportsecurity cookies; a null response or cookie map, or any caught
                // failure, yields null.
                HttpResponse.Data response = PassportHttp.request(
                        url, null, null, false);
                if (response != null) {
                    Map<String, String> cookies = response.getCookies();
                    if (cookies != null) {
                        return new NotificationAuthResult.Builder()
                                .userId(cookies.get("userId"))
                                .serviceToken(cookies.get("serviceToken"))
                                .passportSecurityPh(cookies.get("passportsecurity_ph"))
                                .passportSecuritySlh(cookies.get("passportsecurity_slh"))
                                .build();
                    }
                }
            } catch (RuntimeException e) {
                rethrowOnNewThread(e);
                AccountLog.log(TAG, "runtime exception", e);
            } catch (IOException e) {
                AccountLog.log(TAG, "network error", e);
            } catch (AccessDeniedException e) {
                AccountLog.log(TAG, "access denied", e);
            } catch (AuthenticationFailureException e) {
                AccountLog.log(TAG, "auth error", e);
            }
            return null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        PassportNavigator
                .attachApplication(getApplication());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same stub instance, so all clients share one set of binder
        // methods.
        return binder;
    }

    private void rethrowOnNewThread(final RuntimeException e) {
        // Starts a new thread per call that throws e from run; the calling thread is not affected
        // and carries on to return its result.
        new Thread() {
            @Override
            public void run() {
                throw e;
            }
        }.start();
    }

    /**
     * Order matters: SSLException extends IOException, so it is tested first to map to 10 rather
     * than 5.
     */
    private int toErrorCode(Exception e) {
        int code;
        if (e instanceof SSLException) {
            AccountLog.log(TAG, "system time or network error", e);
            code = 10;
        } else if (e instanceof IOException) {
            AccountLog.log(TAG, "network error", e);
            code = 5;
        } else if (e instanceof IllegalDeviceException) {
            AccountLog.log(TAG, "illegal deviceId", e);
            code = 9;
        } else if (e instanceof InvalidUserNameException) {
            AccountLog.log(TAG, "invalid user name", e);
            code = 8;
        } else if (e instanceof AccessDeniedException) {
            AccountLog.log(TAG, "access denied", e);
            code = 7;
        } else if (e instanceof AuthenticationFailureException) {
            AccountLog.log(TAG, "auth error", e);
            code = 6;
        } else if (e instanceof InvalidResponseException) {
            AccountLog.log(TAG, "invalid response", e);
            code = 6;
        } else {
            AccountLog.log(TAG, "this exception should not happen", e);
            // Any other type is treated as impossible and escapes as an IllegalStateException that
            // wraps the exception's cause rather than the exception itself.
            throw new IllegalStateException(e.getCause());
        }
        return code;
    }
}
