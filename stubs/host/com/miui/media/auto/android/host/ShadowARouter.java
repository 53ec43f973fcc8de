package com.miui.media.auto.android.host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.login.AccountSession;
import com.xiaomi.passport.accountmanager.f_2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host side (Robolectric): a device starts each application in a new process, while the host starts
 * one for every test in a single process. When the application sets up its router, the router and
 * the account session's process-wide state begin anew, as in a new process.
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    public static void init(Application application) throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        ReflectionHelpers.setStaticField(f_2.class, "instance", null);
        ReflectionHelpers.setStaticField(AccountSession.class, "accountManager", null);
        ReflectionHelpers.setStaticField(AccountSession.class, "user", null);
        ReflectionHelpers.setStaticField(AccountSession.class, "userId", "");
        ReflectionHelpers.setStaticField(AccountSession.class, "cookie", "");
        ReflectionHelpers.setStaticField(AccountSession.class, "serviceToken", null);
        ReflectionHelpers.setStaticField(AccountSession.class, "cUserId", null);
        ReflectionHelpers.setStaticField(AccountSession.class, "serviceTokenResult", null);
        ReflectionHelpers.setStaticField(AccountSession.class, "loggedIn", false);
        ReflectionHelpers.setStaticField(AccountSession.class, "firstLogin", true);
        Shadow.directlyOn(ARouter.class, "init", ClassParameter.from(Application.class, application));
    }
}
