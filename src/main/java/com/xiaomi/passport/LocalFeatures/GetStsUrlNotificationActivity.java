/*
 * Runs a notification-based login for one user and service and returns the auto-login URL to the
 * caller as the "sts_url" result extra. getStartIntent packs the user name and service id into the
 * intent. When the inherited notification flow supplies a pass token, onPassTokenLogin starts a
 * LoginTask on the background executor, and its success handler sets the result and finishes.
 * Cancellation or a result without account info gives RESULT_CANCELED, and destroying the activity
 * cancels any running task.
 */
package com.xiaomi.passport.LocalFeatures;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.xiaomi.accountsdk.account.exception.IllegalDeviceException;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.utils.IntentRouter;
import com.xiaomi.passport.config.LoginResult;
import com.xiaomi.passport.aidl.NotificationFlow;
import com.xiaomi.passport.ui.LoginBaseTask;
import com.xiaomi.passport.ui.NotificationActivity;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.BackgroundExecutor;

import java.io.IOException;

public class GetStsUrlNotificationActivity extends NotificationActivity {

    /**
     * The "service_id" extra stored here is read back in onPassTokenLogin, and IntentRouter
     * prepares the intent before it is returned.
     */
    public static Intent getStartIntent(Context context, String username, String sid) {
        Intent intent = new Intent(context, GetStsUrlNotificationActivity.class);
        NotificationFlow.putToIntent(intent, new NotificationFlow.NotificationParams(username, true));
        intent.putExtra("service_id", sid);
        IntentRouter.getInstance().prepare(context, intent);
        return intent;
    }

    /**
     * Holds the most recent login task, so the activity can tell whether one is still running and
     * cancel it on destroy.
     */
    private LoginBaseTask loginTask;

    @Override
    protected void onPassTokenLogin(String username, String passToken) {
        startLogin(username, passToken, getIntent().getStringExtra("service_id"));
    }

    @Override
    protected void onLoginCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels with interruption and drops the reference, so the task is not left running after
        // the activity is gone.
        if (loginTask != null) {
            loginTask.cancel(true);
            loginTask = null;
        }
        super.onDestroy();
    }

    protected void startLogin(String username, String passToken, String sid) {
        // At most one login runs at a time: a new task is created only when none exists or the
        // last one has finished, so a pass token that arrives while a task is pending or running
        // is ignored.
        if (loginTask == null || loginTask.getStatus() == AsyncTask.Status.FINISHED) {
            loginTask = new LoginTask(username, passToken, sid);
            loginTask.executeOnExecutor(BackgroundExecutor.getExecutor());
        }
    }

    /**
     * Turns the login result into the activity result: with account info it returns RESULT_OK
     * carrying the auto-login URL under "sts_url", otherwise RESULT_CANCELED. A null result
     * returns without setting a result or finishing.
     */
    public void addPhoneParams(LoginResult result) {
        if (result == null) {
            return;
        }
        AccountInfo accountInfo = result.getAccountInfo();
        if (accountInfo != null) {
            Intent data = new Intent();
            data.putExtra("sts_url", accountInfo.getAutoLoginUrl());
            setResult(RESULT_OK, data);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private class LoginTask extends LoginBaseTask {
        private final String passToken;

        public LoginTask(String username, String passToken, String sid) {
            super(GetStsUrlNotificationActivity.this, username, sid);
            this.passToken = passToken;
        }

        @Override
        protected AccountInfo doLogin() throws IOException, NeedCaptchaException, InvalidUserNameException,
                InvalidResponseException, AccessDeniedException, AuthenticationFailureException, InvalidCredentialException, NeedVerificationException, NeedNotificationException, IllegalDeviceException {
            // Uses the pass token captured at construction, together with the userName and sid
            // fields inherited from LoginBaseTask, and lets the listed checked exceptions
            // propagate out of doLogin.
            return AccountResultHelper.loginForStsUrl(userName, passToken, sid);
        }

        @Override
        protected void onLoginSuccess(LoginResult result) {
            addPhoneParams(result);
        }
    }
}
