/*
 * Returns the application Context through the BaseApplication singleton, so it works only after
 * BaseApplication.onCreate has set that singleton in the main process.
 */
package com.miui.media.android.core;

import android.content.Context;

public class App {

    public static Context getContext() {
        return BaseApplication.getInstance().getApplicationContext();
    }

}
