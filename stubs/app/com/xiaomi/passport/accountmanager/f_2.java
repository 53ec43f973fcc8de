// Stand-in for the maker's passport SDK (com.xiaomi.passport.accountmanager): the account manager,
// backed by android.accounts.AccountManager and accounts of type "com.xiaomi".
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.accountsdk.account.AccountClient;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.SecurityTokenBuilder;
import com.xiaomi.passport.servicetoken.ServiceTokenFuture;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class f_2 {
    private static final String TYPE = "com.xiaomi";
    private static f_2 instance;

    private final AccountManager accountManager;
    private boolean useLocal;

    private f_2(Context context) {
        accountManager = AccountManager.get(context.getApplicationContext());
    }

    public static synchronized f_2 a(Context context) {
        if (instance == null) {
            instance = new f_2(context);
        }
        return instance;
    }

    /** Whether the local (app-private) account store is in use rather than the system one. */
    public boolean b() {
        return useLocal;
    }

    /** Switches to the system account store. */
    public void d() {
        useLocal = false;
    }

    /** The signed-in account, or null. */
    public Account e() {
        Account[] accounts = a(TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public Account[] a(String type) {
        return accountManager.getAccountsByType(type);
    }

    /** Requests the service token of sid for the signed-in account. */
    public ServiceTokenFuture a(Context context, String sid) {
        return () -> {
            Account account = e();
            if (account == null) {
                return new ServiceTokenResult(null, null, ServiceTokenResult.b_2.ERROR_NO_ACCOUNT, null);
            }
            String token = accountManager.peekAuthToken(account, sid);
            if (token == null) {
                // As the account's authenticator does: sign in again with its pass token for a new one.
                try {
                    AccountInfo info = AccountClient.loginByPassToken(account.name, accountManager.getPassword(account), sid);
                    token = SecurityTokenBuilder.of(info.getServiceToken(), info.getSecurity()).encode();
                    accountManager.setAuthToken(account, sid, token);
                } catch (Exception ex) {
                    return new ServiceTokenResult(null, null, ServiceTokenResult.b_2.ERROR_UNKNOWN, null);
                }
            }
            return new ServiceTokenResult(token, accountManager.getUserData(account, "cUserId"),
                    ServiceTokenResult.b_2.ERROR_NONE, null);
        };
    }

    /** Invalidates the token in result, so the next request fetches a new one. */
    public void a(Context context, ServiceTokenResult result) {
        if (result != null && result.serviceToken != null) {
            accountManager.invalidateAuthToken(TYPE, result.serviceToken);
        }
    }

    /** Starts the SDK's sign-in screen for sid; its answer completes the returned future. */
    public AccountManagerFuture<Bundle> a(String type, String sid, String[] features, Bundle options,
                                          Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        LoginFuture future = new LoginFuture(callback, handler);
        Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN").setPackage(activity.getPackageName());
        if (options != null) intent.putExtras(options);
        intent.putExtra("service_id", sid);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, new AccountAuthenticatorResponse(future));
        activity.startActivity(intent);
        return future;
    }

    /** The add-account answer, handed back the way the system's account manager does. */
    private static class LoginFuture extends IAccountAuthenticatorResponse.Stub implements AccountManagerFuture<Bundle> {
        private final CountDownLatch done = new CountDownLatch(1);
        private final AccountManagerCallback<Bundle> callback;
        private final Handler handler;
        private Bundle result;
        private String error;

        LoginFuture(AccountManagerCallback<Bundle> callback, Handler handler) {
            this.callback = callback;
            this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }

        @Override
        public void onResult(Bundle value) {
            result = value;
            finish();
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            error = message;
            finish();
        }

        private void finish() {
            done.countDown();
            if (callback != null) handler.post(() -> callback.run(this));
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return done.getCount() == 0;
        }

        @Override
        public Bundle getResult() throws OperationCanceledException {
            return getResult(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException {
            try {
                done.await(timeout, unit);
            } catch (InterruptedException e) {
                throw new OperationCanceledException(e);
            }
            if (result == null) throw new OperationCanceledException(error);
            return result;
        }
    }

    /** Removes the signed-in account, if any. */
    public void a(AccountManagerCallback<Boolean> callback, Handler handler) {
        Account account = e();
        if (account != null) {
            accountManager.removeAccount(account, callback, handler);
        }
    }
}
