// Stand-in for the maker's passport SDK (v2.ui): the base of the newer sign-in fragments, with the
// SIM phone lookups, the login and register steps they share and their statistics. The passport
// service behind it is the stand-in AccountClient.
package com.xiaomi.passport.v2.ui;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.AccountClient;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.ActivatorPhoneInfo;
import com.xiaomi.accountsdk.account.data.PhoneTicketLoginParams;
import com.xiaomi.accountsdk.account.data.PhoneTicketRegParams;
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.data.h;
import com.xiaomi.passport.R;
import com.xiaomi.passport.aidl.UserApi;
import com.xiaomi.passport.ui.InputRegisterPasswordFragment;
import com.xiaomi.passport.ui.PhonePasswordLoginFragment;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.ErrorReporter;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.v2.helper.ActivatorPhoneLoader;
import com.xiaomi.passport.v2.helper.PhoneUserLoader;

import java.io.IOException;

public abstract class BaseLoginFragment extends com.xiaomi.passport.ui.BaseLoginFragment {
    protected final UserApi userApi = new UserApi();
    protected final ActivatorPhoneLoader activatorPhoneLoader = new ActivatorPhoneLoader();
    protected final PhoneUserLoader phoneUserLoader = new PhoneUserLoader(userApi);
    private TextView noticeView;

    protected void logEvent(String event) {
        ErrorReporter.logBasic(event, showSkipLogin, appPackageName);
    }

    protected void logEvent(String event, String page) {
        ErrorReporter.logBasic(page + "_" + event, showSkipLogin, appPackageName);
    }

    protected void logEvent(String event, int phoneCount) {
        ErrorReporter.logBasic(event + "_" + phoneCount, showSkipLogin, appPackageName);
    }

    protected void logEvent(String event, int phoneCount, int index) {
        ErrorReporter.logBasic(event + "_" + phoneCount + "_" + index, showSkipLogin, appPackageName);
    }

    protected void logLoginClick(String event, int phoneCount, int index) {
        logEvent(event, phoneCount, index);
    }

    /** Whether the SIM slots must be told of a phone used for login; only on the maker's OS. */
    protected boolean isMiuiSimCheck() {
        return false;
    }

    protected void initBaseViews(android.view.View contentView) {
        initSkipButton(contentView);
    }

    /** The stand-in service serves no avatars: the layout's picture stays. */
    protected void loadAvatar(ImageView icon, String avatarAddress, Resources resources) {
    }

    protected void showErrorMessage(int titleResId, int errorCode) {
        showErrorDialog(titleResId, R.string.passport_error_unknown);
    }

    /** The SIM path ended without a login: on to the password login, or the flow is cancelled. */
    protected void finishLogin(boolean toPasswordLogin) {
        if (!isActivityAlive()) {
            return;
        }
        if (toPasswordLogin) {
            PhonePasswordLoginFragment fragment = new PhonePasswordLoginFragment();
            fragment.setArguments(getArguments());
            fragment.setCallback(callback);
            FragmentSwitcher.switchFragment(getActivity(), fragment, true);
        } else {
            finishWithResult(android.app.Activity.RESULT_CANCELED);
        }
    }

    protected void finishLogin(boolean toPasswordLogin, boolean noSim) {
        finishLogin(toPasswordLogin);
    }

    protected void loginWithOtherAccount() {
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(getArguments());
        fragment.setCallback(callback);
        FragmentSwitcher.switchFragment(getActivity(), fragment, false);
    }

    /** The stand-in service has no SIM login. */
    protected void loginByActivatorPhone(ActivatorPhoneInfo phoneInfo) {
        showErrorDialog(R.string.passport_login_failed, R.string.passport_error_unknown);
    }

    protected void startRegister() {
        FragmentSwitcher.switchFragment(getActivity(), PhoneRegisterFragment.newInstance(getArguments(), callback),
                false);
    }

    protected void trackEvent(String event) {
        logEvent(event);
    }

    protected void reportClick(String event) {
        logClickEvent(event);
    }

    /** The notice view that shows when an SMS code was sent. */
    protected void bindNoticeView(TextView noticeView) {
        this.noticeView = noticeView;
    }

    /** Sends an SMS code to a SIM's phone number. */
    protected void runWithCallback(final h params, final TextView noticeView) {
        requestPhoneTicket(new PhoneTicketRegParams.Builder().phone(params.activatorPhoneInfo.phone)
                .serviceId(params.serviceId).build(), null, new Runnable() {
            @Override
            public void run() {
                if (noticeView != null) {
                    noticeView.setText(R.string.passport_vcode_sent);
                }
            }
        });
    }

    /** Sends an SMS code to the phone number; onSent runs on the main thread once it went out. */
    protected void requestPhoneTicket(final PhoneTicketRegParams params, String captchaCode, final Runnable onSent) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    AccountClient.sendPhoneTicket(params.phone);
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean sent) {
                if (!isActivityAlive()) {
                    return;
                }
                if (sent) {
                    onSent.run();
                } else {
                    showErrorDialog(R.string.passport_login_failed, R.string.passport_error_network);
                }
            }
        }.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    /** Signs in by a phone number and its ticket, or its SMS code when there is no ticket yet. */
    protected void loginByPhoneTicket(final PhoneTicketLoginParams params) {
        new AsyncTask<Void, Void, AccountInfo>() {
            @Override
            protected AccountInfo doInBackground(Void... voids) {
                try {
                    String ticket = params.ticketToken != null ? params.ticketToken
                            : AccountClient.checkPhoneTicket(params.phone, params.verifyCode);
                    return ticket == null ? null : AccountClient.loginByPhoneTicket(params.phone, ticket, serviceId);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AccountInfo info) {
                if (!isActivityAlive()) {
                    return;
                }
                if (info == null) {
                    showErrorDialog(R.string.passport_login_failed, R.string.passport_wrong_vcode);
                    return;
                }
                AccountResultHelper.saveAccountResult(getActivity(), info);
                notifyLoginSuccess(info, false);
            }
        }.executeOnExecutor(BackgroundExecutor.getExecutor());
    }

    /** Registers a phone by its ticket token; without a password the password page comes first. */
    protected void registerWithToken(final String phone, final PhoneTokenRegisterParams params) {
        if (params.password == null) {
            FragmentSwitcher.switchFragment(getActivity(),
                    InputRegisterPasswordFragment.newInstance(phone, params, getArguments(), callback), false);
            return;
        }
        new AsyncTask<Void, Void, AccountInfo>() {
            @Override
            protected AccountInfo doInBackground(Void... voids) {
                try {
                    return AccountClient.registerByPhone(phone, params.password, serviceId);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AccountInfo info) {
                if (!isActivityAlive()) {
                    return;
                }
                if (info == null) {
                    showErrorDialog(R.string.passport_reg_failed, R.string.passport_error_unknown);
                    return;
                }
                AccountResultHelper.saveAccountResult(getActivity(), info);
                notifyLoginSuccess(info, false);
            }
        }.executeOnExecutor(BackgroundExecutor.getExecutor());
    }
}
