/*
 * Drives a progress listener. start resets to 0 and schedules a tick every 100 ms that adds 2
 * until 40, so with no real reports the bar reaches 40 after 20 ticks, about two seconds. Real
 * values given to setProgress take over once they are higher. finish only stops the ticks.
 */
package com.miui.media.android.webview.feature.progressbar;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress that creeps up on its own after start, so the bar moves before the page reports any;
 * setProgress raises it to the real value, never lowers it.
 */
public class FakeProgress {
    private static final int FAKE_LIMIT = 40;
    private static final int STEP = 2;
    private static final long INTERVAL = 100;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private final OnProgressChangedListener listener;
    /**
     * Bound to the main looper, so ticks run on the UI thread whichever thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progress;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Once progress reaches 40, by ticks or by a higher real value, the tick stops
            // rescheduling itself.
            if (progress < FAKE_LIMIT) {
                // min caps the last step: a real value of 39 moves to 40, not 41.
                setProgress(Math.min(FAKE_LIMIT, progress + STEP));
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public FakeProgress(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing pending ticks first stops a restart from running two tick chains at once.
        handler.removeCallbacks(tick);
        // Only here does progress go down; setProgress never lowers it.
        progress = 0;
        // Notified directly, because setProgress would ignore a value equal to the current one.
        listener.onProgressChanged(progress);
        handler.postDelayed(tick, INTERVAL);
    }

    public void finish() {
        // Leaves progress where it is and does not notify the listener.
        handler.removeCallbacks(tick);
    }

    public void setProgress(int progress) {
        // Equal or lower values are ignored: a page's 10 arriving after a fake 30 leaves the bar
        // at 30.
        if (progress <= this.progress) {
            return;
        }
        this.progress = progress;
        listener.onProgressChanged(progress);
    }
}
