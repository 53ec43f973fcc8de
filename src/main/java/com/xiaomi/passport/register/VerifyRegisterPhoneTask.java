/*
 * Sends a phone-number registration check to the account service and then steers the registration
 * UI by the outcome. doInBackground builds the request from the Builder's values plus the device
 * id, stores the returned user info, and maps each known failure to an integer code. onPostExecute
 * then reads that code: 0 picks one of three next pages from the phone's registration status, 101
 * shows a blocking dialog, and every other code goes to RegisterTask. The userInfo field is the
 * state shared between the two phases. Each page step can be replaced by a caller-supplied
 * VerifyCallback.
 */
package com.xiaomi.passport.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.account.data.VerifyRegisterPhoneParams;
import com.xiaomi.accountsdk.account.exception.InvalidVerifyCodeException;
import com.xiaomi.accountsdk.account.exception.UserRestrictedException;
import com.xiaomi.accountsdk.device.DeviceIdHelper;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.passport.PassportRes.StringRes;
import com.xiaomi.passport.aidl.UserApi;
import com.xiaomi.passport.ui.BaseLoginFragment;
import com.xiaomi.passport.ui.ConfirmPhoneFragment;
import com.xiaomi.passport.ui.PassportDialogFragment;
import com.xiaomi.passport.ui.InputRegisterPasswordFragment;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.ErrorReporter;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.v2.ui.PhoneVerifyFragment;

import java.io.IOException;

public class VerifyRegisterPhoneTask extends RegisterTask {
    private static final String TAG = "VerifyRegisterPhoneTask";

    /**
     * Request inputs copied once from the Builder. Any value the Builder never set stays null, or
     * false for the booleans.
     */
    private final String sid;
    private final String verifyCode;
    private final String userId;
    private final String passToken;
    private final String captcha;
    private final boolean upLink;
    private final boolean trackingEnabled;
    private final String source;
    private final String regionInfo;

    /**
     * Attached to the positive button of the restricted dialog. It stays null if the Builder never
     * set it.
     */
    private final DialogInterface.OnClickListener changePhoneListener;
    /**
     * Written by doInBackground and read on code 0 by onPostExecute and the open*Page methods. It
     * stays null when the request throws, so it is only used after success.
     */
    private RegisterUserInfo userInfo = null;
    /**
     * Forwarded unchanged to whichever fragment opens next.
     */
    private final BaseLoginFragment.LoginCallback uiCallback;

    /**
     * When one of these is set, it replaces the default fragment switch for its matching status
     * and receives userInfo.
     */
    private VerifyCallback notRegisteredHandler;
    private VerifyCallback registeredNotRecycledHandler;
    private VerifyCallback possiblyRecycledHandler;

    /**
     * Performs the network call. It defaults to a new RegisterRequester and can be swapped through
     * setRequester.
     */
    UserApi.RegisterRequester requester;

    /**
     * Hook that receives the user info returned by the service in place of the default page
     * navigation.
     */
    public static interface VerifyCallback {
        void onUserInfo(RegisterUserInfo userInfo);
    }

    /**
     * Activity, upLink, trackingEnabled and source are required through the constructor. Every
     * other value is optional and is set with chained with* calls before build().
     */
    public static class Builder {
        private final boolean upLink;
        private final boolean trackingEnabled;
        private final String source;
        private final Activity activity;
        private String sid;
        private String verifyCode;
        private String userId;
        private String passToken;
        private String captcha;
        private VerifyCallback notRegisteredHandler, registeredNotRecycledHandler, possiblyRecycledHandler;
        private BaseLoginFragment.LoginCallback uiCallback;
        private DialogInterface.OnClickListener changePhoneListener;
        private String regionInfo;

        public Builder(Activity activity, boolean upLink, boolean trackingEnabled, String source) {
            this.activity = activity;
            this.upLink = upLink;
            this.trackingEnabled = trackingEnabled;
            this.source = source;
        }

        public Builder withSid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder withVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withPassToken(String passToken) {
            this.passToken = passToken;
            return this;
        }

        public Builder withCaptcha(String captcha) {
            this.captcha = captcha;
            return this;
        }

        public Builder withNotRegisteredHandler(VerifyCallback notRegisteredHandler) {
            this.notRegisteredHandler = notRegisteredHandler;
            return this;
        }

        public Builder withRegisteredNotRecycledHandler(VerifyCallback registeredNotRecycledHandler) {
            this.registeredNotRecycledHandler = registeredNotRecycledHandler;
            return this;
        }

        public Builder withPossiblyRecycledHandler(VerifyCallback possiblyRecycledHandler) {
            this.possiblyRecycledHandler = possiblyRecycledHandler;
            return this;
        }

        public Builder withChangePhoneListener(DialogInterface.OnClickListener changePhoneListener) {
            this.changePhoneListener = changePhoneListener;
            return this;
        }

        public Builder withUiCallback(BaseLoginFragment.LoginCallback uiCallback) {
            this.uiCallback = uiCallback;
            return this;
        }

        public Builder withRegionInfo(String regionInfo) {
            this.regionInfo = regionInfo;
            return this;
        }
        public VerifyRegisterPhoneTask build() {
            return new VerifyRegisterPhoneTask(this);
        }
    }

    /**
     * Only reachable through Builder.build(). The activity goes to RegisterTask through
     * RegisterTaskBuilder, and the remaining values are copied into fields.
     */
    private VerifyRegisterPhoneTask(Builder builder) {
        super(new RegisterTask.RegisterTaskBuilder(builder.activity));
        this.sid = builder.sid;
        this.verifyCode = builder.verifyCode;
        this.userId = builder.userId;
        this.passToken = builder.passToken;
        this.captcha = builder.captcha;
        this.upLink = builder.upLink;
        this.trackingEnabled = builder.trackingEnabled;
        this.source = builder.source;
        this.changePhoneListener = builder.changePhoneListener;
        this.uiCallback = builder.uiCallback;
        this.regionInfo = builder.regionInfo;

        this.notRegisteredHandler = builder.notRegisteredHandler;
        this.registeredNotRecycledHandler = builder.registeredNotRecycledHandler;
        this.possiblyRecycledHandler = builder.possiblyRecycledHandler;

        this.requester = new UserApi.RegisterRequester();
    }

    /**
     * Because doInBackground reads the field, a replacement only affects requests made after this
     * call.
     */
    public void setRequester(UserApi.RegisterRequester requester) {
        this.requester = requester;
    }

    @Override
    protected void onPostExecute(Integer response) {
        // A null result is passed straight to the base class, and no page is opened.
        if (response == null) {
            super.onPostExecute(null);
            return;
        }

        switch (response) {
            case 0:
                // On success the base class receives null rather than 0, and navigation then
                // happens here.
                super.onPostExecute(null);

                // If the status matches none of the three values, events are logged only for the
                // matched cases and no page opens.
                RegisterUserInfo.RegisterStatus status = userInfo.status;
                if (status == RegisterUserInfo.RegisterStatus.STATUS_NOT_REGISTERED) {
                    ErrorReporter.logEvent("not_registered_phone",
                            upLink, trackingEnabled, source);
                    // The event name depends on the direction flag. For example, upLink true logs
                    // the up-link password-page visit.
                    ErrorReporter.logEvent(upLink
                                    ? "upLink_visit_password_page"
                                    : "downLink_visit_password_page",
                            upLink, trackingEnabled, source);
                    openPasswordPage();
                } else if (status == RegisterUserInfo.RegisterStatus.STATUS_USED_POSSIBLY_RECYCLED) {
                    ErrorReporter.logEvent("registered_possibly_recycled_phone",
                            upLink, trackingEnabled, source);
                    openPhoneVerifyPage();
                } else if (status == RegisterUserInfo.RegisterStatus.STATUS_REGISTERED_NOT_RECYCLED) {
                    ErrorReporter.logEvent("registered_not_recycled_phone",
                            upLink, trackingEnabled, source);
                    openRegisteredPhonePage();
                }
                break;

            // Code 101 comes only from UserRestrictedException in doInBackground.
            case 101:
                super.onPostExecute(null);
                ErrorReporter.logEvent("reg_restricted_phone",
                        upLink, trackingEnabled, source);
                showRestrictedDialog();
                break;

            // Every other code (1, 2, 5, 6, 11) goes to the base class for error handling.
            default:
                // The base class handles the remaining codes produced by doInBackground, which are
                // 1, 2, 5, 6 and 11.
                super.onPostExecute(response);
        }
    }

    /**
     * The dialog is non-cancelable, so the user leaves it through its positive button, which runs
     * changePhoneListener.
     */
    private void showRestrictedDialog() {
        PassportDialogFragment dialogFragment = new PassportDialogFragment.Builder(1)
                .setTitle(activity.getString(StringRes.passport_reg_failed))
                .setMessage(activity.getString(StringRes.passport_register_restricted))
                .setCancelable(false)
                .build();

        dialogFragment.setPositiveButton(StringRes.passport_change_phone_number,
                changePhoneListener);

        dialogFragment.show(activity.getFragmentManager(), "Register restricted");
    }

    /**
     * Used for an unregistered number. By default it builds token-based register params from sid
     * and the ticket token returned by the service, then opens the password input page.
     */
    private void openPasswordPage() {
        if (notRegisteredHandler != null) {
            notRegisteredHandler.onUserInfo(userInfo);
        }else{
            PhoneTokenRegisterParams params = new PhoneTokenRegisterParams.Builder()
                    .phoneTicketToken(sid, userInfo.ticketToken)
                    .build();
            // Changes the launching intent's extras in place, adding the region under a fixed key
            // so the next fragment can read it.
            Bundle extras = activity.getIntent().getExtras();
            extras.putString("extra_build_region_info", regionInfo);
            InputRegisterPasswordFragment inputPasswordFragment = InputRegisterPasswordFragment
                    .newInstance(userInfo.phone, params, extras, uiCallback);
            FragmentSwitcher.switchFragment(activity, inputPasswordFragment, false);
        }
    }


    /**
     * Used for a number that is already registered and not recycled. By default it opens the
     * confirm-phone page, passing true as its third argument.
     */
    private void openRegisteredPhonePage() {
        if (registeredNotRecycledHandler != null) {
            registeredNotRecycledHandler.onUserInfo(userInfo);
        }else {
            Bundle extras = activity.getIntent().getExtras();
            extras.putString("extra_build_region_info", regionInfo);
            ConfirmPhoneFragment confirmPhoneFragment = ConfirmPhoneFragment.newInstance(sid, userInfo,
                    true, extras, uiCallback);
            FragmentSwitcher.switchFragment(activity, confirmPhoneFragment, false);
        }
    }


    /**
     * Used for a number that may have been recycled. By default it opens the phone verification
     * page, passing the upLink direction through.
     */
    private void openPhoneVerifyPage() {
        if (possiblyRecycledHandler != null) {
            possiblyRecycledHandler.onUserInfo(userInfo);
        } else {
            Bundle extras = activity.getIntent().getExtras();
            extras.putString("extra_build_region_info", regionInfo);
            PhoneVerifyFragment phoneVerifyFragment = PhoneVerifyFragment.newInstance(userInfo, sid,
                    upLink, extras, uiCallback);
            FragmentSwitcher.switchFragment(activity, phoneVerifyFragment, false);
        }
    }

    /**
     * Called only after the request returns without an exception, and before the task returns 0.
     * It is protected, so subclasses can replace the logging.
     */
    protected void onVerifySuccess() {
        ErrorReporter.logEvent(upLink
                        ? "up_verify_phone_success"
                        : "down_verify_phone_success",
                upLink, trackingEnabled, source);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            // The device id is read fresh from the application context for each request. The
            // region is sent as given and may be null.
            VerifyRegisterPhoneParams registerParams =
                    new VerifyRegisterPhoneParams.Builder()
                            .setSidAndVerifyCode(sid, verifyCode)
                            .setUserCredentials(userId, passToken, captcha)
                            .setDeviceId(new DeviceIdHelper(activity.getApplicationContext()).getDeviceId())
                            .setRegion(regionInfo)
                            .setApplication(activity.getApplication())
                            .build();
            userInfo = requester.requestRegister(registerParams);
            // The avatar address is saved against the user id only when the service returned one.
            if (userInfo.getAvartarAddress() != null) {
                AccountResultHelper.
                        saveAvatarAddress(activity, userInfo.getUserId(), userInfo.getAvartarAddress());
            }
            onVerifySuccess();
            return 0;

        } catch (IOException e) {
            Log.e(TAG, "VerifyCodeTask", e);
            ErrorReporter.reportError("network_error");
            return 1;

        } catch (AccessDeniedException e) {
            Log.e(TAG, "VerifyCodeTask", e);
            ErrorReporter.reportError("access_denied");
            return 11;

        } catch (AuthenticationFailureException e) {
            Log.e(TAG, "VerifyCodeTask", e);
            ErrorReporter.reportError("authentication_failure");
            return 11;

        } catch (InvalidResponseException e) {
            Log.e(TAG, "VerifyCodeTask", e);
            ErrorReporter.reportError("server_error");
            return 2;

        } catch (InvalidVerifyCodeException e) {
            Log.e(TAG, "VerifyCodeTask", e);
            // The same exception maps to two codes. An empty verify code gives 6 and reports
            // invalid_phone, while a non-empty code such as "123456" gives 5 and reports
            // invalid_verify_code.
            if (TextUtils.isEmpty(verifyCode)) {
                ErrorReporter.reportError("invalid_phone");
                return 6;
            } else {
                ErrorReporter.reportError("invalid_verify_code");
                return 5;
            }
        } catch (UserRestrictedException e) {
            Log.e(TAG, "VerifyCodeTask", e);
            ErrorReporter.reportError("restricted");
            return 101;
        }
    }
}
