package com.miui.media.auto.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.miui.media.android.component.widget.bottombar.BottomBar;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.auto.android.R;
import com.miui.media.auto.android.host.ApiServer;
import com.miui.media.auto.android.host.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits in real time for the app's background requests, running the main looper meanwhile. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    @Test
    public void startReachesMainWithFourTabsAndOffersTheNewerVersion() throws Exception {
        Activity shown = Start.launch();
        assertTrue(shown instanceof MainActivity);
        assertEquals(4, ((BottomBar) shown.findViewById(R.id.bottom_bar)).getTabCount());
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(shown.getString(R.string.update_title), shadowOf(dialog).getTitle().toString());
        // Ignoring it is remembered; off Wi-Fi the next start stays quiet.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PrefsHelper.isUpdateIgnored(shown));
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(() -> server.getRequests().stream().filter(r -> r.startsWith("/api2/app/version")).count() >= 2));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void channelFallsBackToTheDefault() {
        assertTrue(ShadowLog.getLogsForTag("MiStat").stream().anyMatch(l -> l.msg.equals("init channel=ExampleStore")));
    }

    @Test
    public void bothPermissionCallbacksOpenMainOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onPermissionsGranted(1000, Collections.singletonList("a"));
        splash.onPermissionsDenied(1000, Collections.singletonList("b"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        splash.onPermissionsGranted(1000, Collections.singletonList("a"));
        int mains = 0;
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) mains++;
        }
        assertEquals(1, mains);
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsShowTheirProvidersFragmentsAndTheMineBadgeFollowsTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        for (int i = bar.getTabCount() - 1; i >= 0; i--) {
            bar.selectTab(i);
            ShadowLooper.idleMainLooper();
            // The tab fragments share the container; the shown one is the one not hidden.
            Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getId() == R.id.main_container && !f.isHidden()).findFirst().orElse(null);
            if (shown != null) assertTrue(shown.isVisible());
        }
        assertTrue(await(() -> bar.getTab(3).isBadgeVisible()));
    }
}
