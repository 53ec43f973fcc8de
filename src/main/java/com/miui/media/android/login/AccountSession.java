/*
 * Keeps the process-wide account session in static fields: the account user id, service token,
 * cUserId, the cookie built from them, and the cached User. init() runs on the RxJava io
 * scheduler, reads the device account and a service token for "auto-miui", and persists them
 * through PrefsHelper. It then has loadUser restore the User from the "session" preferences, and
 * checkUserInfo refreshes it from UserApi, posting ClearEvent on success. login() requests an
 * account through accountManager and reruns init(); logout() wipes every stored value and posts
 * RefreshEvent. Being logged in requires a persisted flag, a present account, a non-empty userId
 * and a loaded User.
 */
package com.miui.media.android.login;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.miui.media.android.core.App;
import com.miui.media.android.core.entity.User;
import com.miui.media.android.core.entity.UserScoreModel;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.model.EventTypes.ClearEvent;
import com.miui.media.android.core.event.model.EventTypes.RefreshEvent;
import com.miui.media.android.core.log.Logger;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.network.exception.ApiException;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.PrefsHelper;
import com.xiaomi.accountsdk.account.a.c_2;
import com.xiaomi.accountsdk.d.d_2;
import com.xiaomi.accountsdk.d.m;
import com.xiaomi.passport.config.e_2;
import com.xiaomi.passport.accountmanager.f_2;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AccountSession {

    private static final String TAG = "a";
    private static User user;

    /**
     * Starts as "" rather than null, but loginWithAccount can assign null if the result bundle
     * lacks an account name.
     */
    private static String userId = "";
    private static String cookie = "";


    /**
     * The same instance is used by saveUserJson and loadUser, so dates round-trip in one pattern.
     */
    private static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    //全局缓存string类型的serviceToken
    private static String serviceToken;
    private static String cUserId;
    /**
     * Holds the last token result; updateServiceToken hands it back to accountManager before
     * asking for a new one.
     */
    private static ServiceTokenResult serviceTokenResult;

    /**
     * Stores the result of the last checkLogin call; nothing else in this class reads it.
     */
    private static boolean loggedIn;
    /**
     * Created when the class loads; the null checks further down recreate it only if it is ever
     * null.
     */
    private static f_2 accountManager = f_2.a(App.getContext());

    /**
     * Suppresses the "登录成功" toast on the first successful user-info fetch after process start.
     * Later fetches, such as the one after login(), show it.
     */
    private static boolean firstLogin = true;

    public static void init() {
        // Everything below runs on an io thread and init() returns immediately, so the fields are
        // not yet set when a caller continues.
        Schedulers.io().scheduleDirect(() -> {
            Log.d(TAG, "init: start");
            if (accountManager == null) {
                accountManager = f_2.a(App.getContext());
            }

            if (accountManager.b()) {
                accountManager.d();
            }
            // Prefers the Account from accountManager.e(). Otherwise it falls back to the first
            // "com.xiaomi" account name, and keeps the previous userId when there is none.
            Account xiaomiAccount = accountManager.e();
            if (xiaomiAccount != null) {
                Log.d(TAG, "xiaomiAccount!=null  " + xiaomiAccount.toString());
                userId = xiaomiAccount.name;
            } else {
                //获取手机账号ID
                if (!TextUtils.isEmpty(getSystemAccountId())) {
                    userId = getSystemAccountId();
                }

                Log.d(TAG, "getSystemAccountId  userId:   " + getSystemAccountId());
            }

            serviceTokenResult = accountManager.a(App.getContext(), "auto-miui").a();

            Log.d(TAG, "miAccountManager  mServiceTokenResult:" + serviceTokenResult);
            // Reset before buildCookie because its later branches append to the current value.
            // With no token result, the stored cookie ends up empty.
            cookie = "";
            if (serviceTokenResult != null) {
                Log.d(TAG, "miAccountManager mServiceTokenResult != null");
                serviceToken = serviceTokenResult.serviceToken;
                cUserId = serviceTokenResult.cUserId;
                buildCookie();
                Log.d(TAG, "miAccountManager cookie updated");
                // When the result carries a user-interaction intent, it is launched from the
                // application context, which requires FLAG_ACTIVITY_NEW_TASK.
                if (serviceTokenResult.errorCode.equals(ServiceTokenResult.b_2.ERROR_USER_INTERACTION_NEEDED) && serviceTokenResult.intent != null) {
                    Intent intent = serviceTokenResult.intent;
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(intent);
                }
            }

            // The token and cUserId are persisted even when null. userId is saved only when
            // non-empty, so a known id is never blanked.
            PrefsHelper.saveCookie(App.getContext(), cookie);
            PrefsHelper.saveServiceToken(App.getContext(), serviceToken);
            PrefsHelper.saveCUserId(App.getContext(), cUserId);
            if (!TextUtils.isEmpty(userId)) {
                PrefsHelper.saveUserId(App.getContext(), userId);
            }


            // loadUser restores the cached User and starts checkUserInfo, which is what eventually
            // posts ClearEvent.
            loadUser(App.getContext());

            // checkLogin only refreshes the loggedIn field here; its return value is discarded.
            if (DeviceInfo.isXiaomi()) {
                checkLogin();
            }
        });
    }

    /**
     * Puts userId first. With token "T", cUserId "C" and userId "U", the cookie is
     * "userId=U;serviceToken=T;cUserId=C;". A non-empty token replaces the old cookie; otherwise
     * the cUserId and userId parts are added to whatever cookie already holds.
     */
    private static void buildCookie() {
        if (!TextUtils.isEmpty(serviceToken)) {
            cookie = TextUtils.concat("serviceToken=", serviceToken, ";").toString();
        }
        if (!TextUtils.isEmpty(cUserId)) {
            cookie = TextUtils.concat(cookie, "cUserId=", cUserId, ";").toString();
        }
        //放首位
        if (!TextUtils.isEmpty(userId)) {
            cookie = TextUtils.concat("userId=", userId, ";", cookie).toString();
        }
    }

    //获取系统中第一个小米账号的名称
    public static String getSystemAccountId() {
        // Returns null, not "", when no account of that type exists. init may call this up to
        // three times in one run.
        accountManager.d();
        Account[] accounts = accountManager.a("com.xiaomi");
        return accounts.length > 0 ? accounts[0].name : null;
    }

    //检查Islogin
    public static boolean isLogin() {
        // Reads only the persisted flag written by setLoginState; it checks neither the account
        // nor the User.
        boolean loginState = PrefsHelper.getLoginState(App.getContext());
        Log.d(TAG, "islogin:" + loginState);
        return loginState;
    }

    private static void setLoginState(boolean state) {
        PrefsHelper.setLoginState(App.getContext(), state);
    }

    //检查修改当前登录状态
    public static boolean checkLogin() {
        if (accountManager == null) {
            accountManager = f_2.a(App.getContext());
        }
        // All three conditions must hold: an Account from accountManager.e(), a non-empty userId,
        // and the persisted flag. If either of the first two fails, the result is false without
        // reading preferences.
        if (accountManager.e() == null) {
            loggedIn = false;
        } else if (TextUtils.isEmpty(userId)) {
            loggedIn = false;
        } else {
            loggedIn = isLogin();
        }
        return loggedIn;
    }

    /**
     * refresh servicetoken only
     */
    public synchronized static void refreshServiceToken() {
        // The lock covers only the scheduling. The work runs later in updateServiceToken, whose
        // own lock serialises overlapping refreshes.
        Schedulers.io().scheduleDirect(AccountSession::updateServiceToken);
    }

    public synchronized static void refreshAuthToken() {
        Schedulers.io().scheduleDirect(() -> {
            e_2 xiaomiPassportAPI = e_2.a(App.getContext(), "passportapi");
            if (xiaomiPassportAPI != null) {
                xiaomiPassportAPI.a(App.getContext());
                Log.d(TAG, "refreshAuthToken");
            }
        });
    }

    /**
     * Runs on the calling thread. If no result is cached, one is fetched first; it is then passed
     * back through accountManager.a(context, result), and a fresh result is requested. Fields and
     * prefs change only when the new token is non-empty, so a failed refresh keeps the old token
     * and cookie. cUserId is not updated here, so the rebuilt cookie keeps the previous value.
     */
    public synchronized static void updateServiceToken() {
        if (serviceTokenResult == null) {
            serviceTokenResult = accountManager.a(App.getContext(), "auto-miui").a();
        }
        accountManager.a(App.getContext(), serviceTokenResult);
        serviceTokenResult = accountManager.a(App.getContext(), "auto-miui").a();
        if (serviceTokenResult != null && !TextUtils.isEmpty(serviceTokenResult.serviceToken)) {
            serviceToken = serviceTokenResult.serviceToken;
            PrefsHelper.saveServiceToken(App.getContext(), serviceToken);
            buildCookie();
            PrefsHelper.saveCookie(App.getContext(), cookie);
        }
    }

    public static String getUserId() {
        // Never returns null, even though loginWithAccount can store a null account name.
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    /**
     * 判断用户是否登录
     */
    public synchronized static boolean isUserLoggedIn() {
        // Also needs a loaded User, so right after login this stays false until loadUser or
        // checkUserInfo sets one.
        return checkLogin() && user != null;
    }

    public static boolean isLoggedIn() {
        return isUserLoggedIn();
    }

    /**
     * Whether a nickname was saved on the device, which UserFragment shows before the account's.
     */
    public static boolean hasLocalNickname() {
        return !TextUtils.isEmpty(PrefsHelper.getNickname(App.getContext()));
    }

    public static String getOpenId() {
        return getUserId();
    }


    /**
     * 调用登录接口
     *
     * @param context  Activity
     * @param runnable 登录成功后的回调
     */
    public static void login(Activity context, Action runnable) {
        // The prompt appears only when DeviceInfo.isXiaomi() holds, the user is not logged in, and
        // a userId is already known. Confirming runs loginWithAccount; cancelling means runnable
        // never runs.
        if (DeviceInfo.isXiaomi() && !AccountSession.isUserLoggedIn() && !TextUtils.isEmpty(userId)) {
            new LoginPromptDialog().showLoginDialog(context, userId, () -> {
                loginWithAccount(context, runnable);
            });
            return;
        }
        loginWithAccount(context, runnable);
    }

    private static void loginWithAccount(Activity context, Action runnable) {
        if (accountManager == null) {
            accountManager = f_2.a(App.getContext());
        }

        accountManager.a("com.xiaomi", "auto-miui", null, null, context, new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> result) {
                try {
                    // "authAccount" is the bundle key AccountManager uses for the account name.
                    // The chained assignment also replaces userId, but only after getResult
                    // succeeds.
                    String accountName = userId = result.getResult().getString("authAccount");
                    Log.d(TAG, "accountName:  " + accountName);
                    // The flag is set before init() is scheduled, so the checkLogin inside it sees
                    // the new state.
                    setLoginState(true);

                    Log.d(TAG, "result");
                    // The subscription exists before init() starts, so its ClearEvent cannot be
                    // missed. take(1) runs runnable once on the main thread and then ends the
                    // subscription. If checkUserInfo fails or returns a code other than "0000",
                    // this login posts no ClearEvent and runnable waits for a later one.
                    if (null != runnable) {
                        // init() posts ClearEvent once it has loaded the user
                        EventBus.getInstance().getObservable().ofType(ClearEvent.class).take(1)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
                            try {
                                runnable.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                    init();
                } catch (OperationCanceledException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (AuthenticatorException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    public static String uploadAvatar(Bitmap bmp){
        // Runs synchronously on the caller's thread. It returns null when the user is not logged
        // in or on any listed exception. Only com.xiaomi.accountsdk.d.b_2 also schedules
        // refreshAuthToken.
        if (!isUserLoggedIn()){
            return null;
        }
        e_2 xiaomiPassportAPI = e_2.a(App.getContext(), "passportapi");
        try {
           return com.xiaomi.accountsdk.account.g.a(xiaomiPassportAPI,bmp);
        } catch (m e) {
            e.printStackTrace();
        } catch (d_2 e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.xiaomi.accountsdk.d.b_2 e) {
            e.printStackTrace();
            refreshAuthToken();
        } catch (com.xiaomi.accountsdk.d.a_2 e) {
            e.printStackTrace();
        } catch (c_2 e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 注销登录、退出登录
     */
    public static void logout() {
        // Only the accountManager call is deferred to an io thread. Everything after it runs on
        // the caller's thread, so RefreshEvent subscribers already see the cleared state.
        Schedulers.io().scheduleDirect(() -> {
            if (accountManager != null) {
                try {
                    accountManager.a((AccountManagerCallback) null, (Handler) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        PrefsHelper.saveCookie(App.getContext(), "");
        PrefsHelper.saveServiceToken(App.getContext(), "");
        PrefsHelper.saveCUserId(App.getContext(), "");
        PrefsHelper.saveUserId(App.getContext(), "");
        setLoginState(false);
        // clearSession wipes the whole "session" file, including the saved User JSON.
        clearSession();
        user = null;
        userId = cookie = "";
        serviceToken = cUserId = null;
        serviceTokenResult = null;
        EventBus.getInstance().post(new RefreshEvent());
    }

    public synchronized static boolean isUserEmpty() {
        return user == null;
    }

    public synchronized static User getUser() {
        return user;
    }

    private static void saveUserJson(String data) {
        SharedPreferences preferences = App.getContext().getSharedPreferences("session", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("usr", data);
        // apply() writes in the background, so the value may not be on disk yet when this returns.
        editor.apply();
    }

    /**
     * async only decides whether to persist. true writes the User as JSON, or clears the "session"
     * file when the User is null; false changes memory alone.
     */
    public synchronized static void setUser(User usr, boolean async) {
        AccountSession.user = usr;
        if (async) {
            if (usr == null) {
                clearSession();
            } else {
                saveUserJson(gson.toJson(user));
            }
        }
    }

    public static void clearSession() {
        App.getContext().getSharedPreferences("session", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    public synchronized static User loadUser(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        String usrStr = preferences.getString("usr", null);
        User usr = null;
        // Missing or unparsable JSON leaves usr null. user is overwritten either way, so a corrupt
        // entry clears the in-memory User.
        if (!TextUtils.isEmpty(usrStr)) {
            Type type = new TypeToken<User>() {
            }.getType();
            try {
                usr = gson.fromJson(usrStr, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AccountSession.user = usr;
        // checkUserInfo starts its requests asynchronously, so the value returned is the cached
        // User, not the refreshed one.
        checkUserInfo();
        return usr;
    }

    private synchronized static void checkUserInfo() {
        Log.d(TAG, "checkUserInfo");
        // Without a userId nothing is requested, and so no ClearEvent is posted.
        if (TextUtils.isEmpty(userId)) {
            Logger.log(TAG, "checkUserInfo userId:  null");
            return;
        }
        // cache() lets the rewards chain and the user-info chain below share one login response
        // instead of calling login() twice.
        Observable<ApiResponse<UserScoreModel>> login = RetrofitClient.createService(UserApi.class).login()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).cache();

        login.map((Function<ApiResponse<UserScoreModel>, Object>) t -> t.getData())
                .flatMap((Object o) -> {
                    // With no serial ids, "" is emitted and getRewards is skipped. Otherwise only
                    // the first id is sent; either way the result is ignored.
                    if (o == null || ((UserScoreModel) o).getSerialIds() == null || ((UserScoreModel) o).getSerialIds().isEmpty()) {
                        return Observable.just("");
                    }
                    return RetrofitClient.createService(UserApi.class).getRewards(((UserScoreModel) o).getSerialIds().get(0) + "");
                }).subscribe(s -> {

        }, e -> {
            e.printStackTrace();
        });

        //获取用户信息
        login.flatMap((Function<ApiResponse<UserScoreModel>, ObservableSource<ApiResponse<User>>>) response -> {
            return RetrofitClient.createService(UserApi.class).getUserInfo();
        }).doOnError((Consumer<Throwable>) e -> {
            //serviceToken失效重新获取
            if (e instanceof ApiException) {
                ApiException error = (ApiException) e;
                // Only codes "0001" and "401" post RefreshEvent. Whatever the error,
                // refreshServiceToken still runs next.
                if (error.getCode().equals("0001") || error.getCode().equals("401")) {
                    EventBus.getInstance().post(new RefreshEvent());
                }
            }
            refreshServiceToken();
        }).subscribe(response -> {
            if (null == response) {
                return;
            }
            // Only "0000" counts as success; any other code triggers a full logout().
            if (response.getCode().equals("0000")) {
                User u = (User) response.getData();
                // uId is overwritten with the local account id before the User is persisted.
                u.setuId(userId);
                setUser(u, true);
                if (AccountSession.isUserLoggedIn() && !firstLogin) {
                    // The chain observes on io, so the Toast is posted to the main thread.
                    AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                        Toast.makeText(App.getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                    });
                }
                firstLogin = false;
                // Posted on every success. This also releases the callback that loginWithAccount
                // registered.
                EventBus.getInstance().post(new ClearEvent());

            } else {
                logout();
            }
        }, Throwable::printStackTrace);
    }
}
