// Stand-in for the maker's passport SDK (ui): the base of the password login fragments: the fields,
// their clicks, and the login itself through LoginBaseTask and the stand-in passport service.
package com.xiaomi.passport.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.PassportNavigator;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PasswordLoginParams;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.passport.R;
import com.xiaomi.passport.config.AppConfig;
import com.xiaomi.passport.config.LoginResult;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.utils.InputUtils;
import com.xiaomi.passport.v2.ui.BaseLoginFragment;
import com.xiaomi.passport.v2.ui.PhoneTicketLoginFragment;
import com.xiaomi.passport.widget.CaptchaView;

import java.io.IOException;

public abstract class BasePhoneLoginFragment extends BaseLoginFragment implements View.OnClickListener {
    protected TextView loginPromptText;
    protected PassportGroupEditText accountNameEditText;
    protected PassportGroupEditText passwordEditText;
    protected View phoneAccountNameArea;
    protected TextView phoneRegionIso;
    protected EditText phoneNumEditText;
    protected ImageView showPasswordImg;
    protected Button loginButton;
    protected TextView forgotPwdText;
    protected CaptchaView captchaView;
    protected Button entryToSmsLoginButton;
    protected TextView entryToQuickRegisterView;
    protected String captchaUrl;
    protected boolean showEntry = true;
    protected int loginType;
    private boolean showPassword;

    protected void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /** Shows the captcha for the URL, or hides it for null. */
    protected void setCaptchaUrl(String url) {
        captchaUrl = url;
        if (captchaView != null) {
            captchaView.setVisibility(url == null ? View.GONE : View.VISIBLE);
            if (url != null) {
                captchaView.load(url, null);
            }
        }
    }

    /** The sign-in title, not the base's register one. */
    @Override
    protected int getTitleResId() {
        return R.string.passport_login_title;
    }

    protected void initViews(View view) {
        bindPolicyText(loginPromptText, AppConfig.ConfigureId.LOGIN_PROMPT, true);
        initSkipButton(view);
    }

    /** The last signed-in region and phone; none are kept by the stand-in. */
    protected String getSavedAccount() {
        return null;
    }

    protected String getSavedPhone() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == showPasswordImg) {
            showPassword = !showPassword;
            InputUtils.setPasswordVisible(passwordEditText, showPasswordImg, showPassword, getResources(),
                    showSkipLogin);
        } else if (v == loginButton) {
            logEvent("click_login_btn");
            submitLogin();
        } else if (v == forgotPwdText) {
            PassportNavigator.startFindPassword(getActivity());
        } else if (v == entryToQuickRegisterView) {
            startRegister();
        } else if (v == entryToSmsLoginButton) {
            PhoneTicketLoginFragment fragment = PhoneTicketLoginFragment.newInstance(getArguments());
            fragment.setCallback(callback);
            FragmentSwitcher.switchFragment(getActivity(), fragment, false);
        }
    }

    /** Account name and password login. */
    protected void submitLogin() {
        String account = accountNameEditText.getText().toString();
        if (TextUtils.isEmpty(account)) {
            accountNameEditText.setError(getString(R.string.passport_error_empty_username));
            return;
        }
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.passport_error_empty_pwd));
            return;
        }
        String captchaCode = null;
        if (captchaView != null && captchaView.getVisibility() == View.VISIBLE) {
            captchaCode = captchaView.getCaptchaCode();
            if (TextUtils.isEmpty(captchaCode)) {
                return;
            }
        }
        loginByPassword(account, password, captchaCode, captchaView != null ? captchaView.getCaptchaIck() : null,
                serviceId);
    }

    protected void loginByPassword(final String account, final String password, final String captchaCode,
                                   final String captchaIck, final String sid) {
        new LoginBaseTask(getActivity(), account, sid) {
            @Override
            protected AccountInfo doLogin() throws IOException, InvalidUserNameException, InvalidCredentialException,
                    NeedCaptchaException, NeedVerificationException, NeedNotificationException {
                return AccountResultHelper.loginByPassword(new PasswordLoginParams.Builder().setUserId(account)
                        .setPassword(password).setCaptCode(captchaCode).setCaptIck(captchaIck).setServiceId(sid)
                        .build());
            }

            @Override
            protected void onLoginSuccess(LoginResult result) {
                onLoginResult(result);
            }
        }.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    private void onLoginResult(LoginResult result) {
        if (!isActivityAlive()) {
            return;
        }
        switch (result.code) {
            case -1:
                AccountResultHelper.saveAccountResult(getActivity(), result.accountInfo);
                notifyLoginSuccess(result.accountInfo, false);
                break;
            case 1:
                passwordEditText.setError(getString(R.string.passport_bad_authentication));
                break;
            case 5:
                setCaptchaUrl(result.detail);
                break;
            case 6:
            case 8:
                startVerification(result.userName, null, result.code == 8);
                break;
            case 7:
                showErrorDialog(R.string.passport_login_failed, R.string.passport_error_user_name);
                break;
            case 2:
            case 10:
                showErrorDialog(R.string.passport_login_failed, R.string.passport_error_network);
                break;
            case 9:
                showErrorDialog(R.string.passport_login_failed, R.string.passport_error_invalid_dev_id);
                break;
            default:
                showErrorDialog(R.string.passport_login_failed, R.string.passport_error_server);
                break;
        }
    }
}
