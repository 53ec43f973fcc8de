package com.xiaomi.passport.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.xiaomi.passport.R;

import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.core.router.service.ServiceTokenRefreshDelegate;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.activity.MainActivity;
import com.miui.media.auto.android.activity.MainActivityTest;
import com.miui.media.auto.android.host.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen with the demo account of res/raw/passport_demo.properties. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit 4 creates a new instance for every test, so every test gets its own server.
     */
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the screen by the implicit login action, limited to this app's package. The assert
     * fails first if no activity in the manifest answers that action.
     */
    private ActivityController<LoginActivity> open() {
        Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** Signs in on the shown sign-in screen, as the user types and taps. */
    public static void signIn(Activity activity, String phone, String password) throws InterruptedException {
        // Runs pending main-looper work so the screen's startup is finished before the widgets are
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) activity.findViewById(R.id.license)).setChecked(true);
        ((EditText) activity.findViewById(R.id.input_phone_num)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_account_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // the login task runs on a background thread and answers on the main looper
        for (int i = 0; i < 100 && !activity.isFinishing()
                && ((EditText) activity.findViewById(R.id.et_account_password)).getError() == null; i++) {
            // Polls for at most 100 rounds of 20 ms, about 2 s. It stops as soon as the screen
            // finishes (success) or the password field shows an error (failure). Each round idles
            // the main looper so the task's answer gets delivered.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void demoAccountSignsInFromTheAppAndTheActionRuns() throws Exception {
        // A real MainActivity serves as the context that AccountSession.login starts the login
        // screen from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] ran = {false};
        // The action records whether the session counts as logged in at the moment it runs; a
        // one-slot array is used because a lambda cannot assign a local.
        AccountSession.login(main, () -> ran[0] = AccountSession.isUserLoggedIn()); // runs once the user is loaded
        // The login screen is started by its action and recorded on MainActivity's shadow, so the
        // test builds it by hand from that Intent.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN", login.getAction());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // These are the phone and password of the demo account.
        signIn(activity, "13800138000", "demo1234");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.xiaomi");
        assertEquals(1, accounts.length);
        // The device account is named by the user id the passport returned, not by the phone
        // number that was typed.
        assertEquals("10001", accounts[0].name);
        // The action and the user load finish later, so they are awaited rather than checked at
        // once.
        assertTrue(MainActivityTest.await(() -> ran[0] && AccountSession.getUser() != null));
        assertTrue(AccountSession.isLogin());
        // The sign-in must also have reached the local server's login endpoint.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/account/login")));
    }

    @Test
    public void anAccountRemovedFromTheDeviceEndsTheSession() throws Exception {
        // Reuses the full sign-in test as setup, so all of its asserts must pass first.
        demoAccountSignsInFromTheAppAndTheActionRuns();
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        // The assert below does not wait, so the session must drop the user as soon as the device
        // account is removed.
        manager.removeAccountExplicitly(manager.getAccountsByType("com.xiaomi")[0]);
        assertFalse(AccountSession.isUserLoggedIn());
    }

    @Test
    public void tokenRefreshThroughItsRouteFetchesANewToken() throws Exception {
        demoAccountSignsInFromTheAppAndTheActionRuns();
        Context app = RuntimeEnvironment.getApplication();
        String before = PrefsHelper.getServiceToken(app);
        // A token must exist after sign-in; otherwise the comparison below would prove nothing.
        assertFalse(before.isEmpty());
        ((ServiceTokenRefreshDelegate) RouterHelper.navigateTo("/account/delegate_refresh_servicetoken")).refreshToken();
        // Waits for a non-empty token that differs from the one held before the refresh.
        assertTrue(MainActivityTest.await(() -> !PrefsHelper.getServiceToken(app).isEmpty()
                && !before.equals(PrefsHelper.getServiceToken(app))));
        // the app's next requests carry the new token
        String cookie = "serviceToken=" + PrefsHelper.getServiceToken(app) + ";";
        // Counts the cookies already recorded, so that only requests sent after the refresh are
        // searched.
        int sent = server.getCookies().size();
        // A new MainActivity makes the app send requests, and their cookies must carry the new
        // token followed by the semicolon.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MainActivityTest.await(() -> server.getCookies().stream().skip(sent)
                .anyMatch(c -> c != null && c.contains(cookie))));
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        LoginActivity activity = open().get();
        // When opened directly by its action, the screen shows the sign-in title in its action
        // bar.
        assertEquals(activity.getString(R.string.passport_login_title), String.valueOf(activity.getActionBar().getTitle()));
        signIn(activity, "13800138000", "wrong-password");

        assertFalse(activity.isFinishing());
        EditText password = activity.findViewById(R.id.et_account_password);
        // The error appears on the password field, which is also the condition signIn's loop waits
        // for.
        assertEquals(activity.getString(R.string.passport_bad_authentication), String.valueOf(password.getError()));
        // A failed sign-in adds no device account.
        assertEquals(0, AccountManager.get(activity).getAccountsByType("com.xiaomi").length);
    }
}
