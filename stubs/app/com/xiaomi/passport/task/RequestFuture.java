// Stand-in for the maker's passport SDK (task): a request to the passport service under way.
package com.xiaomi.passport.task;

import android.os.AsyncTask;

public class RequestFuture<T> {
    private final AsyncTask<?, ?, ?> task;

    public RequestFuture(AsyncTask<?, ?, ?> task) {
        this.task = task;
    }

    public boolean isDone() {
        return task.getStatus() == AsyncTask.Status.FINISHED;
    }

    public boolean cancel(boolean mayInterrupt) {
        return task.cancel(mayInterrupt);
    }
}
