// Stand-in for the maker's passport SDK (task): the result of storing an account's tokens.
package com.xiaomi.passport.task;

public final class TokenTask {
    private TokenTask() {
    }

    public static class TokenFuture {
        public final boolean saved;

        public TokenFuture(boolean saved) {
            this.saved = saved;
        }
    }

    public abstract static class TokenCallback {
        protected abstract void onResult(TokenFuture tokenFuture);

        public final void deliver(TokenFuture future) {
            onResult(future);
        }
    }
}
