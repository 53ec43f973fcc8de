/*
 * Sets a password for the account found by AccountResultHelper. It first shows PasswordFragment;
 * when a password arrives, it builds SetPasswordParams on a background executor and sends them
 * through UserApi.setPassword. If the server needs a phone ticket and none was given, it sends an
 * SMS code and switches to the phone verification fragment. A progress dialog is shown before each
 * request and dismissed in each callback, and onDestroy cancels any pending task or request. On
 * success the new pass token is saved and the activity finishes with RESULT_OK once the save
 * callback fires.
 */
package com.xiaomi.passport.v2.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.ServiceAccount;
import com.xiaomi.accountsdk.account.data.ServiceTokenInfo;
import com.xiaomi.accountsdk.account.data.SetPasswordParams;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.R;
import com.xiaomi.passport.accountmanager.AccountStore;
import com.xiaomi.passport.helper.ServiceAccountHelper;
import com.xiaomi.passport.aidl.NotificationTaskFactory;
import com.xiaomi.passport.task.RequestFuture;
import com.xiaomi.passport.task.TokenTask;
import com.xiaomi.passport.aidl.UserApi;
import com.xiaomi.passport.ui.BaseActivity;
import com.xiaomi.passport.ui.PassportDialogFragment;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.FragmentHelper;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.v2.error.ErrorDescription;

/**
 * mainly contains two steps:
 * 1. input password
 * 2. verify by sending vcode
 */
public class SetPasswordActivity extends BaseActivity implements PhoneVerifyHelper.SetPasswordListener, PasswordFragment.PasswordInputListener{


    /**
     * Kept so a second password submission is ignored while the first task has not finished.
     */
    private AsyncTask<Void, Void, SetPasswordParams> setPasswordTask;
    private String serviceId;
    /**
     * Futures of the two in-flight requests, held so onDestroy can cancel them.
     */
    private RequestFuture<String> setPasswordRequest;
    private RequestFuture<String> sendVcodeRequest;
    /**
     * The progress dialog currently shown, if any; showProgress replaces it and dismissProgress
     * clears it.
     */
    private PassportDialogFragment progressDialog;

    /**
     * Set in onCreate; the activity finishes when no account is found, so the rest of the class
     * relies on it being non-null.
     */
    private Account account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = AccountResultHelper.findAccount(this);
        if (account == null) {
            finish();
            return;
        }
        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores the one already added.
        if (savedInstanceState == null) {
            PasswordFragment passwordFragment = new PasswordFragment();
            passwordFragment.setArguments(getIntent().getExtras());
            FragmentHelper.addFragment(getFragmentManager(), android.R.id.content, passwordFragment);
        }
        // May be null; sendVcode then falls back to "passportapi".
        serviceId = getIntent().getStringExtra("service_id");
    }

    @Override
    protected void onDestroy() {
        finish();
        // Only requests that are not yet done are cancelled; the params task is cancelled whatever
        // its state.
        if (setPasswordRequest != null && !setPasswordRequest.isDone()) {
            setPasswordRequest.cancel(true);
        }
        if (sendVcodeRequest != null && !sendVcodeRequest.isDone()) {
            sendVcodeRequest.cancel(true);
        }
        if (setPasswordTask != null) {
            setPasswordTask.cancel(true);
        }
        super.onDestroy();
    }


    @Override
    public void onPasswordInput(final String password,final String ticket) {
        final Context context = getApplicationContext();
        // A task still pending or running means a password was already submitted, so this input is
        // logged and dropped.
        if (setPasswordTask != null && setPasswordTask.getStatus() != AsyncTask.Status.FINISHED) {
            AccountLog.warn("SetPasswordActivity", "set pwd params task is running");
            return;
        }
        setPasswordTask = new AsyncTask<Void, Void, SetPasswordParams>() {
            @Override
            protected SetPasswordParams doInBackground(Void... params) {
                return buildParams(params);
            }

            @Override
            protected void onPostExecute(SetPasswordParams params) {
                onParamsBuilt(params);
            }

            // Runs on the background thread because it reads the stored service token and the
            // service account. userId is null when no token is stored or it cannot be parsed.
            protected SetPasswordParams buildParams(Void... params) {
                return new SetPasswordParams.Builder(
                        account.name).password(password).ticket(ticket)
                        .userId(getStoredUserId(context))
                        .serviceId("passportapi")
                        .serviceAccount(ServiceAccountHelper.getServiceAccount(context, "passportapi"))
                        .build();
            }

            // Runs on the main thread after the background build, so the request and its progress
            // dialog start from there.
            protected void onParamsBuilt(SetPasswordParams params) {
                startSetPassword(params);
            }
        };
        setPasswordTask.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    private void startSetPassword(final SetPasswordParams params) {
        // The progress dialog is shown before the request; every callback below dismisses it.
        showProgress(getString(R.string.passport_setting));
        setPasswordRequest = new UserApi().setPassword(params, new UserApi.SetPasswordCallback() {

            @Override
            public void onSetSuccess(String token) {
                AccountLog.info("SetPasswordActivity", "set success");
                // The stored account info carries the new pass token and marks the account as
                // having a password. The progress dialog is dismissed right away, but the activity
                // finishes only when the save callback reports back.
                AccountInfo accountInfo = new AccountInfo.Builder().userId(account.name).passToken(token).hasPassword(true).build();
                NotificationTaskFactory.getInstance(getApplicationContext()).saveAccountInfo(accountInfo, new TokenTask.TokenCallback() {
                    @Override
                    protected void onResult(TokenTask.TokenFuture tokenFuture) {
                       finishWithResult(Activity.RESULT_OK);
                    }
                });
                dismissProgress();
            }

            @Override
            public void onAlreadySet() {
                dismissProgress();
                AccountLog.warn("SetPasswordActivity", "has set password");
                showResultDialog(R.string.passport_reset_fail_title,
                        ErrorDescription.ERROR_SERVER.messageResId);
            }

            @Override
            public void onNeedTicket() {
                dismissProgress();
                // An empty ticket means phone verification has not been done yet, so a code is
                // sent. A ticket that was already given and still got this reply is shown as a
                // phone-ticket error.
                if (TextUtils.isEmpty(params.ticket)) {
                    sendVcode(new PhoneVerifyHelper.VcodeCallback() {
                        @Override
                        public void onVcodeSent(String url) {
                            // The second argument of openUrl is the value passed as vcode to
                            // PhoneVerifyHelper.newFragment; the URL goes in the verification-URL
                            // slot.
                            openUrl(url, params.userId);
                        }
                    });
                } else {
                    showResultDialog(R.string.passport_reset_fail_title,
                            ErrorDescription.ERROR_PHONE_TICKET.messageResId);
                }
            }

            @Override
            public void onAuthFailed() {
                dismissProgress();
                showResultDialog(R.string.passport_reset_fail_title,
                        ErrorDescription.ERROR_AUTH_FAIL.messageResId);
            }

            @Override
            public void onSetPasswordError(UserApi.ErrorType error, String description) {
                dismissProgress();
                AccountLog.error("SetPasswordActivity", description);
                showResultDialog(R.string.passport_reset_fail_title, ErrorDescription.getMessageResId(error));
            }
        });
    }

    @Override
    public void sendVcode(final PhoneVerifyHelper.VcodeCallback callback) {
        final Context context = getApplicationContext();
        new AsyncTask<Void, Void, ServiceAccount>() {

            @Override
            protected ServiceAccount doInBackground(Void... params) {
                return buildAccount(params);
            }

            @Override
            protected void onPostExecute(ServiceAccount account) {
                onAccountReady(account);
            }

            protected ServiceAccount buildAccount(Void... params) {
                return ServiceAccountHelper.getServiceAccount(context, "passportapi");
            }

            protected void onAccountReady(ServiceAccount account) {
                showProgress(getString(R.string.passport_sending_vcode));

                sendVcodeRequest = new UserApi().sendPhoneVcode(account, TextUtils.isEmpty(serviceId)?"passportapi":serviceId,
                        new UserApi.VcodeSendCallback() {

                            @Override
                            public void onSendSuccess(String vcode) {
                                // The string from the server is passed unchanged to the caller's
                                // callback, which may be null, and a toast then confirms the send.
                                dismissProgress();
                                if (callback != null) {
                                    callback.onVcodeSent(vcode);
                                }
                                // The application context is captured up front, so the toast does
                                // not need the activity.
                                Toast.makeText(context, R.string.passport_sms_send_success, Toast.LENGTH_LONG)
                                        .show();
                            }

                            @Override
                            public void onReachLimit() {
                                dismissProgress();
                                showResultDialog(R.string.passport_send_vcode_failed,
                                        ErrorDescription.ERROR_SEND_PHONE_VCODE_REACH_LIMIT.messageResId);
                            }

                            @Override
                            public void onSendError(UserApi.ErrorType error, String description) {
                                dismissProgress();
                                AccountLog.error("SetPasswordActivity", description);
                                showResultDialog(R.string.passport_send_vcode_failed,
                                        ErrorDescription.getMessageResId(error));
                            }
                        });
            }

        }.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    private void openUrl(String verificationUrl, String vcode) {
        // Replaces the current fragment with the verification fragment built from the two values.
        FragmentSwitcher.switchFragment(this, PhoneVerifyHelper.newFragment(vcode, verificationUrl), false);
    }

    /**
     * Reads the user id from the stored service token for this account; it returns null when no
     * token is stored or parsing yields null.
     */
    private String getStoredUserId(Context context) {
        String stTicket = AccountStore.getInstance(context).getServiceToken(account);
        if (TextUtils.isEmpty(stTicket)) {
            return null;
        }
        ServiceTokenInfo ticketInfo = ServiceTokenInfo.parse(stTicket);
        return ticketInfo != null ? ticketInfo.userId : null;
    }

    private void showProgress(String message) {
        // Any dialog already showing is dismissed first, so a new request replaces the old
        // progress message.
        if (progressDialog != null) {
            dismissProgress();
        }
        // type 2: progress dialog
        progressDialog = new PassportDialogFragment.Builder(2)
                .setMessage(message)
                .build();
        progressDialog.showAllowingStateLoss(getFragmentManager(), "SetPasswordActivity");
    }

    private void dismissProgress() {
        // The dialog is dismissed and its reference cleared only while it is attached to an
        // activity that is not finishing; otherwise the reference is kept.
        if (progressDialog != null && progressDialog.getActivity() != null
                && !progressDialog.getActivity().isFinishing()) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    private void showResultDialog(int title, int message) {
        // A result always replaces the progress dialog, so the two are never shown together.
        dismissProgress();
        // type 1: message dialog
        PassportDialogFragment dialog = new PassportDialogFragment.Builder(1)
                .setTitle(getString(title))
                .setMessage(getString(message))
                .build();
        // The OK button is set without a listener.
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.showAllowingStateLoss(getFragmentManager(), "detail message");
    }

}
