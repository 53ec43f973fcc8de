/*
 * Runs a login off the UI thread and turns its outcome into a LoginResult. Subclasses supply
 * doLogin, which does the actual request, and onLoginSuccess, which consumes the result.
 * onPreExecute shows a progress dialog whose dismissal cancels the task. doInBackground maps each
 * exception to a numeric code and reports a failure type to statistics. onPostExecute passes any
 * non-null result to onLoginSuccess when the activity is still alive, failure codes included.
 */
package com.xiaomi.passport.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.MetaLoginData;
import com.xiaomi.accountsdk.account.exception.IllegalDeviceException;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.accountsdk.account.statistics.AccountStatistics;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.passport.R;
import com.xiaomi.passport.config.LoginResult;

import java.io.IOException;

import javax.net.ssl.SSLException;

/**
 * Start login async task
 */
public abstract class LoginBaseTask extends AsyncTask<Void, Void, LoginResult> {

    protected final String sid;
    protected String userName;
    protected String failureKey;
    /**
     * Set to null when the task finds the activity missing or finishing, which drops the reference
     * and stops later UI work.
     */
    private Activity activity;
    private PassportDialogFragment progressDialog;

    public LoginBaseTask(Activity activity, String userName, String sid) {
        this.activity = activity;
        this.userName = userName;
        this.sid = sid;
    }

    /**
     * Runs on the background thread; returning null is reported as code 3, the same code as a
     * server error.
     */
    protected abstract AccountInfo doLogin() throws IOException, NeedCaptchaException, InvalidUserNameException,
            InvalidResponseException, AccessDeniedException, AuthenticationFailureException,
            InvalidCredentialException, NeedVerificationException, NeedNotificationException, IllegalDeviceException;

    /**
     * Called on the UI thread with every delivered result, failures included, so implementations
     * must check the code; -1 means success.
     */
    protected abstract void onLoginSuccess(LoginResult loginResult);

    @Override
    protected void onPreExecute() {
        // Without a live activity the task cancels itself before any work; doInBackground then
        // sees isCancelled and returns null.
        if (activity == null || activity.isFinishing()) {
            this.cancel(true);
            this.activity = null;
            return;
        }
        progressDialog = new PassportDialogFragment.Builder(2)
                .setMessage(activity.getString(R.string.passport_checking_account)).build();
        // Dismissing the dialog, for example with the back key, cancels the login. After a normal
        // finish, onPostExecute's own dismiss also fires this listener, and cancelling a task that
        // has already finished has no effect.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LoginBaseTask.this.cancel(true);
            }
        });
        progressDialog.show(activity.getFragmentManager(), "LoginProgress");
    };

    @Override
    protected LoginResult doInBackground(Void... voids) {
        if (isCancelled()) {
            return null;
        }
        failureKey = null;
        // reported to statistics once the attempt has failed
        String failureType = null;
        try {
            AccountInfo accountInfo = doLogin();
            // A cancellation that happens while doLogin runs is also reported as code 3, and it
            // yields a result instead of null.
            if (accountInfo == null || this.isCancelled()) {
                AccountLog.w("LoginBaseTask", "login failure, failed to get service token");
                return new LoginResult(null, 3, sid, userName, null);
            }
            AccountLog.i("LoginBaseTask", "login success");
            return new LoginResult(accountInfo, -1,
                    sid, userName, null);
        } catch (InvalidCredentialException e) {
            AccountLog.e("LoginBaseTask", "invalid pwd", e);
            failureType = "password_error";
            return new LoginResult(null, 1, sid, userName, null,
                    e.getDescription(), null, null);
        } catch (InvalidResponseException e) {
            AccountLog.e("LoginBaseTask", "invalid response", e);
            failureType = "server_error";
            return new LoginResult(null, 3, sid, userName, null);
        } catch (SSLException e) {
            AccountLog.e("LoginBaseTask", "SSLException exception", e);
            failureType = "ssl_hand_shake_exception";
            return new LoginResult(null, 10, sid, userName, null);
        } catch (IOException e) {
            AccountLog.e("LoginBaseTask", "io exception", e);
            failureType = "network_error";
            return new LoginResult(null, 2, sid, userName, null);
        } catch (IllegalDeviceException e) {
            AccountLog.e("LoginBaseTask", "IllegalDeviceException", e);
            failureType = "illegal_device_id";
            // This constructor carries only the code, without sid or userName.
            return new LoginResult(null, 9);
        } catch (AccessDeniedException e) {
            AccountLog.e("LoginBaseTask", "access denied", e);
            failureType = "access_denied";
            return new LoginResult(null, 4, sid, userName, null);
        } catch (AuthenticationFailureException e) {
            AccountLog.e("LoginBaseTask", "auth failure", e);
            failureType = "authentication_failure";
            return new LoginResult(null, 3, sid, userName, null);
        } catch (NeedVerificationException e) {
            AccountLog.e("LoginBaseTask", "need verification", e);
            failureType =  "need_step2";
            String step2Url = e.getStep2Url();
            MetaLoginData metaLoginData = e.getMetaLoginData();
            return new LoginResult(null, 6, sid,
                    userName, null, null, metaLoginData, step2Url);
        } catch (NeedCaptchaException e) {
            AccountLog.e("LoginBaseTask", "need captcha or captcha wrong", e);
            failureType = "captcha_error";
            String captchaUrl = e.getCaptchaUrl();
            return new LoginResult(null, 5, sid,
                    userName, null, captchaUrl, null, null);
        } catch (InvalidUserNameException e) {
            AccountLog.e("LoginBaseTask", "invalid username", e);
            failureType = "invalid_user_name";
            return new LoginResult(null, 7, sid,
                    userName, null, null, null, null);
        } catch (NeedNotificationException e) {
            AccountLog.e("LoginBaseTask", "need notification", e);
            failureType = "need_notification";
            return new LoginResult(null, 8, sid, userName,
                    null, null, null, null, e.getNotificationUrl());
        } finally {
            // Reports at most one failure type per run, and only when a catch branch ran; the
            // null-account path leaves it null and is not reported.
            if (failureType != null) {
                AccountStatistics.getInstance().trackEvent("V3.0_login_failure", failureType);
            }
        }
    }

    @Override
    protected void onPostExecute(LoginResult result) {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }

        // The dialog is dismissed first so it never outlives the task; the result is dropped when
        // the activity is gone or finishing.
        if (result == null || activity == null || activity.isFinishing()) {
            activity = null;
            return;
        }
        onLoginSuccess(result);
    }

    @Override
    protected void onCancelled(LoginResult loginResult) {
        super.onCancelled(loginResult);
        if (progressDialog != null) {
            // Dismisses only while the dialog's activity is alive and not finishing.
            if (progressDialog.getActivity() != null && !progressDialog.getActivity().isFinishing()){
                progressDialog.dismissAllowingStateLoss();
            }
        }
    }
}
