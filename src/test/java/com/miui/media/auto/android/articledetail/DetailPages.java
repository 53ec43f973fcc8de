/*
 * Gives the detail and share tests their shared steps: resetting ARouter, signing in a test
 * account, and opening an article the way a feed item opens it. Every method acts on Robolectric's
 * current application, so the routes must be reset before openArticle is called in each test.
 */
package com.miui.media.auto.android.articledetail;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.articledetail.activity.NewsDetailWebActivity;
import com.xiaomi.passport.accountmanager.f_2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static com.miui.media.auto.android.activity.MainActivityTest.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the detail and share tests share: routes of this test's app, sign-in, waiting, the article page. */
public final class DetailPages {

    /** ARouter keeps the first test's application; the routes are loaded again for this one. */
    public static void resetRoutes() {
        // Debug mode is turned on before init; destroy then init binds the router to the current
        // application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }


    /** A Xiaomi account on the device the session's account manager reads, signed in. */
    public static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manager sits in a private field, so it is reached by reflection on the instance
        // returned by f_2.a(app); the account is added through that manager's shadow.
        Field field = f_2.class.getDeclaredField("accountManager");
        field.setAccessible(true);
        shadowOf((AccountManager) field.get(f_2.a(app))).addAccount(new Account("u1001", "com.xiaomi"));
        // The stored login flag and an account on the device both have to be present before the
        // session is initialised.
        PrefsHelper.setLoginState(app, true);
        AccountSession.init();
        // The session is read asynchronously, so sign-in only counts as done once it reports a
        // logged-in user.
        assertTrue(await(AccountSession::isUserLoggedIn));
    }

    /** The article page as a feed item opens it: the detail route with the article id. */
    public static NewsDetailWebActivity openArticle(String articleId) {
        // The route's intent is captured from the application's shadow and used to build the
        // activity, so the page reads the same extras that real navigation gives it.
        ARouter.getInstance().build("/detail/activity_news_detail").withString("articleId", articleId).navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsDetailWebActivity page = Robolectric.buildActivity(NewsDetailWebActivity.class, started).setup().get();
        // the first frame fills the toolbar's menu
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return page;
    }
}
