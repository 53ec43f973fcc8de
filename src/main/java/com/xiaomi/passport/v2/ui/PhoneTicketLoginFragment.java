/*
 * Login-or-register screen by phone number and SMS code, built on PhoneLoginBaseFragment. The
 * send-code click requests a phone ticket with the number and service id and then starts SMS
 * receiving. The login button, or a code filled from SMS, queries the account state for the phone
 * and code. The reply chooses the next step: register with the returned ticket token, log in with
 * it, or ask the user whether a possibly recycled number is theirs. A license checkbox gates the
 * main buttons, and a no-SIM argument hides the password-login and quick-register entries.
 */
package com.xiaomi.passport.v2.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.PhoneTicketLoginParams;
import com.xiaomi.accountsdk.account.data.PhoneTicketRegParams;
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.data.QueryPhoneUserParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.R;
import com.xiaomi.passport.aidl.UserApi;
import com.xiaomi.passport.utils.AccountUtils;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.v2.error.ErrorDescription;
import com.xiaomi.passport.v2.helper.CheckBoxBinder;

public class PhoneTicketLoginFragment extends PhoneLoginBaseFragment implements
        View.OnClickListener {

    public static PhoneTicketLoginFragment newInstance(Bundle args) {
        PhoneTicketLoginFragment instance = new PhoneTicketLoginFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountUtils.init(getActivity().getApplicationContext());
        trackEvent("visit_sms_login_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // showSkipLogin selects the provisioning variant of the layout.
        View view = inflater.inflate(
                showSkipLogin ? R.layout.passport_miui_provision_phone_ticket_login
                        : R.layout.passport_phone_ticket_login, container, false);

        // Without a SIM, the password-login and quick-register entries are hidden and get no click
        // listener.
        boolean noHasSim = getArguments().getBoolean("extra_no_has_sim", false);
        final Button nextStepButton = view.findViewById(R.id.btn_login_or_register);
        nextStepButton.setOnClickListener(this);

        final Button enterPasswordLoginButton = view.findViewById(R.id.entry_to_password_login);
        if (noHasSim) {
            enterPasswordLoginButton.setVisibility(View.GONE);
        } else {
            enterPasswordLoginButton.setVisibility(View.VISIBLE);
            enterPasswordLoginButton.setOnClickListener(this);
        }

        final TextView enterToQuickRegisterButton = view.findViewById(R.id.entry_to_quick_register);
        if (noHasSim) {
            enterToQuickRegisterButton.setVisibility(View.GONE);
        } else {
            enterToQuickRegisterButton.setVisibility(View.VISIBLE);
            enterToQuickRegisterButton.setOnClickListener(this);
        }

        CheckBox checkBox = view.findViewById(R.id.license);
        // The three action buttons follow the license checkbox's checked state through this
        // listener.
        new CheckBoxBinder().bind(getActivity(), checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                nextStepButton.setEnabled(isChecked);
                enterPasswordLoginButton.setEnabled(isChecked);
                enterToQuickRegisterButton.setEnabled(isChecked);
            }
        });

        initBaseViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login_or_register) {
            reportClick("click_login_btn");
            trackEvent("click_login_btn");
            loginOrRegister();
        } else if (id == R.id.entry_to_password_login) {
            trackEvent("click_go_password_login_btn");
            onPasswordLoginClicked();
        } else if (id == R.id.entry_to_quick_register) {
            trackEvent("click_downLink_reg_btn");
            startRegister();
        } else {
            // Region and send-code clicks fall through to the base class.
            super.onClick(v);
        }
    }

    @Override
    protected void onSmsCodeFilled(String code) {
        loginOrRegister();
    }

    @Override
    protected void submitPhoneWithCaptcha(String phone, String captcha, String captchaIck) {
        sendVerifyCode(phone);
    }

    private void sendVerifyCode(final String phone) {
        PhoneTicketRegParams registerPhoneAccountParams =
                new PhoneTicketRegParams.Builder().phone(phone).serviceId(serviceId).build();
        // The Runnable starts the read dialog, the resend countdown and the SMS receiver; its null
        // argument is passed on unchanged.
        requestPhoneTicket(registerPhoneAccountParams, null, new Runnable() {
            @Override
            public void run() {
                startSmsReceiving();
            }
        });
    }

    private void onPasswordLoginClicked() {
       runWithCallback(new Runnable() {
            @Override
            public void run() {
                loginWithOtherAccount();
            }
        });
    }

    private void loginOrRegister() {
        // Stops early if either field is invalid; each getter has already put its own error on the
        // field.
        String number = getPhoneNumber();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        String verifyCode = getVerifyCode();
        if (TextUtils.isEmpty(verifyCode)) {
            return;
        }
        queryPhoneUserInBackground(number, verifyCode);
    }

    private void queryPhoneUserInBackground(final String phone, final String code) {
        runWithCallback(new Runnable() {
            @Override
            public void run() {
                queryPhoneUserInfo(phone, code);
            }
        });
    }

    private void queryPhoneUserInfo(final String phone, final String vcode) {
        // The three branches on user state each build params from the returned ticketToken; the
        // three error branches show a login-failed dialog.
        AccountLog.i("PhoneTicketLoginFragment", "start to query phone user info");
        final QueryPhoneUserParams params = new QueryPhoneUserParams.Builder()
                .phoneAndVerifyCode(phone, vcode).build();
        userApi.requestPhoneUserInfo(params, new UserApi.PhoneUserInfoCallback() {
            @Override
            public void onNotRegistered(RegisterUserInfo info) {
                // Unregistered or recycled numbers go to registration with the phone ticket token,
                // using the phone from the reply.
                trackEvent("not_registered_phone");
                AccountLog.i("PhoneTicketLoginFragment", "recycled phone or not registered phone, go to register");
                final PhoneTokenRegisterParams phoneTokenRegisterParams = new PhoneTokenRegisterParams.Builder()
                        .phoneTicketToken(phone, info.ticketToken).build();
                registerWithToken(info.phone, phoneTokenRegisterParams);
            }

            @Override
            public void onRegisteredNotRecycled(RegisterUserInfo info) {
                trackEvent("registered_not_recycled_phone");
                // A registered number that is not recycled logs straight in with the ticket token.
                AccountLog.i("PhoneTicketLoginFragment", "registered but recycled phone, go to login");
                final PhoneTicketLoginParams phoneTicketLoginParams = new PhoneTicketLoginParams.Builder()
                        .phoneAndTicketToken(phone, info.ticketToken).build();
                loginByPhoneTicket(phoneTicketLoginParams);
            }

            @Override
            public void onProbablyRecycled(RegisterUserInfo info) {
                // For a number that may be recycled, the user decides between logging in and
                // registering a new account.
                trackEvent("registered_possibly_recycled_phone");
                AccountLog.i("PhoneTicketLoginFragment", "probably recycled but registered phone");
                showRecycledAccountDialog(phone, info);
            }

            @Override
            public void onPhoneInvalid() {
                AccountLog.w("PhoneTicketLoginFragment", "queryPhoneUserInfo: phone invalid");
                showErrorDialog(R.string.passport_login_failed, ErrorDescription.ERROR_INVALID_PHONE_NUM.messageResId);
            }

            @Override
            public void onTicketInvalid() {
                AccountLog.w("PhoneTicketLoginFragment", "queryPhoneUserInfo: ticket invalid");
                showErrorDialog(R.string.passport_login_failed, ErrorDescription.ERROR_PHONE_TICKET.messageResId);
            }

            @Override
            public void onFailed(UserApi.ErrorType error, String errMsg) {
                AccountLog.w("PhoneTicketLoginFragment", "queryPhoneUserInfo:" + errMsg);
                // Maps the error type to a message resource through ErrorDescription.
                showErrorDialog(R.string.passport_login_failed, ErrorDescription.getMessageResId(error));
            }
        }, true);
    }

    @Override
    protected void logSkipClick() {
        super.logSkipClick();
        // Adds a provisioning tracking event on top of the base logging.
        trackEvent("provision_click_skip_login_btn");
    }

    @Override
    protected void logConfirmSkip() {
        super.logConfirmSkip();
        trackEvent("provision_click_confirm_skip_login_btn");
    }

    private void showRecycledAccountDialog(final String phone, final RegisterUserInfo info) {
        // Positive button logs in as the existing account with the ticket token; negative button
        // replaces this screen with ActivatorRegisterFragment, passing the phone, user info,
        // arguments and callback.
        showRecycleAccountDialog(phone, info, R.string.passport_login_recycle_account_yes,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        trackEvent("recycled_page_click_login_btn");
                        PhoneTicketLoginParams params = new PhoneTicketLoginParams.Builder()
                                .phoneAndTicketToken(phone, info.ticketToken).build();
                        loginByPhoneTicket(params);
                    }
                },
                R.string.passport_login_recycle_account_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        trackEvent("recycled_page_click_reg_btn");
                        ActivatorRegisterFragment activatorRegisterFragment = ActivatorRegisterFragment
                                .newInstance(phone, info, getArguments(), callback);
                        FragmentSwitcher.switchFragment(getActivity(), activatorRegisterFragment, false);
                    }
                });
    }

    @Override
    protected String getServiceIdForLog() {
        return "PhoneTicketLoginFragment";
    }

    /**
     * Empty: this screen never sends a captcha, so clicks on the captcha image do nothing.
     */
    @Override
    protected void onCaptchaImageClicked() {
    }
}
