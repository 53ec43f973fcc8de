/*
 * Runs a phone-number-and-password login screen and its registration entry points. The view's
 * layout depends on showSkipLogin, and the saved region and phone are restored into it. The user
 * can pick a region through an area-code activity. The login button validates and normalizes the
 * input before handing it to the inherited loginByPassword. The registration dialog offers three
 * routes: uplink registration through an active SIM slot, a downlink phone registration fragment,
 * or an email registration activity. The uplink route chains a RegisterTask into a
 * VerifyRegisterPhoneTask; both are kept in pendingTasks so onDestroy can cancel them, and the
 * activated* fields carry credentials from one task to the next.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.account.data.UpLinkAccountInfo;
import com.xiaomi.passport.PassportRes.IdRes;
import com.xiaomi.passport.PassportRes.LayoutRes;
import com.xiaomi.passport.PassportRes.StringRes;
import com.xiaomi.passport.RegisterType;
import com.xiaomi.passport.SimInfoManager;
import com.xiaomi.passport.config.AppConfig.ConfigureId;
import com.xiaomi.passport.register.RegisterTask;
import com.xiaomi.passport.register.VerifyRegisterPhoneTask;
import com.xiaomi.passport.utils.AccountUtils;
import com.xiaomi.passport.utils.AccountUtils.RegionInfo;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.v2.ui.PhoneRegisterFragment;
import com.xiaomi.passport.v2.ui.PhoneVerifyFragment;
import com.xiaomi.passport.v2.helper.CheckBoxBinder;
import com.xiaomi.passport.widget.CaptchaView;
import com.xiaomi.passport.widget.PassportDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment to support password login with phone number.
 */
public class PhonePasswordLoginFragment extends BasePhoneLoginFragment {

    /**
     * Opens the registration-ways dialog; its enabled state follows the license checkbox, along
     * with the login and other-ways buttons.
     */
    private TextView quickRegisterView;
    private Button loginByOtherWaysButton;

    /**
     * Region set by updateRegion; submitLogin normalizes the typed number against it and skips
     * normalization when it is null.
     */
    private RegionInfo countryCode;

    // up link info
    private int[] simSlots;

    /**
     * Written by the RegisterTask result supplier when an uplink account is found, then read by
     * the onSuccess runnable, so they only hold meaningful values after a successful activation.
     */
    private String activatedUserId;
    private String activatedUserName;
    private String activatedSecurity;
    private String activatedPassToken;


    /**
     * Holds every task started from this fragment so onDestroy can cancel unfinished ones; entries
     * are never removed when a task finishes, only cleared in cancelPendingTasks.
     */
    private final List<RegisterTask> pendingTasks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The provision layout is used when the skip-login option is shown, the standard phone
        // login layout otherwise.
        int layout = showSkipLogin ? LayoutRes.passport_miui_provision_phone_password_login
                : LayoutRes.passport_phone_password_login;
        View topView = inflater.inflate(layout, container, false);

        loginPromptText = (TextView) topView.findViewById(IdRes.login_prompt);

        // The generic account field is hidden and the phone area shown instead, so all account
        // input goes through the region code plus phone number fields.
        accountNameEditText = (PassportGroupEditText) topView.findViewById(IdRes.et_account_name);
        accountNameEditText.setVisibility(View.GONE);

        phoneAccountNameArea = topView.findViewById(IdRes.phone_account_name_area);
        phoneAccountNameArea.setVisibility(View.VISIBLE);
        phoneRegionIso = (TextView) topView.findViewById(IdRes.phone_region_iso);
        phoneRegionIso.setOnClickListener(this);

        phoneNumEditText = (EditText) topView.findViewById(IdRes.input_phone_num);

        passwordEditText = (PassportGroupEditText) topView.findViewById(IdRes.et_account_password);
        // Only the standard layout marks the password field as the last item of its group.
        if (!showSkipLogin) {
            passwordEditText.setStyle(PassportGroupEditText.ItemStyle.LastItem);
        }

        showPasswordImg = (ImageView) topView.findViewById(IdRes.show_password_img);
        showPasswordImg.setOnClickListener(this);

        setLoginType(loginType);

        loginButton = (Button) topView.findViewById(IdRes.btn_login);
        loginButton.setOnClickListener(this);

        loginByOtherWaysButton = (Button) topView.findViewById(IdRes.login_by_other_ways);
        loginByOtherWaysButton.setOnClickListener(this);

        forgotPwdText = (TextView) topView.findViewById(IdRes.forgot_pwd);
        forgotPwdText.setOnClickListener(this);

        quickRegisterView = (TextView) topView.findViewById(IdRes.entry_to_quick_register);
        quickRegisterView.setOnClickListener(this);

        captchaView = (CaptchaView) topView.findViewById(IdRes.captcha_layout);

        CheckBox licenseCheckBox = (CheckBox) topView.findViewById(IdRes.license);
        // Unchecking the license disables login, other-ways and quick-register together, so none
        // of these flows can start without it.
        new CheckBoxBinder().bind(getActivity(), licenseCheckBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loginButton.setEnabled(isChecked);
                loginByOtherWaysButton.setEnabled(isChecked);
                quickRegisterView.setEnabled(isChecked);
            }
        });
        initSkipButton(topView);

        return topView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ensure AccountUtils being initialized
        AccountUtils.init(getActivity().getApplicationContext());

        // The saved account value is used as a region ISO code and paired with the saved phone.
        String countryIso = getSavedAccount();
        String phone = getSavedPhone();

        // only restore when both region and phone are present
        if (!TextUtils.isEmpty(countryIso) && !TextUtils.isEmpty(phone)) {
            // buildRegion is replaced only when both values are present; otherwise its existing
            // value is passed to updateRegion and no phone is prefilled.
            buildRegion = countryIso;
            phoneNumEditText.setText(phone);
            phoneNumEditText.setSelection(phone.length());
        }

        // update regionInfo and phone code
        updateRegion(buildRegion);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4096 matches the request code used when launching the area-code picker in onClick; data
        // is read only on RESULT_OK, so a cancelled pick keeps the current region.
        if (requestCode == 4096) {
            if (Activity.RESULT_OK == resultCode) {
                buildRegion = data.getStringExtra("country_iso");
                updateRegion(buildRegion);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the other-ways button, quick register and region code are handled here; every other
        // clicked view, including the login button, goes to the base class.
        if (v == loginByOtherWaysButton) {
            logEvent("phone_login_click_use_other_ways_btn");
            runWithCallback(new Runnable() {
                @Override
                public void run() {
                    openOtherWaysPage();
                }
            });
        } else if (v == quickRegisterView) {
            logClickEvent("switch_to_reg");
            runWithCallback(new Runnable() {
                @Override
                public void run() {
                    showRegWaysDialog();
                }
            });
        } else if (v == phoneRegionIso) {
            // The picker is limited to this app's package, and its result comes back through
            // onActivityResult with request code 4096.
            Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_AREA_CODE");
            intent.putExtra("extra_show_skip_login", showSkipLogin);
            intent.setPackage(getActivity().getPackageName());
            startActivityForResult(intent, 4096);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        // Unfinished registration tasks are cancelled before the base teardown so their callbacks
        // do not run against a destroyed fragment.
        cancelPendingTasks();
        super.onDestroy();
    }

    private void openOtherWaysPage() {
        // The replacement fragment gets the same arguments and callback, so a login finished there
        // reports to the same listener.
        BasePhoneLoginFragment otherWaysFragment = new com.xiaomi.passport.v2.ui.PasswordLoginFragment();
        otherWaysFragment.setArguments(getArguments());
        otherWaysFragment.setCallback(callback);
        FragmentSwitcher.switchFragment(getActivity(), otherWaysFragment, false);
    }

    @Override
    protected void submitLogin() {
        String phoneNumber = phoneNumEditText.getText().toString();
        // Checks run in this order: empty phone, invalid phone, empty password, then captcha. Each
        // failure returns early, and every check except the captcha check sets an error on its
        // field.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumEditText.setError(getString(StringRes.passport_error_empty_username));
            return;
        }
        if (countryCode != null) {
            // An empty result from normalizePhone is treated as an invalid number for the selected
            // region.
            phoneNumber = AccountUtils.normalizePhone(phoneNumber, countryCode);
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumEditText.setError(getString(StringRes.passport_error_invalid_phone_num));
                return;
            }
        }
        final String account = phoneNumber;
        final String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(StringRes.passport_error_empty_pwd));
            return;
        }

        final String captchaCode;
        // A captcha code is required only while the captcha view is visible; an empty code returns
        // silently without setting an error.
        if (captchaView.getVisibility() == View.VISIBLE) {
            captchaCode = captchaView.getCaptchaCode();
            if (TextUtils.isEmpty(captchaCode)) {
                return;
            }
        } else {
            captchaCode = null;
        }
        runWithCallback(new Runnable() {
            @Override
            public void run() {
                // The captcha ick is read when the runnable runs, not when submitLogin captured
                // the other values.
                loginByPassword(account, password, captchaCode, captchaView.getCaptchaIck(), serviceId);
            }
        });
    }

    @Override
    protected String getServiceIdForLog() {
        return "PhonePasswordLoginFragment";
    }

    private void updateRegion(String regionIso) {
        // An empty region falls back to Locale.CHINA's country code "CN", and so does a region
        // that AccountUtils cannot resolve. The label then shows "+" followed by that region's
        // phone code.
        countryCode = AccountUtils.getRegionInfo(TextUtils.isEmpty(regionIso) ? Locale.CHINA.getCountry() : regionIso);
        if (countryCode == null) {
            countryCode = AccountUtils.getRegionInfo(Locale.CHINA.getCountry());
        }

        phoneRegionIso.setText("+" + countryCode.phoneCode);
    }

    private void showRegWaysDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View content = inflater.inflate(LayoutRes.passport_reg_by_other_ways_dialog, null);

        // canUpLinkRegister also refreshes simSlots, which the slot buttons below index into.
        boolean hasPolicy = canUpLinkRegister();

        final PassportDialog dialog = new PassportDialog.Builder(getActivity())
                .setTitle(StringRes.passport_select_reg_ways_title)
                .setView(content)
                .create();

        TextView upLinkAlert = (TextView) content.findViewById(IdRes.reg_via_sms_alert);
        Button regBySlot1 = (Button) content.findViewById(IdRes.reg_by_slot1);
        Button regBySlot2 = (Button) content.findViewById(IdRes.reg_by_slot2);
        Button regByPhone = (Button) content.findViewById(IdRes.reg_by_other_phone);
        if (hasPolicy) {
            callback.onStateChange(new SessionListener() {
            });
            // With one active slot, a single generic uplink button is shown and the second button
            // is hidden; with two slots, each button gets its own policy text.
            if (simSlots != null && simSlots.length == 1) {
                regBySlot1.setText(StringRes.passport_uplink_reg);
                regBySlot2.setVisibility(View.GONE);
                bindPolicyText(regBySlot1, ConfigureId.UP_LINK_REGISTER_BUTTON, true);
            } else if (simSlots != null && simSlots.length == 2) {
                bindPolicyText(regBySlot1, ConfigureId.UP_LINK_SLOT1_REGISTER_BUTTON, true);
                bindPolicyText(regBySlot2, ConfigureId.UP_LINK_SLOT2_REGISTER_BUTTON, true);
            } else {
                throw new IllegalStateException("this should not happen!");
            }
        } else {
            // Without uplink support only the phone and email routes remain, and the phone button
            // is relabeled for downlink registration.
            upLinkAlert.setVisibility(View.GONE);
            regBySlot1.setVisibility(View.GONE);
            regBySlot2.setVisibility(View.GONE);
            regByPhone.setText(StringRes.passport_downlink_reg);
        }
        // simSlots holds physical slot indexes, so the first button activates whichever slot was
        // found first; for example, with simSlots {1} it activates slot 1.
        regBySlot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activateSlot(simSlots[0]);
                dialog.dismiss();
            }
        });
        regBySlot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activateSlot(simSlots[1]);
                dialog.dismiss();
            }
        });
        bindPolicyText(regByPhone, ConfigureId.DOWN_LINK_REGISTER_BUTTON, true);
        regByPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed after the downlink page is opened, and likewise for the
                // other buttons.
                logEventWithFlag("click_downLink_reg_btn", false);
                openDownlinkRegister();
                dialog.dismiss();
            }
        });
        View regByEmail = content.findViewById(IdRes.reg_by_email);
        regByEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openEmailRegister();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openEmailRegister() {
        logEventBasic("visit_email_reg_page");
        // The email registration activity receives this fragment's arguments plus the email type's
        // ordinal. Request code 16 is not handled in this class's onActivityResult beyond the call
        // to super.
        Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_REG");
        intent.putExtras(getArguments());
        intent.putExtra("register_type_index", RegisterType.EMAIL_REG.ordinal());
        intent.setPackage(getActivity().getPackageName());
        startActivityForResult(intent, 16);
    }

    private void openDownlinkRegister() {
        logEventWithFlag("visit_downLink_reg_page", false);
        // Downlink registration replaces this fragment with a PhoneRegisterFragment that shares
        // the same arguments and callback.
        PhoneRegisterFragment registerFragment = PhoneRegisterFragment.newInstance(getArguments(), callback);
        FragmentSwitcher.switchFragment(getActivity(), registerFragment, false);
    }

    private boolean hasSimCard() {
        // A missing SimInfoManager counts as no SIM, and the outcome is logged either way.
        boolean hasSimCard = SimInfoManager.getInstance() != null
                && SimInfoManager.getInstance().isSimAvailable();
        logEventWithFlag(hasSimCard ? "has_sim_card" : "no_sim_card", hasSimCard);
        return hasSimCard;
    }

    // whether can continue to used uplink register
    private boolean canUpLinkRegister() {
        simSlots = queryUpLinkSlots();
        // simSlots is assigned before the checks, so it is refreshed even when uplink is not
        // allowed. The policy check runs first, so hasSimCard, and its log event, only runs when
        // the policy is enabled.
        return isPolicyEnabled(ConfigureId.UP_LINK_REGISTER_BUTTON, true)
                && hasSimCard()
                && callback != null
                && simSlots != null;
    }

    private int[] queryUpLinkSlots() {
        if (SimInfoManager.getInstance() == null) {
            return null;
        }

        int count = SimInfoManager.getInstance().getActiveSimCount();
        int slotCount = SimInfoManager.getInstance().getSlotCount();
        // The array is sized by the active SIM count and filled with the indexes of active slots
        // in slot order. For example, with two slots where only slot 1 is active, the result is
        // {1}.
        int[] slots = new int[count];
        int index = 0;
        for (int i = 0; i < slotCount; i++) {
            if (SimInfoManager.getInstance().isSlotActive(i)) {
                slots[index++] = i;
            }
        }
        return slots;
    }

    private void activateSlot(final int slot) {
        logEventWithFlag("click_upLink_reg_btn", true);
        getActivity().getApplicationContext();
        // The result supplier returns 0 after storing the uplink account's credentials, or 3 when
        // the slot has no uplink account or no SimInfoManager exists. The onSuccess runnable then
        // uses the stored values to start phone verification.
        RegisterTask registerTask = new RegisterTask.RegisterTaskBuilder(getActivity())
                .setTitle(getString(StringRes.passport_activing_account))
                .setResultSupplier(new RegisterTask.ResultSupplier() {
                    @Override
                    public int get() {
                        UpLinkAccountInfo userInfo = SimInfoManager.getInstance() != null
                                ? SimInfoManager.getInstance().getUpLinkAccount(slot) : null;
                        if (userInfo == null) {
                            return 3;
                        } else {
                            logEventWithFlag("upLink_activate_success", true);
                            activatedUserId = userInfo.userId;
                            activatedUserName = userInfo.userName;
                            activatedSecurity = userInfo.security;
                            activatedPassToken = userInfo.passToken;
                            return 0;
                        }
                    }
                })
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        registerPhone(serviceId, activatedUserId, activatedSecurity, activatedPassToken);
                    }
                })
                .setErrorCallback(new RegisterTask.ErrorCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        // A failed activation shows the error message in a dialog whose positive
                        // button falls back to downlink registration.
                        new PassportDialog.Builder(getActivity())
                                .setTitle(StringRes.passport_reg_failed)
                                .setMessage(errorMsg)
                                .setPositiveButton(StringRes.passport_reg_btn_using_other_phone,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                openDownlinkRegister();
                                            }
                                        }).create().show();
                    }
                }).build();
        registerTask.executeOnExecutor(BackgroundExecutor.getExecutor());
        // Tracking the task lets onDestroy cancel it if the fragment goes away mid-activation.
        trackTask(registerTask);
    }

    private void registerPhone(final String sid, final String userId, final String security, final String passToken) {
        // The verify task routes the result by account state. An unregistered phone goes to
        // InputRegisterPasswordFragment with a phone ticket token for the sid. A possibly recycled
        // number goes to PhoneVerifyFragment. A registered, not-recycled number goes to
        // ConfirmPhoneFragment. The change-phone action falls back to downlink registration.
        VerifyRegisterPhoneTask verifyTask = new VerifyRegisterPhoneTask.Builder(getActivity(), true, showSkipLogin, appPackageName)
                .withSid(sid)
                .withUserId(userId)
                .withPassToken(passToken)
                .withUiCallback(callback)
                .withChangePhoneListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDownlinkRegister();
                    }
                })
                .withNotRegisteredHandler(new VerifyRegisterPhoneTask.VerifyCallback() {
                    @Override
                    public void onUserInfo(RegisterUserInfo userInfo) {
                        PhoneTokenRegisterParams phoneTokenRegisterParams = new PhoneTokenRegisterParams.Builder()
                                .phoneTicketToken(sid, userInfo.ticketToken)
                                .build();
                        InputRegisterPasswordFragment registerPasswordFragment = InputRegisterPasswordFragment
                                .newInstance(userInfo.phone, phoneTokenRegisterParams, getArguments(), callback);
                        // Every handler passes the same arguments and callback along, so the final
                        // login result reaches the original caller.
                        FragmentSwitcher.switchFragment(getActivity(), registerPasswordFragment, false);
                    }
                })
                .withPossiblyRecycledHandler(new VerifyRegisterPhoneTask.VerifyCallback() {
                    @Override
                    public void onUserInfo(RegisterUserInfo userInfo) {
                        PhoneVerifyFragment verifyRegisterFragment = PhoneVerifyFragment
                                .newInstance(userInfo, sid, true, getArguments(), callback);
                        FragmentSwitcher.switchFragment(getActivity(), verifyRegisterFragment, false);
                    }
                })
                .withRegisteredNotRecycledHandler(new VerifyRegisterPhoneTask.VerifyCallback() {
                    @Override
                    public void onUserInfo(RegisterUserInfo userInfo) {
                        ConfirmPhoneFragment confirmPhoneFragment = ConfirmPhoneFragment
                                .newInstance(sid, userInfo, true, getArguments(), callback);
                        FragmentSwitcher.switchFragment(getActivity(), confirmPhoneFragment, false);
                    }
                })
                .build();
        verifyTask.executeOnExecutor(BackgroundExecutor.getExecutor());
        trackTask(verifyTask);
    }

    private void trackTask(RegisterTask task) {
        // Null tasks are ignored so that cancelPendingTasks only iterates real tasks.
        if (task != null) {
            pendingTasks.add(task);
        }
    }

    private void cancelPendingTasks() {
        for (RegisterTask task : pendingTasks) {
            // Finished tasks are skipped; running or pending ones are cancelled with interruption
            // allowed, and the list is cleared afterwards whether or not any task was cancelled.
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        pendingTasks.clear();
    }
}
