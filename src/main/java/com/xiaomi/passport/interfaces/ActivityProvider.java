/*
 * Supplies the component names of the login, quick-login and notification screens, so callers can
 * build intents without naming activity classes. The nested default implementation points each
 * method at the bundled passport activity.
 */
package com.xiaomi.passport.interfaces;

import android.content.ComponentName;
import android.content.Context;

import com.xiaomi.passport.ui.LoginActivity;
import com.xiaomi.passport.ui.NotificationActivity;
import com.xiaomi.passport.ui.QuickLoginActivity;

public interface ActivityProvider {

    ComponentName getLoginActivity();

    ComponentName getQuickLoginActivity();

    ComponentName getNotificationActivity();

    public class DefaultActivityProvider implements ActivityProvider {

        protected final Context context;

        public DefaultActivityProvider(Context context) {
            // Keeping the application context rather than the context passed in means a provider
            // never holds on to an Activity it was built from.
            this.context = context.getApplicationContext();
        }

        @Override
        public ComponentName getLoginActivity() {
            return new ComponentName(context, LoginActivity.class);
        }

        @Override
        public ComponentName getQuickLoginActivity() {
            return new ComponentName(context, QuickLoginActivity.class);
        }

        @Override
        public ComponentName getNotificationActivity() {
            return new ComponentName(context, NotificationActivity.class);
        }
    }
}
