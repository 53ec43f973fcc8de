/*
 * Shows one or two accounts that are bound to phone numbers and lets the user log in with the
 * account they pick. newInstance packs the user and phone records into the fragment arguments.
 * onCreate reads them back, from saved state when there is any, and strips them from the
 * arguments. onSaveInstanceState writes them out again. onCreateView picks a one-row or two-row
 * layout, fills the rows and wires their clicks, and onClick hands each choice to inherited login,
 * other-account or register methods. A license checkbox switches every action view on or off
 * together.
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
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.passport.R;
import com.xiaomi.passport.ui.LicenseActivity;
import com.xiaomi.passport.ui.BaseLoginFragment.LoginCallback;
import com.xiaomi.passport.v2.helper.CheckBoxBinder;

public class ActivatorPhoneLoginFragment extends BaseLoginFragment implements View.OnClickListener{
    /**
     * The first account's phone record; onCreateView also uses it for the extra license text and
     * link.
     */
    private ActivatorPhoneInfo phoneInfo;
    /**
     * Second account pair; both stay null when only one account was passed, which onCreateView
     * treats as the single-account case.
     */
    private ActivatorPhoneInfo secondPhoneInfo;
    private RegisterUserInfo userInfo;
    private RegisterUserInfo secondUserInfo;

    public static final ActivatorPhoneLoginFragment newInstance(RegisterUserInfo userInfo, ActivatorPhoneInfo phoneInfo,
                                                                RegisterUserInfo second, ActivatorPhoneInfo secondPhoneInfo,
                                                                Bundle extra, LoginCallback callback) {
        ActivatorPhoneLoginFragment fragment = new ActivatorPhoneLoginFragment();
        Bundle args = new Bundle();
        if (extra != null) {
            args.putAll(extra);
        }

        args.putParcelable("register_user_info", userInfo);
        args.putParcelable("activator_phone_info", phoneInfo);
        // The second pair is stored only when at least one of its values is non-null. If both are
        // null the keys are absent, so onCreate reads null for both.
        if (!(second == null && secondPhoneInfo == null)) {
            args.putParcelable("register_user_info2", second);
            args.putParcelable("activator_phone_info2", secondPhoneInfo);
        }
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Once the keys are removed from the arguments below, the arguments no longer carry them,
        // so after recreation the values come from the saved state written in onSaveInstanceState.
        // This needs arguments to be set, as newInstance does.
        Bundle source = savedInstanceState != null ? savedInstanceState : arguments;
        userInfo = source.getParcelable("register_user_info");
        phoneInfo = source.getParcelable("activator_phone_info");
        arguments.remove("register_user_info");
        arguments.remove("activator_phone_info");
        secondUserInfo = source.getParcelable("register_user_info2");
        secondPhoneInfo = source.getParcelable("activator_phone_info2");
        arguments.remove("register_user_info2");
        arguments.remove("activator_phone_info2");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("register_user_info", userInfo);
        outState.putParcelable("activator_phone_info", phoneInfo);
        outState.putParcelable("register_user_info2", secondUserInfo);
        outState.putParcelable("activator_phone_info2", secondPhoneInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle saveInstanceState) {
        // A single account is shown unless both second values are present; a second user record
        // without its phone record still counts as single.
        boolean isSingleUser = (secondUserInfo == null || secondPhoneInfo == null);
        // Two records with the same userId are shown as one row. For example, when both pairs
        // share userId "U", the row shows the first user and adds the second phone to its summary.
        boolean isSameUser = !isSingleUser && TextUtils.equals(userInfo.userId, secondUserInfo.userId);

        int layoutId;
        if (isSingleUser || isSameUser) {
            // showSkipLogin is inherited and selects the provision variant of each layout.
            layoutId = showSkipLogin ? R.layout.passport_miui_provision_activator_phone_login
                    : R.layout.passport_activator_phone_login;
        } else {
            layoutId = showSkipLogin ? R.layout.passport_miui_provision_activator_phones_layout
                    : R.layout.passport_activator_phones_layout;
        }

        View contentView = inflater.inflate(layoutId, container, false);
        // Which of these views exist depends on the layout chosen above, so later uses check for
        // null.
        View phoneUser1 = contentView.findViewById(R.id.phone_user1);
        View phoneUser2 = contentView.findViewById(R.id.phone_user2);
        Button buttonLoginAccount = (Button) contentView.findViewById(R.id.btn_login_account);
        View phoneAccountLayout = contentView.findViewById(R.id.other_account_layout);

        final TextView title = (TextView) contentView.findViewById(R.id.top_prompt);
        if (title != null) {
            title.setText(R.string.passport_select_the_login_account);
        }

        if (isSingleUser || isSameUser) {
            if (isSameUser) {
                // The second phone is passed as userIdAbstract, which bindPhoneItem appends on its
                // own line of the summary.
                bindPhoneItem(contentView, userInfo, secondUserInfo.phone);
            } else {
                // In the one-row layout the row's ids are looked up on the whole content view
                // rather than on a row container.
                bindPhoneItem(contentView, userInfo, null);
            }
            // Only the single-row layout uses the login button, which logs in with the first phone
            // record.
            buttonLoginAccount.setOnClickListener(this);
        } else {
            phoneUser1.setOnClickListener(this);
            phoneUser2.setOnClickListener(this);
            bindPhoneItem(phoneUser1, userInfo, null);
            bindPhoneItem(phoneUser2, secondUserInfo, null);
            // Arrows are made visible only in the two-row layout, where each row is itself
            // clickable.
            phoneUser1.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
            phoneUser2.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
            // The optional "other account" row reuses the phone-row ids: its title is replaced,
            // its summary hidden and its arrow shown.
            if (phoneAccountLayout != null) {
                phoneAccountLayout.setOnClickListener(this);
                TextView phoneTitle = (TextView) phoneAccountLayout.findViewById(R.id.phone_title);
                phoneTitle.setText(R.string.passport_login_other_account);
                phoneAccountLayout.findViewById(R.id.phone_summary).setVisibility(View.GONE);
                phoneAccountLayout.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
            }
        }

        TextView loginOtherAccount = (TextView) contentView.findViewById(R.id.login_other_account);
        if (loginOtherAccount != null) {
            loginOtherAccount.setOnClickListener(this);
        }
        final TextView regNewAccount = (TextView) contentView.findViewById(R.id.reg_new_account);
        if (regNewAccount != null) {
            regNewAccount.setVisibility(View.VISIBLE);
            regNewAccount.setOnClickListener(this);
        }

        CheckBox licenseBox = (CheckBox) contentView.findViewById(R.id.license);
        // Each checked-state change enables or disables every action view that this layout has, so
        // nothing can be tapped while the license is unchecked.
        new CheckBoxBinder().bind(getActivity(), licenseBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (buttonLoginAccount != null) {
                    buttonLoginAccount.setEnabled(b);
                }
                if (phoneUser1 != null) {
                    phoneUser1.setEnabled(b);
                }
                if (phoneUser2 != null) {
                    phoneUser2.setEnabled(b);
                }
                if (phoneAccountLayout != null) {
                    phoneAccountLayout.setEnabled(b);
                }
                if (regNewAccount != null) {
                    regNewAccount.setEnabled(b);
                }
                if (loginOtherAccount != null) {
                    loginOtherAccount.setEnabled(b);
                }
            }

        });

        TextView extraLicense = (TextView) contentView.findViewById(R.id.extra_license);
        if (extraLicense != null) {
            // The operator's license text is shown only when the first phone record exists;
            // tapping it opens the record's operatorLink.
            if (phoneInfo != null) {
                extraLicense.setVisibility(View.VISIBLE);
                extraLicense.setText(phoneInfo.copyWriter);
                extraLicense.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = LicenseActivity.newIntent(getActivity(), phoneInfo.operatorLink);
                        startActivity(intent);
                    }
                });
            }
        }

        // Inherited setup runs after this method has bound its own views.
        initBaseViews(contentView);
        return contentView;
    }

    /**
     * Fills one account row: the title uses userName, or maskedUserId when the name is empty. The
     * summary is the phone, plus userIdAbstract on a second line when given; for example, phone
     * "A" with abstract "B" becomes "A\nB". It returns without changes when the container or the
     * user is null.
     */
    private void bindPhoneItem(View container, RegisterUserInfo userInfo, String userIdAbstract) {
        if (container == null || userInfo == null) {
            return;
        }

        ImageView icon = (ImageView) container.findViewById(R.id.phone_icon);
        TextView title = (TextView) container.findViewById(R.id.phone_title);
        TextView summary = (TextView) container.findViewById(R.id.phone_summary);

        String name = !TextUtils.isEmpty(userInfo.userName) ? userInfo.userName : userInfo.maskedUserId;
        title.setText(getString(R.string.passport_registered_phone_user_name, name));
        String phoneSummary = userInfo.phone;
        if (!TextUtils.isEmpty(userIdAbstract)) {
            phoneSummary = String.format("%s\n%s", phoneSummary, userIdAbstract);
        }
        summary.setText(getString(R.string.passport_registered_phone_num, phoneSummary));

        // The avatar is loaded by the inherited loadAvatar from avatarAddress.
        loadAvatar(icon, userInfo.avatarAddress, getResources());
    }

    @Override
    public void onClick(View v) {
        // The login type is logged as 1 for the single-row button with choice 0, and as 2 for the
        // two-row list, with choice 1 or 2 naming the row. Both "other account" views log the same
        // event and take the same path.
        final int id = v.getId();
        if (id == R.id.btn_login_account) {
            loginWithPhone(phoneInfo, 1, 0);
        } else if (id == R.id.phone_user1) {
            loginWithPhone(phoneInfo, 2, 1);
        } else if (id == R.id.phone_user2) {
            loginWithPhone(secondPhoneInfo, 2, 2);
        } else if (id == R.id.login_other_account) {
            logEvent("login_other_account", "login");
            loginWithOtherAccount();
        } else if (id == R.id.reg_new_account) {
            logEvent("click_downLink_reg_btn", "login");
            startRegister();
        } else if (id == R.id.other_account_layout) {
            logEvent("login_other_account", "login");
            loginWithOtherAccount();
        }
    }

    /**
     * Logs the click before starting the inherited login with the chosen phone record.
     */
    private void loginWithPhone(ActivatorPhoneInfo phone, int loginType, int choice) {
        logLoginClick("click_login_btn", loginType, choice);
        loginByActivatorPhone(phone);
    }

    @Override
    protected void logSkipClick() {
        // The base logging runs first, then the provision-specific event.
        super.logSkipClick();
        logEvent("provision_click_skip_login_btn", 0);
    }

    @Override
    protected void logConfirmSkip() {
        super.logConfirmSkip();
        logEvent("provision_click_confirm_skip_login_btn", 0);
    }

    @Override
    protected String getServiceIdForLog() {
        // A fixed id that the inherited logging uses for this screen.
        return "ActivatorPhoneLoginFragment";
    }

}
