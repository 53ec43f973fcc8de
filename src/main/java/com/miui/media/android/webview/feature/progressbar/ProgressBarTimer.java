/*
 * Runs one shared 50 ms tick that advances every registered WebViewProgress. Bars join through add
 * and leave through remove. The first add starts the handler's message loop, and removing the last
 * bar stops it. Each tick calls notifyChanged, which calls updateByTimer on every bar, and then
 * posts the next tick.
 */
package com.miui.media.android.webview.feature.progressbar;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProgressBarTimer {
    /**
     * Copy-on-write, so an add or remove during a notifyChanged pass does not disturb the
     * iteration; that pass sees the list as it was when it began.
     */
    private final List<WebViewProgress> webViewProgressList = new CopyOnWriteArrayList<>();
    private ProgressBarHandler handler;
    private static volatile ProgressBarTimer instance = null;

    /**
     * Double-checked locking on the volatile field creates exactly one instance; the lock object
     * is the nested handler class.
     */
    public static ProgressBarTimer getInstance() {
        if (instance == null) {
            synchronized (ProgressBarHandler.class) {
                if (instance == null) {
                    instance = new ProgressBarTimer();
                }
            }
        }
        return instance;
    }

    private ProgressBarTimer() {
        // The handler is built without an explicit Looper, so it binds to the thread that first
        // calls getInstance, which must have a Looper; all ticks run there.
        handler = new ProgressBarHandler(this);
    }

    public void add(WebViewProgress view) {
        // Duplicate adds are ignored, so each bar is updated at most once per tick.
        if (webViewProgressList.contains(view)) {
            return;
        }
        webViewProgressList.add(view);
        // Only the step from empty to one entry starts the loop, so add never starts a second loop
        // while one is registered.
        if (webViewProgressList.size() == 1) {
            handler.startTimer();
        }
    }

    public void remove(WebViewProgress view) {
        int index = webViewProgressList.indexOf(view);
        if (index >= 0) {
            webViewProgressList.remove(index);
        }
        // Stop is requested whenever the list is empty after the call, even if the bar passed in
        // was never registered.
        if (webViewProgressList.size() == 0) {
            handler.stopTimer();
        }
    }

    public void notifyChanged() {
        for (WebViewProgress progress : webViewProgressList) {
            progress.updateByTimer();
        }
    }

    private static class ProgressBarHandler extends Handler {
        private static final int MSG_UPDATE = 42;

        /**
         * Weak, so the queued tick message alone does not keep the timer reachable.
         */
        private WeakReference<ProgressBarTimer> reference;
        private boolean isTerminal;

        public ProgressBarHandler(ProgressBarTimer view) {
            reference = new WeakReference<ProgressBarTimer>(view);
        }

        public void startTimer() {
            isTerminal = false;
            sendEmptyMessage(MSG_UPDATE);
        }

        public void stopTimer() {
            // Stopping only sets the flag; the tick already queued reaches handleMessage, returns
            // without rescheduling, and the loop ends.
            isTerminal = true;
        }

        @Override
        public void handleMessage(Message msg) {
            if (isTerminal) {
                return;
            }
            if (reference == null || reference.get() == null) {
                return;
            }
            if (msg.what == MSG_UPDATE) {
                reference.get().notifyChanged();
                // Reschedules itself every 50 ms until isTerminal is set or the timer is no longer
                // reachable.
                sendMessageDelayed(obtainMessage(MSG_UPDATE), 50);
            }
        }
    }
}
