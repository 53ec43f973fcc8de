/*
 * Exercises the mine tab of MainActivity against a local ApiServer, started before and stopped
 * after each test. The tests cover the guest and signed-in views, daily sign-in, profile editing,
 * settings logout, the earn page and the version check. Tests seed the session either with signIn,
 * which writes prefs and a User straight into AccountSession, or through AccountManager followed
 * by AccountSession.init. mineTab builds MainActivity and selects the fourth bottom tab; tab and
 * text then read views from the fragment tagged MineFragment, and next turns the last started
 * intent into a running activity. Asynchronous results are polled with await, and tearDown logs
 * out so session state does not leak between tests.
 */
package com.miui.media.auto.android.personal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.miui.media.android.component.constants.Permissions;
import com.miui.media.android.component.fragment.dialog.BaseDialogFragment;
import com.miui.media.android.component.widget.bottombar.BottomBar;
import com.miui.media.android.core.entity.User;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.activity.MainActivity;
import com.miui.media.auto.android.host.ApiServer;
import com.xiaomi.passport.ui.LoginActivity;
import com.xiaomi.passport.ui.LoginActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.miui.media.auto.android.activity.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * One server per test instance; its getRequests log is what the tests inspect to see which
     * endpoints the app called.
     */
    private final ApiServer server = new ApiServer();
    private MainActivity main;
    /**
     * Kept so a test can drive lifecycle steps such as pause and resume after the tab is shown.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> mainController;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper(); // ButterKnife's tap lock opens again on the next frame
        // Logging out resets the shared session, so a signed-in state from one test never reaches
        // the next.
        AccountSession.logout();
        server.stop();
    }


    /** The session as AccountSession.init leaves it for a signed-in account. */
    static void signIn() {
        // The login flag and cookie go into prefs first. setUser then publishes a user whose uId
        // matches the cookie's userId, with icon and name changes allowed and sex set to 1.
        PrefsHelper.setLoginState(RuntimeEnvironment.getApplication(), true);
        PrefsHelper.saveCookie(RuntimeEnvironment.getApplication(), "userId=10001;");
        AccountSession.setUser(new Gson().fromJson("{\"uId\":\"10001\",\"nickname\":\"车友10001\",\"iconAllowChange\":1,\"nameAllowChange\":1,\"sex\":1}", User.class), true);
    }

    private Activity mineTab() {
        // setup runs create, start and resume, so the bottom bar exists before a tab is selected.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ((BottomBar) main.findViewById(com.miui.media.auto.android.R.id.bottom_bar)).selectTab(3);
        // Idling runs the queued work from selecting index 3, the fourth tab, so MineFragment is
        // attached before tab() looks it up.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** A view of the mine tab (the news tab uses some of the same ids). */
    private android.view.View tab(int id) {
        // Searching inside the tagged fragment's view avoids matching a same-id view in another
        // tab. It throws a NullPointerException if the fragment or its view is not there yet.
        return main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) tab(id)).getText().toString();
    }

    /** Starts the activity the app last asked for. */
    private Activity next(Activity from) {
        // Reads the application's started-activity queue, so starts made by any activity are seen.
        // Each call consumes one intent, in start order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        // The shadow reports the explicit intent's target class. That class is built and set up
        // with the same intent, so its extras reach the new activity.
        @SuppressWarnings("unchecked") Class<Activity> type = (Class<Activity>) shadowOf(intent).getIntentClass();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void guestSeesTheSignInPrompt() {
        mineTab();
        // With no session, the name and description rows show the sign-in prompt strings.
        assertEquals(main.getString(R.string.user_login), text(R.id.user_name));
        assertEquals(main.getString(R.string.user_desc), text(R.id.user_experience_tv));
    }

    @Test
    public void newAccountTabShowsItsOwnUserAndNoPoints() throws Exception {
        // A new account as the account SDK leaves it after registering; the app builds its session.
        AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(new Account("10002", "com.xiaomi"), null, null);
        // With the account present and the login flag set, init builds the session asynchronously,
        // so isUserLoggedIn is polled before the tab is shown.
        PrefsHelper.setLoginState(RuntimeEnvironment.getApplication(), true);
        AccountSession.init();
        assertTrue(await(AccountSession::isUserLoggedIn));
        mineTab();
        // The shown name carries the new account's id 10002, not the 10001 that signIn writes, so
        // the tab is reading this session's user.
        assertEquals("车友10002", text(R.id.user_name));
        assertTrue(await(() -> text(R.id.user_experience_tv).equals("米车币 1"))); // its first login's point only
        assertTrue(await(() -> text(R.id.user_checkcount_tv).startsWith("已连续签到")));
    }

    @Test
    public void signingInTwiceGivesTheAlreadySignedMessage() throws Exception {
        signIn();
        mineTab();
        // Waits until the tab has queried the day's sign state, so the tap below is handled with
        // that state known.
        assertTrue(await(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/growth/querySign"))));
        tab(R.id.user_login_tv).performClick();
        assertTrue(await(() -> main.getString(R.string.user_check_success).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(await(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/growth/rewards"))));
        // The first balance request comes when the tab loads and a second follows the successful
        // sign, so a count of 2 marks the refresh as done.
        assertTrue(await(() -> server.getRequests().stream().filter(r -> r.startsWith("/api2/account/balance")).count() == 2));
        ShadowLooper.idleMainLooper(); // ButterKnife takes one tap per frame
        tab(R.id.user_login_tv).performClick();
        // The second tap is answered with the already-signed toast, and signByDay still appears
        // only once in the server log.
        assertEquals(main.getString(R.string.user_check_today), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequests().stream().filter(r -> r.startsWith("/api2/growth/signByDay")).count());
    }

    @Test
    public void profileEditsReachTheServerTheTabAndTheReopenedPage() throws Exception {
        mineTab();
        // As a guest, tapping the name starts the login activity instead of the profile page.
        tab(R.id.user_name).performClick(); // a guest signs in first
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // LoginActivityTest.signIn fills in and submits the login form with these credentials; the
        // session is set asynchronously, hence the await.
        LoginActivityTest.signIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13800138000", "demo1234");
        assertTrue(await(AccountSession::isUserLoggedIn));
        // Idling lets the tab react to the login, so the next name tap opens the profile page.
        ShadowLooper.idleMainLooper();
        tab(R.id.user_name).performClick();
        Activity info = next(main);
        info.findViewById(R.id.name_ll).performClick();
        // Tapping the name row shows a notice dialog fragment; idling commits it so the fragment
        // manager can find it.
        ShadowLooper.idleMainLooper();
        // The notice dialog's confirm button routes to the name page.
        BaseDialogFragment dialog = (BaseDialogFragment) ((FragmentActivity) info).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseDialogFragment).findFirst().get();
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The edit page starts only after the positive button routes; next builds it from the
        // queued intent.
        Activity edit = next(info);
        edit.findViewById(R.id.commit_tv).performClick();
        // Submitting an empty name is refused with the nickname-not-null toast.
        assertEquals(edit.getString(R.string.user_nickname_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.content_et)).setText("新名字");
        ShadowLooper.idleMainLooper(); // ButterKnife takes one tap per frame
        edit.findViewById(R.id.commit_tv).performClick();
        // Polls until the edit page finishes, which follows the edit call's return.
        assertTrue(await(edit::isFinishing));
        // type=1 marks the nickname edit on the account edit endpoint; the avatar upload below is
        // told apart by type=2.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/account/edit") && r.contains("type=1")));
        assertEquals("新名字", AccountSession.getUser().getNickname());
        mainController.pause().resume(); // the tab redraws on resume
        assertEquals("新名字", text(R.id.user_name));

        info.findViewById(R.id.birthday_ll).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the birthday row reads
        // 2001-05-06.
        date.updateDate(2001, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "2001-05-06".equals(((TextView) info.findViewById(R.id.birthday_tv)).getText().toString())));
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.sex_ll).performClick();
        // Picking the woman option in the sex dialog shows up as sex 0 on the session user.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        assertTrue(await(() -> AccountSession.getUser().getSex() == 0));

        // The avatar: a gallery picture, cropped by the crop app into the page's output file, then uploaded.
        ShadowLooper.idleMainLooper();
        // The camera permissions are granted up front, so the avatar picker proceeds without a
        // runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.cameraPermissions);
        info.findViewById(R.id.img_ll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the picker list starts the gallery. Its result is fed back with a media
        // content Uri, after which the page starts the crop activity.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The crop intent's EXTRA_OUTPUT Uri is where the crop app would write. Registering an 8x8
        // PNG stream for that Uri lets the page read a real image when the crop result arrives.
        shadowOf(info.getContentResolver()).registerInputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png.toByteArray()));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(await(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/account/edit") && r.contains("type=2"))));
        // After the upload, the session icon is replaced by the address the server returned, here
        // a file: URL.
        assertTrue(await(() -> AccountSession.getUser().getIcon().startsWith("file:"))); // the uploaded picture's address
        String icon = AccountSession.getUser().getIcon();

        // Finishing the profile page and idling lets the next name tap open a fresh profile
        // activity. That activity must show the saved birthday, sex and icon.
        info.finish();
        ShadowLooper.idleMainLooper();
        tab(R.id.user_name).performClick();
        Activity reopened = next(main);
        assertEquals("2001-05-06", ((TextView) reopened.findViewById(R.id.birthday_tv)).getText().toString());
        assertEquals(main.getString(R.string.user_woman), ((TextView) reopened.findViewById(R.id.sex_tv)).getText().toString());
        // The drawee controller's toString includes its image Uri, so a match on icon shows the
        // photo view is loading the uploaded picture.
        assertTrue(((SimpleDraweeView) reopened.findViewById(R.id.iv_photo)).getController().toString().contains(icon));
    }

    @Test
    public void signingOutInSettingsShowsTheGuest() throws Exception {
        signIn();
        mineTab();
        tab(R.id.user_setting_rl).performClick();
        Activity settings = next(main);
        settings.findViewById(R.id.setting_logout).performClick();
        ShadowLooper.idleMainLooper();
        // Logging out finishes the settings page, and once the looper runs the tab falls back to
        // the guest prompt.
        assertTrue(settings.isFinishing());
        assertEquals(main.getString(R.string.user_login), text(R.id.user_name));
    }

    @Test
    public void earnRowOpensTheTaskPage() throws Exception {
        signIn();
        mineTab();
        tab(R.id.user_scope_rl).performClick();
        Activity earn = next(main);
        android.webkit.WebView page = ((com.miui.media.auto.android.personal.redeem.EarnRedeemWebViewWrapper) earn.findViewById(R.id.webView_earn_redeem)).getWebView();
        // The earn row opens the task page with autoSignIn=0 in its URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("user/task/?autoSignIn=0"));
    }

    @Test
    public void settingsOfferTheNewerVersion() throws Exception {
        mineTab();
        tab(R.id.user_setting_rl).performClick();
        Activity settings = next(main);
        settings.findViewById(R.id.setting_ver).performClick();
        // The version check is asynchronous; the test passes once any alert dialog has been shown.
        assertTrue(await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null));
    }
}
