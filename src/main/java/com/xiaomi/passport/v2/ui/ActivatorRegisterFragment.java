/*
 * Shows the registration step for one or two activator phones, or for a registered user with an
 * extra phone number, behind a license check box. Two factory methods pack the phone and user data
 * into arguments. onCreate moves them into fields, preferring saved state, and onSaveInstanceState
 * writes the same keys back so the fields survive recreation. onCreateView picks a single or dual
 * layout from whether both second values are present and wires the clicks. onClick routes each
 * choice to handleRegisterClick, which either logs in with the activator phone or registers with a
 * phone ticket token.
 */
package com.xiaomi.passport.v2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.ActivatorPhoneInfo;
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.passport.AccountSettingsHolder;
import com.xiaomi.passport.R;
import com.xiaomi.passport.interfaces.AccountSettings;
import com.xiaomi.passport.ui.LicenseActivity;
import com.xiaomi.passport.ui.BaseLoginFragment.LoginCallback;
import com.xiaomi.passport.v2.helper.CheckBoxBinder;

/**
 * Fragment to register with one or two activator phones when provisioning,
 * with the license agreement and an optional operator's license.
 */
public class ActivatorRegisterFragment extends BaseLoginFragment implements View.OnClickListener {

    /**
     * Data for the first, or only, phone. It is read from these bundle keys in onCreate and saved
     * under the same keys in onSaveInstanceState.
     */
    private RegisterUserInfo registerUserInfo;
    private ActivatorPhoneInfo activatorPhoneInfo;
    /**
     * The second phone's pair; the dual layout is used only when both of these are non-null.
     */
    private RegisterUserInfo secondRegisterUserInfo;
    private ActivatorPhoneInfo secondActivatorPhoneInfo;
    /**
     * Set only through the extra-phone factory. A non-empty value forces handleRegisterClick onto
     * the token registration path even when SIM info exists.
     */
    private String extraPhone;

    /**
     * Creates the fragment for one or two activator phones.
     */
    public static final ActivatorRegisterFragment newInstance(
            final RegisterUserInfo registerUserInfo,
            final ActivatorPhoneInfo activatorPhoneInfo,
            final RegisterUserInfo second,
            final ActivatorPhoneInfo secondaryActivator,
            final Bundle inArguments,
            final LoginCallback callback) {
        // The caller's arguments are copied first, so the four parcelables below override any keys
        // with the same names. Null second values are stored too, and later select the
        // single-phone layout.
        ActivatorRegisterFragment fragment = new ActivatorRegisterFragment();
        Bundle arguments = new Bundle();
        if (inArguments != null) {
            arguments.putAll(inArguments);
        }
        arguments.putParcelable("register_user_info", registerUserInfo);
        arguments.putParcelable("activator_phone_info", activatorPhoneInfo);
        arguments.putParcelable("register_user_info2", second);
        arguments.putParcelable("activator_phone_info2", secondaryActivator);
        fragment.setArguments(arguments);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Creates the fragment for a registered user and an extra phone number.
     */
    public static final ActivatorRegisterFragment newInstance(
            final String extraPhone,
            final RegisterUserInfo registerUserInfo,
            final Bundle inArguments,
            final LoginCallback callback) {
        // This variant stores no activator phone info, so activatorPhoneInfo stays null after
        // onCreate. As a result the extra license stays hidden and a click always takes the token
        // registration path.
        Bundle arguments = new Bundle();
        if (inArguments != null) {
            arguments.putAll(inArguments);
        }
        arguments.putParcelable("register_user_info", registerUserInfo);
        arguments.putString("extra_phone", extraPhone);
        ActivatorRegisterFragment fragment = new ActivatorRegisterFragment();
        fragment.setArguments(arguments);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Saved state wins over arguments when present, because the argument keys are removed
        // below and after recreation only onSaveInstanceState has written them again.
        Bundle source = savedInstanceState != null ? savedInstanceState : arguments;
        registerUserInfo = source.getParcelable("register_user_info");
        activatorPhoneInfo = source.getParcelable("activator_phone_info");
        // Removing the keys once read means any later read of getArguments() sees only the
        // caller's own extras.
        arguments.remove("register_user_info");
        arguments.remove("activator_phone_info");

        secondRegisterUserInfo = source.getParcelable("register_user_info2");
        secondActivatorPhoneInfo = source.getParcelable("activator_phone_info2");
        arguments.remove("register_user_info2");
        arguments.remove("activator_phone_info2");

        // A missing key yields null, which TextUtils.isEmpty treats like an empty string in
        // handleRegisterClick.
        extraPhone = source.getString("extra_phone");
        arguments.remove("extra_phone");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("register_user_info", registerUserInfo);
        outState.putParcelable("activator_phone_info", activatorPhoneInfo);
        outState.putParcelable("register_user_info2", secondRegisterUserInfo);
        outState.putParcelable("activator_phone_info2", secondActivatorPhoneInfo);
        outState.putString("extra_phone", extraPhone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Single mode applies when either second value is missing; for example, a second user with
        // no second SIM info still gets the one-phone layout. The inherited showSkipLogin then
        // picks the provisioning variant of each layout.
        boolean single = secondRegisterUserInfo == null || secondActivatorPhoneInfo == null;
        int layoutRes = single
                ? (showSkipLogin ? R.layout.passport_miui_provision_activator_phone_register : R.layout.passport_activator_phone_register)
                : (showSkipLogin ? R.layout.passport_miui_provision_activator_phones_layout : R.layout.passport_activator_phones_layout);
        final View view = inflater.inflate(layoutRes, container, false);
        final View phoneUser1 = view.findViewById(R.id.phone_user1);
        final View phoneUser2 = view.findViewById(R.id.phone_user2);
        final Button registerButton = (Button) view.findViewById(R.id.btn_register);
        final View otherAccountLayout = view.findViewById(R.id.other_account_layout);
        // The prompt, the new-account link and the other-account views exist only in some layouts,
        // hence the null checks.
        TextView tips = view.findViewById(R.id.top_prompt);
        if (tips != null) {
            tips.setText(R.string.passport_select_the_register_phone);
        }
        final TextView regNewAccount = view.findViewById(R.id.reg_new_account);
        if (regNewAccount != null) {
            regNewAccount.setVisibility(View.GONE);
        }

        // In single mode only the register button is clickable and the phone is shown as formatted
        // text. In dual mode each phone row is itself the button and shows an arrow.
        if (single) {
            registerButton.setOnClickListener(this);
            TextView phone = (TextView) view.findViewById(R.id.user_phone);
            phone.setText(getString(R.string.passport_registered_phone_num, registerUserInfo.phone));
        } else {
            phoneUser1.setOnClickListener(this);
            phoneUser2.setOnClickListener(this);

            phoneUser1.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
            phoneUser2.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);

            ImageView icon1 = (ImageView) phoneUser1.findViewById(R.id.phone_icon);
            icon1.setImageResource(showSkipLogin ? R.drawable.passport_miui_provision_sim_dual : R.drawable.passport_sim_dual);
            TextView title1 = (TextView) phoneUser1.findViewById(R.id.phone_title);
            title1.setText(registerUserInfo.phone);
            TextView simLabel1 = (TextView) phoneUser1.findViewById(R.id.phone_summary);

            ImageView icon2 = (ImageView) phoneUser2.findViewById(R.id.phone_icon);
            icon2.setImageResource(showSkipLogin ? R.drawable.passport_miui_provision_sim_dual : R.drawable.passport_sim_dual);
            TextView title2 = (TextView) phoneUser2.findViewById(R.id.phone_title);
            title2.setText(secondRegisterUserInfo.phone);
            TextView simLabel2 = (TextView) phoneUser2.findViewById(R.id.phone_summary);

            // SIM labels are looked up by the slot id in each phone's activator info. With no
            // AccountSettings the summaries are hidden instead.
            AccountSettings accountSettings = AccountSettingsHolder.getAccountSettings();
            if (accountSettings != null) {
                simLabel1.setText(accountSettings.getLabel(activatorPhoneInfo.slotId));
                simLabel2.setText(accountSettings.getLabel(secondActivatorPhoneInfo.slotId));
            } else {
                simLabel1.setVisibility(View.GONE);
                simLabel2.setVisibility(View.GONE);
            }
            if (otherAccountLayout != null) {
                otherAccountLayout.setOnClickListener(this);

                TextView otherAccountTitle = otherAccountLayout.findViewById(R.id.phone_title);
                otherAccountTitle.setText(R.string.passport_login_other_account);
                otherAccountLayout.findViewById(R.id.phone_summary).setVisibility(View.GONE);
                otherAccountLayout.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
            }

        }


        TextView loginOtherAccountView = (TextView) view.findViewById(R.id.login_other_account);
        if (loginOtherAccountView != null) {
            loginOtherAccountView.setOnClickListener(this);
        }

        // The listener enables every action view only while the license box is checked. Views
        // absent from the chosen layout are skipped by the null checks.
        CheckBox licenseCheckBox = (CheckBox) view.findViewById(R.id.license);
        CheckBoxBinder checkBoxBinder = new CheckBoxBinder();
        checkBoxBinder.bind(getActivity(), licenseCheckBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (registerButton != null) {
                    registerButton.setEnabled(isChecked);
                }
                if (phoneUser1 != null) {
                    phoneUser1.setEnabled(isChecked);
                }
                if (phoneUser2 != null) {
                    phoneUser2.setEnabled(isChecked);
                }
                if (loginOtherAccountView != null) {
                    loginOtherAccountView.setEnabled(isChecked);
                }
                if (otherAccountLayout != null) {
                    otherAccountLayout.setEnabled(isChecked);
                }
            }
        });

        // set extra user agreement if provided
        TextView extraLicense = (TextView) view.findViewById(R.id.extra_license);
        // The operator's license text and link come from the first phone's activator info, so the
        // extra-phone variant, which has none, never shows them.
        if (extraLicense != null && activatorPhoneInfo != null) {
            extraLicense.setVisibility(View.VISIBLE);
            extraLicense.setText(activatorPhoneInfo.copyWriter);
            extraLicense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = LicenseActivity.newIntent(getActivity(), activatorPhoneInfo.operatorLink);
                    startActivity(intent);
                }
            });
        }
        initSkipButton(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The last two arguments go only to the click log: a count of shown phones and a row
        // index. These are 1 and 0 for the single button, and 2 with 1 or 2 for the dual rows.
        // Both other-account views log the same event and take the same action.
        int viewId = v.getId();
        if (viewId == R.id.btn_register) {
            handleRegisterClick(registerUserInfo, activatorPhoneInfo, extraPhone, 1, 0);
        } else if (viewId == R.id.phone_user1) {
            handleRegisterClick(registerUserInfo, activatorPhoneInfo, extraPhone, 2, 1);
        } else if (viewId == R.id.phone_user2) {
            handleRegisterClick(secondRegisterUserInfo, secondActivatorPhoneInfo, extraPhone, 2, 2);
        } else if (viewId == R.id.login_other_account) {
            logEvent("login_other_account", "register");
            loginWithOtherAccount();
        } else if (viewId == R.id.other_account_layout) {
            logEvent("login_other_account", "register");
            loginWithOtherAccount();
        }
    }

    @Override
    protected void logSkipClick() {
        // The base event is logged first, then the provisioning-specific one.
        super.logSkipClick();
        logEvent("provision_click_skip_login_btn", 0);
    }

    @Override
    protected void logConfirmSkip() {
        super.logConfirmSkip();
        logEvent("provision_click_confirm_skip_login_btn", 0);
    }

    private void handleRegisterClick(RegisterUserInfo userInfo, ActivatorPhoneInfo simInfo, String extraPhone, int num, int index) {
        // Trace: from the activator factory extraPhone is null, so a non-null simInfo logs in
        // directly with that SIM. From the extra-phone factory simInfo is null, so the user's
        // ticket token is paired with extraPhone and passed to registerWithToken along with the
        // user's phone.
        boolean loginDirectly = simInfo != null && TextUtils.isEmpty(extraPhone);
        if (loginDirectly) {
            logEvent("click_reg_btn", num, index);
            loginByActivatorPhone(simInfo);
        } else {
            logEvent("click_reg_btn");
            PhoneTokenRegisterParams params = new PhoneTokenRegisterParams.Builder().phoneTicketToken(extraPhone, userInfo.ticketToken).build();
            registerWithToken(userInfo.phone, params);
        }
    }

    @Override
    protected String getServiceIdForLog() {
        return "ActivatorRegisterFragment";
    }
}
