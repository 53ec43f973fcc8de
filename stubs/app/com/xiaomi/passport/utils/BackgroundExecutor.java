// Stand-in for the maker's passport SDK (utils): the executor of the screens' background tasks.
package com.xiaomi.passport.utils;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
