// Stand-in for the maker's passport SDK (utils): the passport API calls of the screens and the
// result they hand back. Accounts are kept in android.accounts.AccountManager under type
// "com.xiaomi"; sign-in goes to the stand-in service AccountClient.
package com.xiaomi.passport.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.xiaomi.accountsdk.account.AccountClient;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.MetaLoginData;
import com.xiaomi.accountsdk.account.data.PasswordLoginParams;
import com.xiaomi.accountsdk.account.data.SecurityTokenBuilder;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;

import java.io.IOException;

public final class AccountResultHelper {
    public static final String ACCOUNT_TYPE = "com.xiaomi";

    private AccountResultHelper() {
    }

    /** The result for the account manager: the account name and token when the code is RESULT_OK. */
    public static Bundle createResultBundle(int code, String accountName, String authToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_code", code);
        if (code == -1 && accountName != null) {
            bundle.putString(AccountManager.KEY_ACCOUNT_NAME, accountName);
            bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, ACCOUNT_TYPE);
            bundle.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        }
        return bundle;
    }

    /** The signed-in account, or null. */
    public static Account findAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public static AccountInfo loginByPassword(PasswordLoginParams params)
            throws IOException, InvalidUserNameException, InvalidCredentialException, NeedCaptchaException,
            NeedVerificationException, NeedNotificationException {
        return AccountClient.loginByPassword(params);
    }

    public static AccountInfo loginByPassToken(String userId, String passToken, String serviceId)
            throws IOException, InvalidCredentialException, NeedNotificationException {
        return AccountClient.loginByPassToken(userId, passToken, serviceId);
    }

    /** The stand-in service never asks for a second step, so no step-2 code is right. */
    public static AccountInfo loginByStep2(String userId, String step2code, MetaLoginData metaLoginData,
                                           boolean trust, String step1Token, String serviceId)
            throws IOException, NeedVerificationException {
        throw new NeedVerificationException(metaLoginData, null);
    }

    /** The STS address of the account, through a login by its pass token. */
    public static AccountInfo loginForStsUrl(String userId, String passToken, String serviceId)
            throws IOException, InvalidCredentialException {
        return AccountClient.loginByPassToken(userId, passToken, serviceId);
    }

    /** An account handed over by another app: kept like one signed in here. */
    public static void handleAccountInfo(Context context, AccountInfo info) {
        saveAccountResult(context, info);
    }

    /** Adds the signed-in account to the account manager, its pass token as the password, with its service token. */
    public static void saveAccountResult(Context context, AccountInfo info) {
        AccountManager am = AccountManager.get(context);
        Account account = new Account(info.getUserId(), ACCOUNT_TYPE);
        if (!am.addAccountExplicitly(account, info.getPassToken(), null)) {
            am.setPassword(account, info.getPassToken());
        }
        am.setUserData(account, "cUserId", info.getUserId());
        am.setAuthToken(account, info.serviceId,
                SecurityTokenBuilder.of(info.getServiceToken(), info.getSecurity()).encode());
    }

    /** After a password reset: keeps the account with its new password. */
    public static void saveAccountResult(Context context, String userId, String password, String packageName,
                                         String ticketToken) {
        AccountManager am = AccountManager.get(context);
        Account account = new Account(userId, ACCOUNT_TYPE);
        if (!am.addAccountExplicitly(account, password, null)) {
            am.setPassword(account, password);
        }
    }

    public static void saveAvatarAddress(Context context, String userId, String avatarAddress) {
        Account account = findAccount(context);
        if (account != null && account.name.equals(userId)) {
            AccountManager.get(context).setUserData(account, "avatarAddress", avatarAddress);
        }
    }

    /** The remote texts of the screens; the stand-in service has none, so the defaults stay. */
    public static void downloadAppConfig() throws IOException {
    }
}
