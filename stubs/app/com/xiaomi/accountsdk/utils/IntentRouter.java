// Stand-in for the maker's account SDK (utils): readies an intent for the context that starts it.
package com.xiaomi.accountsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentRouter {
    private static final IntentRouter INSTANCE = new IntentRouter();

    public static IntentRouter getInstance() {
        return INSTANCE;
    }

    /** Outside an activity the intent needs a new task. */
    public void prepare(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
