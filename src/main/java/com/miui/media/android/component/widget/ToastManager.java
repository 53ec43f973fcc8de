/*
 * Shared single instance that tracks a current and a pending toast record, each holding its client
 * Callback weakly. show makes the caller current at once and dismisses any previous current with
 * event 4. dismiss and timeouts only notify the callback, leaving the record until the client
 * calls remove. Auto-dismiss timers run on a main-looper handler keyed by record, and a new record
 * gets one only through restoreTimeout.
 */
package com.miui.media.android.component.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class ToastManager {
  private static ToastManager instance;

  static ToastManager getInstance() {
    if (instance == null) {
      instance = new ToastManager();
    }
    return instance;
  }

  private final Object lock = new Object();
  private final Handler handler;

  private static final int MSG_TIMEOUT = 0;

  private ToastRecord current;
  private ToastRecord pending;

  public void show(int duration, Callback callback) {
    // Showing the current toast again only updates its duration and restarts its timer.
    if (isCurrent(callback)) {
      current.duration = duration;
      handler.removeCallbacksAndMessages(current);
      scheduleTimeout(current);
      return;
    }
    if (isPending(callback)) {
      pending.duration = duration;
    } else {
      // A new record replaces any pending one.
      pending = new ToastRecord(duration, callback);
    }
    if (current != null) {
      // The outgoing toast is told it is dismissed with event 4, and the new one is promoted at
      // once without waiting for the old one to call remove.
      notifyDismissed(current, 4);
    }
    current = null;
    showNext();
  }

  public void dismiss(Callback callback, int event) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        // Only notifies; the record stays until the client calls remove after hiding.
        notifyDismissed(current, event);
      } else if (isPending(callback)) {
        notifyDismissed(pending, event);
      }
    }
  }

  public void remove(Callback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        // Removing a record that is no longer current, such as one already replaced, does nothing.
        current = null;

        if (pending != null) {
          showNext();
        }
      }
    }
  }

  public void restoreTimeout(Callback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        scheduleTimeout(current);
      }
    }
  }

  public boolean isCurrentOrPending(Callback callback) {
    synchronized (lock) {
      return isCurrent(callback) || isPending(callback);
    }
  }

  private void showNext() {
    if (pending != null) {
      current = pending;
      pending = null;
      final Callback callback = (Callback) current.callbackRef.get();
      if (callback != null) {
        callback.onShown();
      } else {
        // Callback already gone, clear out.
        current = null;
      }
    }
  }

  private boolean notifyDismissed(ToastRecord record, int event) {
    final Callback callback = (Callback) record.callbackRef.get();
    if (callback != null) {
      callback.onDismissed(event);
      return true;
    }
    return false;
  }

  private boolean isCurrent(Callback callback) {
    return current != null && current.matches(callback);
  }

  private boolean isPending(Callback callback) {
    return pending != null && pending.matches(callback);
  }

  private ToastManager() {
    handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(Message message) {
        switch (message.what) {
          case MSG_TIMEOUT:
            handleTimeout((ToastRecord) message.obj);
            return true;
          default:
            break;
        }
        return false;
      }
    });
  }

  private void scheduleTimeout(ToastRecord r) {
    // Duration -2 never times out and positive values are milliseconds. -1 gives 1500 ms, and 0 or
    // any other negative gives 2750 ms; for example, 3000 waits 3000 ms.
    if (r.duration == -2) {
      return;
    }
    int durationMs = 2750;
    if (r.duration > 0) {
      durationMs = r.duration;
    } else if (r.duration == -1) {
      durationMs = 1500;
    }
    // Messages are tagged with the record, so this clears only an earlier timer for the same
    // record.
    this.handler.removeCallbacksAndMessages(r);
    this.handler.sendMessageDelayed(Message.obtain(this.handler, MSG_TIMEOUT, r), durationMs);
  }

  private void handleTimeout(ToastRecord record) {
    synchronized (this.lock) {
      // The record may already have been removed before the timeout fired.
      if (this.current == record || this.pending == record) {
        // Timeouts report event 2.
        notifyDismissed(record, 2);
      }
    }
  }

  interface Callback {
    void onShown();
    void onDismissed(int event);
  }

  private static class ToastRecord {
    private final WeakReference<Callback> callbackRef;
    private int duration;

    ToastRecord(int duration, Callback callback) {
      this.callbackRef = new WeakReference<Callback>(callback);
      this.duration = duration;
    }

    boolean matches(Callback callback) {
      // Compares by identity, so a null argument or a collected referent never matches a live
      // callback.
      return callback != null && this.callbackRef.get() == callback;
    }
  }
}
