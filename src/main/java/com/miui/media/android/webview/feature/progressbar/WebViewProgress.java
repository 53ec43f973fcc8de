/*
 * A progress bar that animates toward target values instead of jumping to them. FakeProgress
 * supplies targets through onProgressChanged, and real WebView progress enters through onProgress.
 * The shared ProgressBarTimer calls updateByTimer every tick to move the shown value a tenth of a
 * step at a time. start registers with the timer and starts FakeProgress; finish unregisters and
 * hides the bar. Reaching 100 also hides the bar and resets the state.
 */
package com.miui.media.android.webview.feature.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

import com.miui.media.android.webview.WebViewConfig;

public class WebViewProgress extends ProgressBar implements FakeProgress.OnProgressChangedListener {
    /**
     * Number of ticks each step is spread over; with 50 ms ticks, a step takes about half a
     * second.
     */
    private static final int STEPS = 10;
    private float mCurrentProgress;
    private float mTargetProgress;
    private float mIncrement;
    private static final int MAX_PROGRESS = 100;

    private static final String TAG = "WebViewProgress";
    private FakeProgress mFakeProgress;
    public WebViewProgress(Context context) {
        super(context);
        init(context);
    }

    public WebViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mCurrentProgress = 0;
        mTargetProgress = 0;
        mFakeProgress = new FakeProgress(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here stops the shared timer from holding and ticking a detached view, and
        // lets the loop stop once no bars remain.
        ProgressBarTimer.getInstance().remove(this);
        mFakeProgress.finish();
        super.onDetachedFromWindow();
    }

    public void setStepProgress(int progress) {
        // A new step starts from the previous target, not the shown value. For example, target 40
        // then 60 gives current 40 and increment 2, reaching 60 after ten ticks.
        mCurrentProgress = mTargetProgress;
        mTargetProgress = progress;
        mIncrement = (mTargetProgress - mCurrentProgress) / STEPS;
    }

    public  void updateByTimer() {
        // Math.min caps a rising step at its target. For a falling one, such as current 60, target
        // 40 and increment -2, min picks 40, so the bar drops there in one tick.
        mCurrentProgress = Math.min(mTargetProgress, mCurrentProgress + mIncrement);

        // A target of 100 skips the animation and completes the bar at once.
        if(this.mTargetProgress == MAX_PROGRESS) {
            this.mCurrentProgress = MAX_PROGRESS;
        }

        if (this.mCurrentProgress == MAX_PROGRESS) {
            viewInvisible();
        } else {
            setVisibility(VISIBLE);
            setProgress((int) this.mCurrentProgress);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (WebViewConfig.isFeatureEnabled()) {
            Log.d(TAG, "progress:" + progress);
        }
        super.setProgress(progress);
    }

    @Override
    public void onProgressChanged(final int progress) {
        setStepProgress(progress);
    }

    /**
     * True between start and finish; it makes finish act once per start and lets onProgress feed
     * values only while loading.
     */
    private boolean flag = false;

    public void start() {
        ProgressBarTimer.getInstance().add(this);
        flag = true;
        mFakeProgress.start();
    }

    public void finish() {
        if (flag) {
            flag = false;
            ProgressBarTimer.getInstance().remove(this);
            // The 100 ms delay leaves the bar briefly on screen before viewInvisible fills it to
            // 100 and hides it.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewInvisible();
                }
            }, 100);
        }
    }

    public void onProgress(final int newProgress) {
        // Posted to the view's thread, and flag is read when the runnable runs, so a report
        // arriving after finish is dropped.
        post(new Runnable() {
            @Override
            public void run() {
                if (flag) {
                    //整体显示比率 40% start 40%~100% os progress
                    int progress = 40 + (int) (newProgress * 0.6);
                    // For example, newProgress 50 gives 40 + 30 = 70 and 100 gives exactly 100;
                    // the value goes to FakeProgress as a target, not straight to the bar.
                    mFakeProgress.setProgress(progress);
                }
            }
        });
    }

    public void viewInvisible() {
        setProgress(100);
        mFakeProgress.finish();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting both values means the next start animates up from 0 rather than from
                // 100.
                mTargetProgress = 0;
                mCurrentProgress = 0;
                setVisibility(INVISIBLE);
            }
        }, 100);
    }
}
