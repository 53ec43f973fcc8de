/*
 * Checks that AccountSession.init, run with no account present, leaves the session logged out and
 * clears a stale stored cookie.
 */
package com.miui.media.android.login;

import com.miui.media.android.core.App;
import com.miui.media.android.core.util.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {

    @After
    public void tearDown() {
        // Removes the scheduler override so it cannot leak into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void initWithNoAccountLeavesTheSessionLoggedOut() {
        // Io work runs at once on the calling thread, so whatever init schedules on
        // Schedulers.io() has finished before the assertions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PrefsHelper.saveCookie(App.getContext(), "userId=stale;");

        AccountSession.init();

        assertFalse(AccountSession.isUserLoggedIn());
        assertNull(AccountSession.getUser());
        assertEquals("", AccountSession.getUserId());
        assertEquals("", PrefsHelper.getCookie(App.getContext()));
    }
}
