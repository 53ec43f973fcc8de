// Stand-in for the maker's passport SDK (aidl): what a login confirmed on a web page carries in its intent.
package com.xiaomi.passport.aidl;

import android.content.Intent;

public final class NotificationFlow {
    private NotificationFlow() {
    }

    public static class NotificationParams {
        public final String userName;
        public final boolean needPassToken;

        public NotificationParams(String userName, boolean needPassToken) {
            this.userName = userName;
            this.needPassToken = needPassToken;
        }
    }

    public static void putToIntent(Intent intent, NotificationParams params) {
        intent.putExtra("notification_user_name", params.userName);
        intent.putExtra("notification_need_pass_token", params.needPassToken);
    }

    public static NotificationParams getFromIntent(Intent intent) {
        return new NotificationParams(intent.getStringExtra("notification_user_name"),
                intent.getBooleanExtra("notification_need_pass_token", false));
    }
}
