/*
 * Lets the user choose a password, either to finish a phone-token registration (SET_PASSWORD) or
 * to reset an existing account's password (RESET_PASSWORD). The mode and the tokens each mode
 * needs travel in the fragment arguments, which newInstance or createResetPasswordArguments build
 * and onCreate reads back once into fields. A password reaches submitPassword from the edit text
 * after validatePassword passes, or from the dialog that shows a generated password.
 * submitPassword then dispatches on registerType, either to the inherited registerWithToken or to
 * the background ResetPasswordTask. Running tasks are held in fields so that onDestroy can cancel
 * them, and analytics events are tagged with isUplinkReg.
 */
package com.xiaomi.passport.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.AccountClient;
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.exception.IllegalPasswordException;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.passport.R;
import com.xiaomi.passport.RegisterType;
import com.xiaomi.passport.config.AppConfig;
import com.xiaomi.passport.register.GeneratePasswordTask;
import com.xiaomi.passport.register.RegisterTask;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.InputUtils;
import com.xiaomi.passport.v2.ui.BaseLoginFragment;
import com.xiaomi.passport.widget.PassportDialog;

import java.io.IOException;

public class InputRegisterPasswordFragment extends BaseLoginFragment implements
        View.OnClickListener {
    private PassportGroupEditText passwordEditText;
    private ImageView showPasswordImage;
    private Button confirmButton;
    private RegisterTask pendingTask;
    private TextView noticeText;
    private TextView passwordRulesText;
    private Button autoGenerateButton;

    private ResetPasswordTask resetPasswordTask;
    private boolean showPassword;
    /**
     * Defaults to SET_PASSWORD, which stays in effect when the fragment has no arguments; onCreate
     * otherwise replaces it with the decoded mode.
     */
    private RegisterType registerType = RegisterType.SET_PASSWORD;

    private GeneratePasswordTask generatePasswordTask;
    private String packageName;
    private String userId;
    private String identityAuthToken;
    private String identityPostHint;
    private String identitySlh;
    private String ticketToken;
    /**
     * Read from "extra_is_uplink_reg". In SET_PASSWORD mode it chooses between upLink_ and
     * downLink_ event names, and it is passed as the flag on every event this fragment logs.
     */
    private boolean isUplinkReg;

    private static final String LOG_TAG = "InputRegisterPasswordFr";
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_IDENTITY_AUTH_TOKEN = "extra_identity_auth_token";
    private static final String EXTRA_IDENTITY_SLH = "extra_identity_slh";
    private static final String EXTRA_IDENTITY_POST_HINT = "extra_identity_post_hint";
    private static final String EXTRA_TICKET_TOKEN = "extra_ticket_token";
    /**
     * Stores the enum ordinal rather than its name, so reordering the RegisterType constants
     * changes what an existing argument bundle decodes to.
     */
    private static final String REGISTER_TYPE_INDEX = "register_type_index";

    /**
     * Template for registration, without a password; registerWithPhoneToken adds the chosen
     * password when it builds the params it sends.
     */
    private PhoneTokenRegisterParams phoneTokenRegisterParams;

    /**
     * Copies the caller's arguments first, so the masked number, the params and the SET_PASSWORD
     * mode written afterwards override any of the same keys. The callback is set on the instance
     * and is not placed in the bundle.
     */
    public static InputRegisterPasswordFragment newInstance(String phoneNumber,
            PhoneTokenRegisterParams phoneTokenRegisterParams, Bundle arguments, LoginCallback callback) {
        InputRegisterPasswordFragment passwordFragment = new InputRegisterPasswordFragment();
        Bundle args = new Bundle();
        if (arguments != null) {
            args.putAll(arguments);
        }
        args.putString("masked_phone_number", phoneNumber);
        args.putParcelable("activator_phone_register_params", phoneTokenRegisterParams);
        args.putInt(REGISTER_TYPE_INDEX, RegisterType.SET_PASSWORD.ordinal());
        passwordFragment.setArguments(args);
        passwordFragment.setCallback(callback);
        return passwordFragment;
    }

    /**
     * Returns only a bundle, which the caller attaches to a fragment. Caller keys are copied
     * first, so the reset tokens and the RESET_PASSWORD ordinal win on any clash.
     */
    public static Bundle createResetPasswordArguments(String userId,
            String ticketToken,
            String identityAuthToken,
            String identityPostHint,
            String identitySlh,
            Bundle arguments) {
        Bundle args = new Bundle();
        if (arguments != null) {
            args.putAll(arguments);
        }
        args.putString(EXTRA_USER_ID, userId);
        args.putString(EXTRA_TICKET_TOKEN, ticketToken);
        args.putString(EXTRA_IDENTITY_AUTH_TOKEN, identityAuthToken);
        args.putString(EXTRA_IDENTITY_POST_HINT, identityPostHint);
        args.putString(EXTRA_IDENTITY_SLH, identitySlh);
        args.putInt(REGISTER_TYPE_INDEX, RegisterType.RESET_PASSWORD.ordinal());
        return args;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every key is read whatever the mode; keys the mode did not set come back as null, or
        // false for the uplink flag.
        Bundle args = getArguments();
        if (args != null) {
            this.packageName = args.getString("androidPackageName");
            this.userId = args.getString(EXTRA_USER_ID);
            this.identityAuthToken = args.getString(EXTRA_IDENTITY_AUTH_TOKEN);
            this.identityPostHint = args.getString(EXTRA_IDENTITY_POST_HINT);
            this.identitySlh = args.getString(EXTRA_IDENTITY_SLH);
            this.ticketToken = args.getString(EXTRA_TICKET_TOKEN);
            this.isUplinkReg = args.getBoolean("extra_is_uplink_reg");
            // When the key is absent the index falls back to SET_PASSWORD; values()[index] needs
            // the stored value to be a valid ordinal.
            int registerIndex = args.getInt(REGISTER_TYPE_INDEX, RegisterType.SET_PASSWORD.ordinal());
            this.registerType = RegisterType.values()[registerIndex];
            this.phoneTokenRegisterParams = args.getParcelable("activator_phone_register_params");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.passport_input_reg_password;
        // showSkipLogin comes from the base class and selects the provisioning layout; only the
        // standard layout gets the SingleItem style below.
        if(showSkipLogin){
            layoutId = R.layout.passport_miui_provision_input_reg_password;
        }
        View contentView = inflater.inflate(layoutId, container, false);
        noticeText = (TextView) contentView.findViewById(R.id.ev_phone_notice);
        passwordEditText =  contentView.findViewById(R.id.et_account_password);
        if (!showSkipLogin){
            passwordEditText.setStyle(PassportGroupEditText.ItemStyle.SingleItem);
        }
        showPasswordImage = (ImageView) contentView.findViewById(R.id.show_password_img);
        passwordRulesText = (TextView) contentView.findViewById(R.id.password_rules);
        confirmButton = (Button) contentView.findViewById(R.id.btn_password_confirm);
        autoGenerateButton = (Button) contentView.findViewById(R.id.btn_auto_generate_password);
        passwordEditText.requestFocus();
        // Validates when the field loses focus, so errors appear before the user taps confirm.
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validatePassword();
                }
            }
        });

        showPasswordImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        autoGenerateButton.setOnClickListener(this);
        // Reset on every view creation, so the password always starts masked, even after the view
        // is recreated.
        showPassword = false;
        updatePasswordVisibility();

        initTexts();
        TextView titleTV = (TextView) contentView.findViewById(R.id.set_password_title);
        // The null check lets a layout without this title view still inflate correctly; only reset
        // mode changes the text.
        if (titleTV != null && registerType == RegisterType.RESET_PASSWORD) {
            titleTV.setText(R.string.passport_reset_password_title);
        }
        return contentView;
    }

    /**
     * Reset mode shows the reset title; every other mode falls back to the registration title.
     */
    @Override
    protected int getTitleResId() {
        if (registerType == RegisterType.RESET_PASSWORD) {
            return R.string.passport_reset_password_title;
        }
        return R.string.passport_title_reg;
    }

    private void initTexts() {
        bindPolicyText(noticeText, AppConfig.ConfigureId.SET_PASSWORD_PROMPT, true);
        bindPolicyText(passwordRulesText, AppConfig.ConfigureId.PASSWORD_RULES, true);
        bindPolicyText(autoGenerateButton, AppConfig.ConfigureId.AUTO_GENERATED_PASSWORD_BUTTON, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is shown on resume and hidden again in onPause, so it follows the
        // fragment's visibility.
        InputUtils.setSoftInputVisible(getActivity(), passwordEditText, true);
    }

    @Override    
    public void onPause() {
        super.onPause();
        InputUtils.setSoftInputVisible(getActivity(), passwordEditText, false);
    }

    /**
     * Cancels each outstanding task so that its callbacks, which call getActivity, do not run
     * after the fragment is gone; once a task is cancelled, AsyncTask calls onCancelled instead of
     * onPostExecute.
     */
    @Override
    public void onDestroy() {
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }
        if (resetPasswordTask != null) {
            resetPasswordTask.cancel(true);
            resetPasswordTask = null;
        }

        if (generatePasswordTask != null) {
            generatePasswordTask.cancel(true);
            generatePasswordTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Stays null for the visibility toggle and for an invalid password, so those clicks log no
        // generic event.
        String eventName = null;
        if (v == showPasswordImage) {
            showPassword = !showPassword;
            updatePasswordVisibility();
        } else if (v == confirmButton) {
            // The password is submitted before the click is reported; a valid confirm logs two
            // events, the mode-specific one and the generic one set here.
            if (validatePassword()) {
                eventName = "password_page_click_confirm_btn";
                submitPassword(getPasswordText());
                reportSetPasswordClick();
            }
        } else if (v == autoGenerateButton) {
            eventName = "click_auto_generate_pwd_btn";
            generatePassword();
            reportAutoGenerateClick();
        }
        if (!TextUtils.isEmpty(eventName)) {
            logEventWithFlag(eventName, isUplinkReg);
        }
    }

    private void reportSetPasswordClick() {
        String eventName;
        // For example, SET_PASSWORD with isUplinkReg true logs "upLink_click_set_password_btn";
        // reset mode uses one name whatever the flag, but still passes the flag.
        if (registerType == RegisterType.SET_PASSWORD) {
            eventName = isUplinkReg ? "upLink_click_set_password_btn" : "downLink_click_set_password_btn";
        } else {
            eventName = "click_set_password_btn";
        }
        logEventWithFlag(eventName, isUplinkReg);
    }

    private void reportAutoGenerateClick() {
        String eventName;
        if (registerType == RegisterType.SET_PASSWORD) {
            eventName = isUplinkReg ? "upLink_click_auto_generate_pwd_btn"
                    : "downLink_click_auto_generate_pwd_btn";
        } else {
            eventName = "click_auto_generate_reset_pwd_btn";
        }
        logEventWithFlag(eventName, isUplinkReg);
    }

    private void generatePassword() {
        // Guards against repeated taps: a task that is pending or running makes this return, and
        // only a FINISHED task is replaced by a new one.
        if (generatePasswordTask != null && generatePasswordTask.getStatus() != AsyncTask.Status.FINISHED) {
            AccountLog.d(LOG_TAG, "generate pwd task is running");
            return;
        }
        generatePasswordTask = new GeneratePasswordTask.PasswordTaskBuilder(getActivity())
                .setCallback(new GeneratePasswordTask.PasswordCallback() {
            @Override
            public void onPasswordGenerated(final String password) {
                // The generated password arrives through this callback and is only shown; nothing
                // is submitted until the user confirms the dialog.
                showGeneratedPasswordDialog(password);
            }
        }).build();
        generatePasswordTask.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    /**
     * The password is placed above the explanatory message. Only the positive button submits it,
     * and it goes straight to submitPassword without passing through validatePassword or the edit
     * text.
     */
    private void showGeneratedPasswordDialog(final String password) {
        new PassportDialog.Builder(getActivity())
                .setTitle(R.string.passport_use_generated_pwd_title)
                .setMessage(password + "\n\n" + getString(R.string.passport_use_generated_pwd_message))
                .setPositiveButton(R.string.passport_i_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportUseGeneratedPassword();
                        submitPassword(password);
                    }
                })
                .create().show();
    }

    /**
     * Logs two events for one action: a mode-specific name and the generic
     * "use_auto_generate_pwd".
     */
    private void reportUseGeneratedPassword() {
        String eventName;
        if (registerType == RegisterType.SET_PASSWORD) {
            eventName = isUplinkReg ? "upLink_use_auto_generate_pwd"
                    : "downLink_use_auto_generate_pwd";
        } else {
            eventName = "use_auto_generate_reset_pwd_btn";
        }
        logEventWithFlag(eventName, isUplinkReg);
        logEventWithFlag("use_auto_generate_pwd", isUplinkReg);
    }

    /**
     * Any RegisterType other than the two checked here makes this do nothing.
     */
    private void submitPassword(String password) {
        if (registerType == RegisterType.SET_PASSWORD) {
            registerWithPhoneToken(password);
        } else if (registerType == RegisterType.RESET_PASSWORD) {
            resetPassword(password);
        }
    }

    private void updatePasswordVisibility() {
        InputUtils.setPasswordVisible(passwordEditText, showPasswordImage, showPassword, getResources(), showSkipLogin);
    }

    private String getPasswordText() {
        return passwordEditText.getText().toString();
    }

    /**
     * The empty check runs first, so an empty field shows the empty-password message and not the
     * illegal-password one. The result is true only when both checks pass.
     */
    private boolean validatePassword() {
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.passport_error_empty_pwd));
            return false;
        } else if (!InputUtils.isLegalPassword(password)) { // password illegal
            passwordEditText.setError(getString(R.string.passport_error_illegal_pwd));
            return false;
        }
        return true;
    }

    private void registerWithPhoneToken(String password) {
        // Hides the keyboard before the inherited registerWithToken takes over, which also works
        // for the path that comes from the generated-password dialog.
        InputUtils.setSoftInputVisible(getActivity(), passwordEditText, false);
        // Builds the params sent to the server from the stored template plus the password the user
        // chose.
        PhoneTokenRegisterParams phoneTokenRegisterParams = PhoneTokenRegisterParams.copyFrom(this.phoneTokenRegisterParams).setPassword(password).build();
        // This key is written only by newInstance, the factory for SET_PASSWORD mode.
        String phoneNumber = getArguments().getString("masked_phone_number");
        registerWithToken(phoneNumber, phoneTokenRegisterParams);
    }

    private void resetPassword(final String password) {
        // A reset still in flight is cancelled before the field is replaced, so only the newest
        // request reaches onPostExecute.
        if (resetPasswordTask != null) {
            resetPasswordTask.cancel(true);
        }
        InputUtils.setSoftInputVisible(getActivity(), passwordEditText, false);
        resetPasswordTask = new ResetPasswordTask(password);
        resetPasswordTask.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    /**
     * Calls AccountClient.resetPassword off the UI thread and reduces its outcome to an integer
     * status: 0 success, 1 IOException, 2 invalid response, 3 illegal password, 4 access denied, 5
     * authentication failure. onPostExecute then turns that status into a finished activity or an
     * error dialog.
     */
    private class ResetPasswordTask extends AsyncTask<Void, Void, Integer> {
        private String newPassword;
        private PassportDialogFragment progressDialog;

        protected ResetPasswordTask(String newPassword) {
            this.newPassword = newPassword;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable, so the user cannot dismiss it while the request is
            // running.
            progressDialog = new PassportDialogFragment.Builder(2)
                    .setMessage(getActivity().getString(R.string.passport_setting)).setCancelable(false)
                    .build();
            progressDialog.show(getActivity().getFragmentManager(), "Setting progress");
        }


        @Override
        protected Integer doInBackground(Void... voids) {
            // Stays 0 only when resetPassword returns without throwing; exceptions other than the
            // five caught below are not converted to a status.
            int status = 0;
            try {
                AccountClient.resetPassword(userId, newPassword, identityAuthToken,
                        identityPostHint, identitySlh);
            } catch (IOException e) {
                AccountLog.e(LOG_TAG, "ResetPasswordTask error", e);
                status = 1;
            } catch (InvalidResponseException e) {
                AccountLog.e(LOG_TAG, "ResetPasswordTask error", e);
                status = 2;
            } catch (IllegalPasswordException e) {
                AccountLog.e(LOG_TAG, "ResetPasswordTask error", e);
                status = 3;
            } catch (AccessDeniedException e){
                AccountLog.e(LOG_TAG, "ResetPasswordTask error", e);
                status = 4;
            } catch (AuthenticationFailureException e) {
                AccountLog.e(LOG_TAG, "ResetPasswordTask error", e);
                status = 5;
            }
            return status;
        }

        @Override
        protected void onPostExecute(Integer status) {
            // Dismissing with state loss allowed keeps this from failing when the result arrives
            // after the activity has saved its state.
            progressDialog.dismissAllowingStateLoss();
            if (status == 0) {
                logEventWithFlag("success_set_password", isUplinkReg);
                // On success the credentials are stored together with the package name and ticket
                // token, then the activity finishes with RESULT_OK.
                AccountResultHelper.saveAccountResult(getActivity(), userId, newPassword, packageName,
                        ticketToken);
                Activity activity = getActivity();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                PassportDialogFragment dialogFragment = new PassportDialogFragment.Builder(1)
                        .setTitle(getString(R.string.passport_reset_fail_title))
                        .setMessage(getErrorMessage(status)).build();
                // Only an authentication failure (status 5) offers a restart. That action starts
                // the registration action in this app's own package, carries over the current
                // intent's extras and finishes the current activity. Every other status gets a
                // plain OK button.
                if (status == 5) {
                    dialogFragment.setPositiveButton(R.string.passport_restart, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_REG");
                            intent.putExtras(getActivity().getIntent());
                            intent.setPackage(getActivity().getPackageName());
                            startActivity(intent);
                            getActivity().finish();
                            dialog.dismiss();
                        }
                    });
                } else {
                    dialogFragment.setPositiveButton(android.R.string.ok, null);
                }
                // Committed with state loss allowed, for the same reason as the dismiss above.
                getActivity().getFragmentManager().beginTransaction()
                        .add(dialogFragment, "Reset password alert").commitAllowingStateLoss();
            }

            super.onPostExecute(status);
        }

        /**
         * Maps statuses 1 to 5 to messages; 0 and any other value fall through to null, and
         * onPostExecute calls this only for non-zero statuses.
         */
        private String getErrorMessage(int errorResult) {
            switch (errorResult) {
                case 1:
                    return getString(R.string.passport_error_network);
                case 2:
                    return getString(R.string.passport_error_server);
                case 3:
                    return getString(R.string.passport_error_illegal_pwd);
                case 4:
                    return getString(R.string.passport_error_unknown);
                case 5:
                    return getString(R.string.passport_identification_expired);
            }
            return null;
        }
    }

    @Override
    protected String getServiceIdForLog() {
        return LOG_TAG;
    }
}
