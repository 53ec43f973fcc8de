/*
 * Finds the device's activator phone or phones, asks the server what register status each has, and
 * then switches to a login screen or a register screen, or finishes the login flow. onCreateView
 * starts requestActivatorPhone, and the loader reports one phone, two phones or failure; each
 * phone count has its own query path. The statuses that come back are routed by handleSinglePhone,
 * handleDualPhones or the single-phone callbacks into navigateToLogin, navigateToRegister or
 * chooseSimCard. The firstQueryAttempt flag is shared by both query paths and allows at most one
 * fresh fetch of the activator phone after a failed query or an expired token.
 */
package com.xiaomi.passport.v2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.ActivatorPhoneInfo;
import com.xiaomi.accountsdk.account.data.QueryPhoneInfoParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.R;
import com.xiaomi.passport.aidl.UserApi;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.v2.helper.ActivatorPhoneLoader;
import com.xiaomi.passport.v2.helper.PhoneUserLoader;

import java.util.List;

public class GetActivatorPhoneFragment extends BaseLoginFragment {
    /**
     * Null until the view is inflated; showNotice checks it, so a callback arriving without a view
     * changes no text.
     */
    private TextView loadingNoticeView;
    /**
     * Cleared after the first retry, so a second failed query or expired token ends the flow
     * through finishLogin instead of fetching again.
     */
    private boolean firstQueryAttempt = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passport_getting_activator_phone, container, false);
        loadingNoticeView = (TextView) view.findViewById(R.id.loading_notice);
        // The first fetch passes true for shouldSuicide; retries after a failed query pass false.
        requestActivatorPhone(true);
        return view;
    }

    private void showNotice(int resId) {
        if (loadingNoticeView != null) {
            loadingNoticeView.setText(resId);
        }
    }

    private void requestActivatorPhone(final boolean shouldSuicide) {
        // Each fetch resets the notice text, so a retry shows the getting-phone message again
        // before the next query.
        showNotice(R.string.passport_getting_activator_phone);

        logEvent("get_activator_phone", 0);

        activatorPhoneLoader.loadActivatorPhone(new ActivatorPhoneLoader.Callback() {
            @Override
            public void onSuccess(ActivatorPhoneInfo phoneInfo) {
                logEvent("success_to_get_activator_phone", 1);
                showNotice(R.string.passport_querying_phone_info);
                queryPhoneUser(phoneInfo);
            }

            @Override
            public void onDualSuccess(ActivatorPhoneInfo primary, ActivatorPhoneInfo secondary) {
                logEvent("success_to_get_activator_phone", 2);
                showNotice(R.string.passport_querying_phone_info);
                queryDualPhoneUsers(primary, secondary);
            }

            @Override
            public void onFailure() {
                AccountLog.warn("GetActivatorPhoneFragment", "failed to get activate phone or no sim card");
                logEvent("no_activator_phone", 0);
                // No activator phone ends the flow with the two-argument finishLogin, unlike the
                // query failures below, which use the one-argument form.
                finishLogin(true, true);
            }
        }, shouldSuicide);
    }

    private void queryDualPhoneUsers(final ActivatorPhoneInfo primary, final ActivatorPhoneInfo secondary) {
        logEvent("query_phone_info", 2);
        // One query params object is built per SIM. The result list is then read as primary at
        // index 0 and secondary at index 1.
        final QueryPhoneInfoParams params_1 = new QueryPhoneInfoParams.Builder().activatorPhoneInfo(primary).build();
        final QueryPhoneInfoParams params2 = new QueryPhoneInfoParams.Builder().activatorPhoneInfo(secondary).build();
        phoneUserLoader.query(params_1, params2, new PhoneUserLoader.Callback() {
            @Override
            public void onSuccess(List<RegisterUserInfo> registerUserInfoList) {
                // Results arrive through callbacks, so each one first checks that the activity is
                // still alive before touching the UI or switching fragments.
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                int size = registerUserInfoList.size();
                RegisterUserInfo primaryUser = registerUserInfoList.get(0);
                // A one-element list is treated as a single phone paired with the primary SIM
                // info; a two-element list goes to dual routing.
                if (size == 1) {
                    handleSinglePhone(primaryUser, primary);
                } else if (size == 2) {
                    RegisterUserInfo secondaryUser = registerUserInfoList.get(1);
                    handleDualPhones(primaryUser, secondaryUser, primary, secondary);
                }
            }

            @Override
            public void onFailure() {
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                // Only a failed dual query retries; onError shows the error code and finishes at
                // once.
                if (firstQueryAttempt) {
                    requestActivatorPhone(false);
                    firstQueryAttempt = false;
                } else {
                    logEvent("failed_to_query_phone_info", 2);
                    finishLogin(true);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                showErrorMessage(R.string.passport_login_failed, errorCode);
                logEvent("failed_to_query_phone_info", 2);
                finishLogin(true);
            }
        }, false);
    }

    private void handleSinglePhone(final RegisterUserInfo user, final ActivatorPhoneInfo simInfo) {
        // The slot id is used only in the log messages.
        int index = simInfo.slotId;
        // A not-registered phone goes to registration and a registered-not-recycled phone goes to
        // login. Any other status goes to chooseSimCard, which finishes the flow.
        if (user.status == RegisterUserInfo.RegisterStatus.STATUS_NOT_REGISTERED) {
            AccountLog.info("GetActivatorPhoneFragment", "phone, go to register" + index);
            goToRegister(user, simInfo);
        } else if (user.status == RegisterUserInfo.RegisterStatus.STATUS_REGISTERED_NOT_RECYCLED) {
            AccountLog.info("GetActivatorPhoneFragment", "phone, go to login" + index);
            goToLogin(user, simInfo);
        } else {
            AccountLog.info("GetActivatorPhoneFragment", "phone, choose" + index);
            chooseSimCard();
        }
    }

    private void handleDualPhones(RegisterUserInfo primaryUser, RegisterUserInfo secondaryUser,
                                  ActivatorPhoneInfo primaryInfo, ActivatorPhoneInfo secondaryInfo) {
        RegisterUserInfo.RegisterStatus primaryStatus = primaryUser.status;
        RegisterUserInfo.RegisterStatus secondaryStatus = secondaryUser.status;
        // When both statuses match, both phones go to the same dual screen, register or login. If
        // the shared status is neither, the flow finishes.
        if (primaryStatus == secondaryStatus) {
            if (primaryStatus == RegisterUserInfo.RegisterStatus.STATUS_NOT_REGISTERED) {
                logEvent("not_registered_phone", 2);
                logEvent("not_registered_phone", 2);
                AccountLog.info("GetActivatorPhoneFragment", "dual phone, go to register");
                navigateToRegister(primaryUser, primaryInfo, secondaryUser, secondaryInfo);
            } else if (primaryStatus == RegisterUserInfo.RegisterStatus.STATUS_REGISTERED_NOT_RECYCLED) {
                logEvent("registered_not_recycled_phone", 2);
                logEvent("registered_not_recycled_phone", 2);
                AccountLog.info("GetActivatorPhoneFragment", "dual phone, go to login");
                navigateToLogin(primaryUser, primaryInfo, secondaryUser, secondaryInfo);
            } else {
                logEvent("registered_possibly_recycled_phone", 2);
                logEvent("registered_possibly_recycled_phone", 2);
                AccountLog.info("GetActivatorPhoneFragment", "dual phone, choose");
                chooseSimCard();
            }
        } else {
            // Mixed statuses never lead to registration; a registered-not-recycled phone wins and
            // is offered alone. Example: primary not registered and secondary
            // registered-not-recycled opens login for the secondary only, while primary not
            // registered and secondary in any other status finishes via chooseSimCard.
            if (primaryStatus == RegisterUserInfo.RegisterStatus.STATUS_REGISTERED_NOT_RECYCLED) {
                logEvent("registered_not_recycled_phone", 2);
                goToLogin(primaryUser, primaryInfo);
                if (secondaryStatus == RegisterUserInfo.RegisterStatus.STATUS_USED_POSSIBLY_RECYCLED) {
                    logEvent("registered_possibly_recycled_phone", 2);
                } else {
                    logEvent("not_registered_phone", 2);
                }
            } else if (primaryStatus == RegisterUserInfo.RegisterStatus.STATUS_NOT_REGISTERED) {
                logEvent("not_registered_phone", 2);
                if (secondaryStatus == RegisterUserInfo.RegisterStatus.STATUS_REGISTERED_NOT_RECYCLED) {
                    logEvent("registered_not_recycled_phone", 2);
                    goToLogin(secondaryUser, secondaryInfo);
                } else {
                    logEvent("registered_possibly_recycled_phone", 2);
                    chooseSimCard();
                }
            } else {
                // Here the primary has some other status. A not-registered secondary finishes the
                // flow. Any other secondary status, which must differ from the primary's, leads to
                // login with the secondary alone.
                logEvent("registered_possibly_recycled_phone", 2);
                if (secondaryStatus == RegisterUserInfo.RegisterStatus.STATUS_NOT_REGISTERED) {
                    logEvent("not_registered_phone", 2);
                    chooseSimCard();
                } else {
                    logEvent("registered_not_recycled_phone", 2);
                    goToLogin(secondaryUser, secondaryInfo);
                }
            }
        }
    }

    private void queryPhoneUser(final ActivatorPhoneInfo activatorPhoneInfo) {
        AccountLog.info("GetActivatorPhoneFragment", "start to query activator phone user info");
        logEvent("query_phone_info", 1);
        QueryPhoneInfoParams params = new QueryPhoneInfoParams.Builder().activatorPhoneInfo(activatorPhoneInfo).build();
        // Unlike the dual path, the single query reports one callback per status. Most of them log
        // their event before checking that the activity is alive.
        phoneUserLoader.queryUser(params, new UserApi.PhoneUserCallback() {
            @Override
            public void onNotRegistered(RegisterUserInfo user) {
                AccountLog.info("GetActivatorPhoneFragment", "recycled phone or not registered phone, go to register");
                logEvent("not_registered_phone", 1);
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                goToRegister(user, activatorPhoneInfo);
            }

            @Override
            public void onRegisteredNotRecycled(RegisterUserInfo user) {
                AccountLog.info("GetActivatorPhoneFragment", "registered but recycled phone, go to login");
                logEvent("registered_not_recycled_phone", 1);
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                goToLogin(user, activatorPhoneInfo);
            }

            @Override
            public void onPossiblyRecycled(RegisterUserInfo user) {
                AccountLog.info("GetActivatorPhoneFragment", "probably recycled but registered phone");
                logEvent("registered_possibly_recycled_phone", 1);
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                chooseSimCard();
            }

            @Override
            public void onError() {
                AccountLog.error("GetActivatorPhoneFragment", "queryPhoneUserInfo: activator phone error");
                logEvent("failed_to_query_phone_info", 1);
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                finishLogin(true);
            }

            @Override
            public void onTokenExpired() {
                AccountLog.error("GetActivatorPhoneFragment", "queryPhoneUserInfo:token expired");
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                // fetch the activator phone again once before giving up
                if (firstQueryAttempt) {
                    // The retry restarts from the loader with shouldSuicide false. The query that
                    // follows takes whichever path the new phone count selects.
                    requestActivatorPhone(false);
                    firstQueryAttempt = false;
                } else {
                    logEvent("failed_to_query_phone_info", 1);
                    finishLogin(true);
                }
            }

            @Override
            public void onFailure(UserApi.ErrorType type, final String message) {
                AccountLog.error("GetActivatorPhoneFragment", "queryPhoneUserInfo:" + message);
                logEvent("failed_to_query_phone_info", 1);
                if (!isActivityAlive()) {
                    AccountLog.info("GetActivatorPhoneFragment", "attached activity is not alive");
                    return;
                }
                finishLogin(true);
            }
        }, false);
    }

    private void goToLogin(RegisterUserInfo user, ActivatorPhoneInfo simInfo) {
        // Null second values make the login fragment show a single phone, and the switch is logged
        // with a count of 1.
        navigateToLogin(user, simInfo, null, null);
    }

    private void navigateToLogin(RegisterUserInfo first, ActivatorPhoneInfo sim1, RegisterUserInfo second,
                                 ActivatorPhoneInfo sim2) {
        logEvent("switch_activator_phone_login_page", second != null ? 2 : 1);
        // When isMiuiSimCheck holds, each non-null SIM's slot is passed to updateSlot on a
        // background executor. The fragment switch below does not wait for it.
        if (isMiuiSimCheck()) {
            BackgroundExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if (sim1 != null) {
                        activatorPhoneLoader.updateSlot(sim1.slotId);
                    }
                    if (sim2 != null) {
                        activatorPhoneLoader.updateSlot(sim2.slotId);
                    }
                }
            });
        }
        // This fragment's arguments are passed on, so extras supplied by the original caller reach
        // the next screen.
        ActivatorPhoneLoginFragment fragment = ActivatorPhoneLoginFragment.newInstance(first, sim1, second, sim2,
                getArguments(), callback);
        FragmentSwitcher.switchFragment(getActivity(), fragment, true);
    }

    private void goToRegister(RegisterUserInfo user, ActivatorPhoneInfo simInfo) {
        // Passing nulls for the second phone makes ActivatorRegisterFragment pick its single-phone
        // layout.
        navigateToRegister(user, simInfo, null, null);
    }

    private void navigateToRegister(RegisterUserInfo first, ActivatorPhoneInfo sim1, RegisterUserInfo second,
                                    ActivatorPhoneInfo sim2) {
        logEvent("switch_activator_phone_reg_page", second != null ? 2 : 1);
        // ActivatorRegisterFragment.newInstance puts these arguments into a new bundle before
        // adding the phone data, so its key removals in onCreate leave this bundle untouched.
        ActivatorRegisterFragment fragment = ActivatorRegisterFragment.newInstance(first, sim1, second, sim2,
                getArguments(), callback);
        FragmentSwitcher.switchFragment(getActivity(), fragment, true);
    }

    private void chooseSimCard() {
        // No SIM choice screen is opened here; the flow simply ends with finishLogin(true).
        finishLogin(true);
    }

    @Override
    protected String getServiceIdForLog() {
        return "GetActivatorPhoneFragment";
    }
}
