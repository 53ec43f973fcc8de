/*
 * Application entry point that enables MultiDex first. In the main process only, and outside the
 * LeakCanary analyzer process, it then installs leak detection, image loading, account state and
 * push registration.
 */
package com.miui.media.auto.android;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.miui.media.android.core.BaseApplication;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.core.router.service.RegisterPushDelegate;
import com.miui.media.android.login.AccountSession;
import com.squareup.leakcanary.LeakCanary;

public class AutoApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so classes in secondary dex files can
        // load later in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!LeakCanary.isInAnalyzerProcess(this) && isMainProcess()) {
            LeakCanary.install(this);
            initFresco();
            AccountSession.init();
            // Push registration is found by router path; a null result means nothing is registered
            // there, and registration is skipped.
            RegisterPushDelegate delegate = (RegisterPushDelegate) RouterHelper.navigateTo("/push/delegate_register");
            if (delegate != null)//注册push
                delegate.registerPush();
        }
    }

    private void initFresco() {
        // Fresco is built on the Retrofit client's OkHttp instance, so image loading uses the same
        // HTTP client configuration as API calls.
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, RetrofitClient.httpClient).build());
    }
}
