/*
 * Collects an email and password for account registration, checks them locally and then runs a
 * background RegisterTask that calls AccountClient.register. A click or a confirmed captcha goes
 * to submit, then validateInput, then register. register either shows a captcha through the shared
 * CaptchaDialogHelper or builds a task whose callbacks open the unactivated-account screen, reopen
 * the captcha, or show a duplicate-email dialog that offers login or password recovery. The chosen
 * region is kept in buildRegion and copied into the fragment arguments, so the register request
 * and the next screen both see it.
 */
package com.xiaomi.passport.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.AccountClient;
import com.xiaomi.accountsdk.account.PassportNavigator;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.accountsdk.account.data.RegisterRequest;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.PassportConstants;
import com.xiaomi.passport.config.RegisterEvent;
import com.xiaomi.passport.config.RegisterEventBus;
import com.xiaomi.passport.PassportRes.IdRes;
import com.xiaomi.passport.PassportRes.LayoutRes;
import com.xiaomi.passport.PassportRes.StringRes;
import com.xiaomi.passport.register.RegisterTask;
import com.xiaomi.passport.utils.AccountUtils;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.ErrorReporter;
import com.xiaomi.passport.utils.InputUtils;
import com.xiaomi.passport.v2.helper.CheckBoxBinder;
import com.xiaomi.passport.widget.PassportDialog;

import java.io.IOException;
import java.util.Locale;

public class InputRegisterEmailFragment extends BaseLoginFragment
        implements View.OnClickListener, CaptchaDialogHelper.CaptchaListener {
    /**
     * Holds the latest submission's task. register cancels it before building a new one, and
     * onDestroy cancels and clears it, so a newer submission replaces an older one.
     */
    private RegisterTask registerTask;
    private ImageView showPasswordImage;
    /**
     * True when the password is shown as plain text. It is reset to false each time the view is
     * built and flipped by each tap on showPasswordImage.
     */
    private boolean passwordVisible;
    private PassportGroupEditText emailField, passwordField;
    private View countryAreaView;
    private TextView countryRegionText;
    private Button confirmButton;
    private TextView continueButton;
    /**
     * Keeps the captcha state that register reads (whether a captcha is needed, its code and ick).
     * It is built once in onCreate with this fragment as its listener.
     */
    private CaptchaDialogHelper presenter;

    @Override
    protected String getServiceIdForLog() {
        // The same string is used as the AccountLog tag inside the register task.
        return "InputRegisterEmailFragm";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Created before onCreateView runs, so the helper already exists by the time any click
        // reaches submit.
        presenter = new CaptchaDialogHelper(activity, this);
        AccountUtils.init(activity.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When showSkipLogin is set, the provisioning layout is used; in that layout the fields
        // keep their default style and the continue button is shown.
        View content = inflater.inflate(showSkipLogin ? LayoutRes.passport_miui_provision_input_reg_email
                        : LayoutRes.passport_input_reg_email, container,
                false);
        emailField = content.findViewById(IdRes.email);
        emailField.requestFocus();

        passwordField = content.findViewById(IdRes.et_account_password);
        if (!showSkipLogin) {
            emailField.setStyle(PassportGroupEditText.ItemStyle.FirstItem);
            passwordField.setStyle(PassportGroupEditText.ItemStyle.LastItem);
        }
        showPasswordImage = content.findViewById(IdRes.show_password_img);

        countryAreaView = content.findViewById(IdRes.country_area);
        countryAreaView.setOnClickListener(this);
        countryRegionText = content.findViewById(IdRes.country_region);
        // With no build region set, the display falls back to China's ISO country code, "CN".
        AccountUtils.RegionInfo info = AccountUtils.getRegionInfo(TextUtils.isEmpty(buildRegion) ?
                Locale.CHINA.getCountry() : buildRegion);
        countryRegionText.setText(info.displayName);


        showPasswordImage.setOnClickListener(this);
        confirmButton = content.findViewById(IdRes.btn_password_confirm);
        // findViewById returns null when the inflated layout lacks the view, so each submit button
        // is optional and only wired up if present.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
        continueButton = content.findViewById(IdRes.btn_continue);
        if (continueButton != null) {
            continueButton.setVisibility(showSkipLogin ? View.VISIBLE : View.GONE);
            continueButton.setOnClickListener(this);
        }
        CheckBox checkBox = content.findViewById(IdRes.license);
        // Each change of the license checkbox is copied into the enabled state of whichever submit
        // buttons exist. Registration can therefore only be submitted from a button while the box
        // is checked.
        new CheckBoxBinder().bind(getActivity(), checkBox, new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (continueButton != null) {
                    continueButton.setEnabled(isChecked);
                }
                if(confirmButton != null){
                    confirmButton.setEnabled(isChecked);
                }
            }

        });
        // The view may be rebuilt, so the password is reset to hidden before the icon and field
        // are synced.
        passwordVisible = false;
        updatePasswordVisibility();
        return content;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the identity of the clicked view; both submit buttons lead to the same
        // path.
        if (v == showPasswordImage) {
            passwordVisible = !passwordVisible;
            updatePasswordVisibility();
        } else if (v == confirmButton || v == continueButton) {
            logEventBasic("click_email_reg_btn");
            submit();
        } else if (v == countryAreaView) {
            Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_AREA_CODE");
            intent.putExtra("extra_show_skip_login", showSkipLogin);
            intent.putExtra("show_country_code", false);
            intent.setPackage(getActivity().getPackageName());
            // Request code 16 is the code onActivityResult checks for to read the region picker's
            // result.
            startActivityForResult(intent, 16);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the superclass. A cancelled pick leaves buildRegion and the
        // label unchanged.
        if (requestCode != 16) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (Activity.RESULT_OK == resultCode) {
            buildRegion = data.getStringExtra("country_iso");
            // Writing the region into the arguments matters because the success path copies
            // getArguments() into the intent for the unactivated screen.
            getArguments().putString("extra_build_region_info", buildRegion);
            AccountUtils.RegionInfo info = AccountUtils.getRegionInfo(buildRegion);
            countryRegionText.setText(info.displayName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty field gets focus: if the email is still blank, the keyboard opens on it;
        // otherwise it opens on the password.
        if (TextUtils.isEmpty(emailField.getText())){
            InputUtils.setSoftInputVisible(getActivity(), emailField, true);
            emailField.requestFocus();
        }else {
            InputUtils.setSoftInputVisible(getActivity(), passwordField, true);
            passwordField.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        if (registerTask != null) {
            // Passing true also interrupts the worker thread if the request is already running.
            registerTask.cancel(true);
            registerTask = null;
        }
        super.onDestroy();
    }

    private void showError(EditText et, String error) {
        final EditText finalEt = et;
        final String finalError = error;
        // setError is posted to the UI thread, so showError can be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finalEt.setError(finalError);
            }
        });
    }

    private void updatePasswordVisibility() {
        InputUtils.setPasswordVisible(passwordField, showPasswordImage, passwordVisible, getResources(),
                showSkipLogin);
    }

    /**
     * The checks run in order and stop at the first failure, so only one error shows at a time.
     * Example: "user@example" with an empty password fails the email pattern, which needs a dotted
     * domain, so the empty-password error is not shown.
     */
    private boolean validateInput (String email, String password)  {
        if (TextUtils.isEmpty(email)) {
            showError(emailField, getString(StringRes.passport_error_empty_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(emailField, getString(StringRes.passport_error_email));
        } else if (TextUtils.isEmpty(password)) {
            showError(passwordField, getString(StringRes.passport_error_empty_pwd));
        } else if (!InputUtils.isLegalPassword(password)) {
            showError(passwordField, getString(StringRes.passport_error_illegal_pwd));
        } else {
            return true;
        }
        return false;
    }

    /**
     * This only dismisses the presenter's dialog. It is called on success and on a duplicate email
     * to close any captcha dialog that is still open.
     */
    public void showSkipConfirmDialog() {
        presenter.dismissDialog();
    }

    public void retryWithCaptcha() {
        presenter.showCaptcha(AccountClient.RegisterType.E, PassportConstants.REGISTER_CAPTCHA_TYPE);
    }

    /**
     * Reads the live field text each time, so a resubmit after the captcha uses whatever the user
     * typed since.
     */
    public void submit() {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        if (validateInput(email, password)) {
            register(email, password, presenter);
        }
    }

    @Override
    public void onCaptchaConfirmed(String captcha, String captchaIck) {
        submit();
    }

    private void register(String email, String password, final CaptchaDialogHelper presenter) {
        if (registerTask != null) {
            registerTask.cancel(true);
        }
        // When a captcha is required, the dialog is shown instead of a task. Confirming it calls
        // onCaptchaConfirmed, which calls submit again.
        if (presenter.needsCaptcha()) {
            presenter.showCaptcha(AccountClient.RegisterType.E, PassportConstants.REGISTER_CAPTCHA_TYPE);
        } else {
            // Read on the UI thread before the task is built; the background supplier only uses
            // these copied values.
            String captchaIck = presenter.getCaptchaIck();
            String captcha = presenter.getCaptchaCode();
            registerTask = new RegisterTask.RegisterTaskBuilder(getActivity())
                    .setOnSuccess(() -> {
                        logEventBasic("email_reg_success_but_unactivated");
                        Intent intent = new Intent();
                        intent.setAction("com.xiaomi.account.action.XIAOMI_ACCOUNT_UNACTIVATED");
                        intent.putExtras(getArguments());
                        intent.setPackage(getActivity().getPackageName());
                        startActivity(intent);
                        showSkipConfirmDialog();
                        getActivity().finish();
                    })
                    .setResultSupplier(new RegisterTask.ResultSupplier() {
                        // Result codes: 0 success, 1 network, 2 server, 7 captcha, 10 verification needed
                        @Override
                        public int get() {
                            // Set only by the IOException, InvalidResponseException and NeedCaptchaException
                            // branches; the finally block reports it once.
                            // NeedVerificationException leaves it null, so verification-needed
                            // outcomes are logged but never sent to ErrorReporter.
                            String errorType = null;
                            try {
                                // This blocking network call runs inside the task on a background
                                // thread, not on the UI thread.
                                String userId = AccountClient.register(new RegisterRequest.Builder()
                                        .setEmail(email)
                                        .setPassword(password)
                                        .setCaptcha(captcha, captchaIck)
                                        .setContext(getActivity().getApplication())
                                        .setRegion(buildRegion)
                                        .build());
                                // The RegisterEvent carries the new user id and password and is
                                // posted before 0 is returned, so subscribers hear of the account
                                // before the success callback runs.
                                RegisterEventBus.post(new RegisterEvent(userId, password, "reg_email", email));
                                return 0;
                            } catch (IOException e) {
                                errorType = "network_error";
                                AccountLog.e("InputRegisterEmailFragm", "RegByEmailTask error", e);
                                return 1;
                            } catch (InvalidResponseException e) {
                                AccountLog.e("InputRegisterEmailFragm", "RegByEmailTask error", e);
                                errorType = "server_error";
                                return 2;
                            } catch (NeedCaptchaException e) {
                                AccountLog.e("InputRegisterEmailFragm", "RegByEmailTask error", e);
                                errorType = "captcha_error";
                                return 7;
                            } catch (NeedVerificationException e) {
                                AccountLog.e("InputRegisterEmailFragm", "RegByEmailTask error", e);
                                return 10;
                            } finally {
                                if (errorType != null) {
                                    ErrorReporter.reportError(errorType);
                                }
                            }
                        }
                    })
                    .setOnRetry(() -> {
                        // The need for a captcha is reported first, then the captcha dialog is
                        // shown; confirming it starts a new submission.
                        ErrorReporter.reportError("email_reg_need_captcha");
                        retryWithCaptcha();
                    })
                    .setOnDuplicateEmail(() -> {
                        // Any captcha dialog is closed first, so only the duplicate-email dialog
                        // stays on screen.
                        showSkipConfirmDialog();
                        logEventBasic("email_registered");
                        showDuplicateEmailDialog();
                    })
                    .build();
            // Runs on the shared BackgroundExecutor instead of AsyncTask's default executor.
            registerTask.executeOnExecutor(BackgroundExecutor.getExecutor(), new Void[0]);
        }
    }

    private boolean shouldFindPasswordOnPc() {
        // Returns false when there are no arguments or when the flag is absent.
        return getArguments() != null
                ? getArguments().getBoolean("extra_find_pwd_on_pc", false) : false;
    }


    /**
     * The custom view has three actions: log in instead, recover the password, or cancel. Only
     * cancel dismisses the dialog.
     */
    private void showDuplicateEmailDialog() {
        final PassportDialog.Builder builder = new PassportDialog.Builder(getActivity());
        final View dialogView = LayoutInflater.from(getActivity())
                .inflate(LayoutRes.passport_reg_failed_used_email_dialog, null);
        final PassportDialog dialog = builder
                .setTitle(StringRes.passport_reg_failed)
                .setMessage(StringRes.passport_error_dup_email)
                .setView(dialogView).create();

        dialogView.findViewById(IdRes.passport_login_instead_reg)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN");
                        intent.setPackage(getActivity().getPackageName());
                        // The hosting activity's extras are passed on to login. It is started from
                        // the activity with request code 256, so the result goes to the activity,
                        // not this fragment.
                        intent.putExtras(getActivity().getIntent());
                        getActivity().startActivityForResult(intent, 256);
                    }
                });
        dialogView.findViewById(IdRes.passport_get_back_pwd)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra_find_pwd_on_pc argument chooses between a dialog pointing to
                        // the web and the in-app recovery flow.
                        if (shouldFindPasswordOnPc()) {
                            showFindPasswordDialog();
                        } else {
                            PassportNavigator.startFindPassword(getActivity());
                        }
                    }
                });
        dialogView.findViewById(IdRes.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    private void showFindPasswordDialog() {
        PassportDialogFragment dialog = new PassportDialogFragment.Builder(1)
                .setTitle(getActivity().getString(StringRes.passport_forget_password))
                .setMessage(getActivity().getString(StringRes.passport_find_password_on_web_msg)).build();
        dialog.setPositiveButton(StringRes.passport_re_register, null);
        dialog.setNegativeButton(StringRes.passport_skip_register, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Skipping registration ends the flow with RESULT_OK through finishWithResult.
                finishWithResult(Activity.RESULT_OK);
            }
        });
        dialog.show(getActivity().getFragmentManager(), "FindPassword");
    }

}
