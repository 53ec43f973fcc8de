// Stand-in for the maker's passport SDK (utils): runs a sign-in step once its permissions are there.
// The steps here need no runtime permission, so it runs at once.
package com.xiaomi.passport.utils;

import android.app.Activity;

public class LoginRunnableWrapper {
    private final Runnable runnable;

    private LoginRunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    public void execute() {
        if (runnable != null) {
            runnable.run();
        }
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static class Builder {
        private Runnable runnable;

        public Builder setType(int type) {
            return this;
        }

        public Builder setRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }

        public Builder setActivity(Activity activity) {
            return this;
        }

        public LoginRunnableWrapper build() {
            return new LoginRunnableWrapper(runnable);
        }
    }
}
