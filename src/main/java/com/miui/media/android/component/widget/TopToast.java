/*
 * Shows a message bar that slides down from the top of a parent container, queued through the
 * shared ToastManager. makeText picks a parent by walking up from an anchor view and fills in the
 * text. show registers managerCallback; when the manager promotes it, onShown posts MSG_SHOW to
 * the main-looper handler, which adds the view and animates it in. After that, restoreTimeout
 * starts the auto-dismiss timer. Dismissal by timeout, dismiss() or replacement comes back as
 * MSG_DISMISS and animates out; every path, detachment included, ends in onHidden, which frees the
 * manager slot and removes the view.
 */
package com.miui.media.android.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.media.android.component.R;

/**
 * <p> A Snackbar-like message bar that slides in at the top of its parent.
 * <ul>
 * <li>{@link TopToast.TopToastLayout#getMessageView()} is provided.</li>
 * </ul>
 * </p>
 */
public final class TopToast {

    /**
     * Shared by every in and out animation of every instance.
     */
    final static Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * Inflated against the parent for its layout params but not attached; showView adds it and
     * onHidden removes it.
     */
    private final FrameLayout toastView;
    private final Context context;
    /**
     * Container found by findSuitableParent; its first child is translated to follow the bar
     * during both animations.
     */
    private final ViewGroup parentView;
    /**
     * Serves as this toast's identity in ToastManager, which holds it only weakly. Both methods
     * just post to the main-looper handler, so view work never runs inside the manager call.
     */
    private final ToastManager.Callback managerCallback = new ToastManager.Callback() { // ToastManager.Callback是一句口号，它只发出命令，要求你show或者dismiss，至于发生了什么不知道。
        @Override
        public void onShown() {
            handler.sendMessage(
            // 将TopToast推到ToastManager的current之后，向handler发送消息，要求show这个TopToast
                    handler.obtainMessage(MSG_SHOW, TopToast.this));
        }

        @Override
        public void onDismissed(int event) {
            // The dismissal event travels in arg1 and is read back by the handler.
            handler.sendMessage(handler.obtainMessage(MSG_DISMISS, event, 0, TopToast.this));
        }
    };
    /**
     * Passed to ToastManager, which treats -2 as no timeout, -1 as 1500 ms, positive values as
     * milliseconds and anything else as 2750 ms.
     */
    private int duration;
    /**
     * Optional listener, checked for null before each notification.
     */
    private Callback callback;

    /**
     * The parent must be non-null, and its context's theme must define colorPrimary or
     * ThemeChecker throws.
     */
    private TopToast(ViewGroup parent) {
        this.parentView = parent;
        this.context = parent.getContext();

        TopToast.ThemeChecker.checkTheme(context);

        final LayoutInflater inflater = LayoutInflater.from(context);
        toastView = (FrameLayout) inflater.inflate(
                R.layout.top_toast_layout, parentView, false);
    }

    /**
     * Configures the toast but does not show it. The parent is the anchor itself or its nearest
     * CoordinatorLayout or FrameLayout ancestor.
     */
    public static TopToast makeText(View anchorView, CharSequence text, int duration) {
        final TopToast toast = new TopToast(findSuitableParent(anchorView));
        toast.setText2(text);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Walks up from the view itself and returns the first CoordinatorLayout or FrameLayout it
     * meets. For example, a button in a LinearLayout inside a FrameLayout yields that FrameLayout.
     * Returns null when the chain reaches a non-View parent first.
     */
    private static ViewGroup findSuitableParent(View view) {
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it
                    return (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a FrameLayout
        return null;
    }

    /**
     * Finds the TopToastLayout inside the inflated root each time and writes into its message
     * view, which is set only once that layout finishes inflating from XML.
     */
    public TopToast setText2(CharSequence message) {
        final TopToastLayout contentLayout = (TopToastLayout) toastView.findViewById(R.id.top_toast);
        contentLayout.getMessageView().setText(message);
        return this;
    }

    public TopToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Returns the root FrameLayout, which callers such as ToastFactory style directly.
     */
    public View getView() {
        return toastView;
    }

    /**
     * Only registers with the manager; the view is added later, when the MSG_SHOW posted from
     * onShown is handled on the main looper.
     */
    public void show() {
        ToastManager.getInstance().show(duration, managerCallback);
    }

    /**
     * Reports event 3 through the manager, which calls back onDismissed only if this toast is
     * current or pending.
     */
    public void dismiss() {
        dismissDelayed(3);
    }

    private void dismissDelayed(int event) {
        ToastManager.getInstance().dismiss(managerCallback, event);
    }

    /**
     * True while the manager holds this toast as current or pending; onHidden clears that before
     * detaching the view.
     */
    public boolean isShown() {
        return ToastManager.getInstance().isCurrentOrPending(managerCallback);
    }

    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;

    /**
     * Static and bound to the main looper, shared by all instances; each message carries its
     * target TopToast in obj.
     */
    private static final Handler handler;

    static {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_SHOW:
                        ((TopToast)message.obj).showView();
                        return true;
                    case MSG_DISMISS:
                        ((TopToast)message.obj).dismissInternal(message.arg1);
                        return true;
                }
                return false;
            }
        });
    }

    final void showView() {
        // A toast shown again while still attached is not added twice.
        if (toastView.getParent() == null) {
            parentView.addView(toastView);
        }

        final TopToastLayout topToast = (TopToastLayout) toastView.findViewById(R.id.top_toast);

        // Replaces any earlier attach listener on this layout.
        topToast.setOnAttachStateChangeListener(new TopToastLayout.AttachStateListener() {
            @Override
            public void onAttached(View v) {
                // Nothing to do
            }

            @Override
            public void onDetached(View v) {
                // If the view leaves the window while the manager still holds it, the slot is
                // freed with event 3 once this callback returns.
                if (isShown()) {
                    // If the TopToast is still shown and has been detached, hide it
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onHidden(3);
                        }
                    });
                }
            }
        });

        // Sliding in needs the real height, and an unlaid view reports 0, so the animation waits
        // for the first changed layout.
        if (ViewCompat.isLaidOut(toastView)) {
            animateIn();
        } else {
            topToast.setOnLayoutChangeListener(new TopToastLayout.LayoutChangeListener() {
                @Override
                public void onLayoutChanged(View v, int left, int top, int right, int bottom) {
                    animateIn();
                    // Cleared after one use so that later layouts do not replay the slide-in.
                    topToast.setOnLayoutChangeListener(null);
                }
            });
        }
    }

    /**
     * Slides the bar from one height above its place down into place over 250 ms. On ICS and later
     * this uses a property animator that also shifts the parent's first child; before that it uses
     * an XML animation. The auto-dismiss timer starts only when this finishes, through
     * restoreTimeout.
     */
    private void animateIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewCompat.setTranslationY(toastView, -toastView.getHeight());
            ViewCompat.animate(toastView).translationY(0f).setInterpolator(linearInterpolator)
                    .setDuration(250L)
                    .setUpdateListener(new ViewPropertyAnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(View view) {
                            // The parent's first child is offset by toast height plus toast
                            // translation, e.g. height 120 and translation -30 give 90.
                            parentView.getChildAt(0).setTranslationY(
                                    toastView.getHeight() + toastView.getTranslationY());
                        }
                    })
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            if (callback != null) {
                                callback.onShown(TopToast.this);
                            }
                            ToastManager.getInstance().restoreTimeout(managerCallback);
                        }

                        // Fades the message from 0.7 to full alpha with overshoot, starting 70 ms
                        // into the slide and lasting 180 ms.
                        @Override
                        public void onAnimationStart(View view) {
                            ((TopToastLayout) toastView.findViewById(R.id.top_toast))
                                    .animateContentIn(70/*delay*/, 180/*fade*/); // Now we can see the content.
                        }
                    }).start();
        } else {
            Animation anim = AnimationUtils.loadAnimation(toastView.getContext(), R.anim.design_snackbar_in);
            anim.setInterpolator(linearInterpolator);
            anim.setDuration(250);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (callback != null) {
                        callback.onShown(TopToast.this);
                    }
                    ToastManager.getInstance().restoreTimeout(managerCallback);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            toastView.startAnimation(anim);
        }
    }

    /**
     * Reverse of animateIn: slides up to minus its height over 250 ms, so the first child's offset
     * ends at height plus minus height, which is 0. onHidden then receives the same event.
     */
    private void animateOut(final int event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewCompat.animate(toastView).translationY(-toastView.getHeight())
                    .setInterpolator(linearInterpolator).setDuration(250L).setUpdateListener(
                    new ViewPropertyAnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(View view) {
                            parentView.getChildAt(0).setTranslationY(
                                    toastView.getHeight() + toastView.getTranslationY());
                        }
                    }).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    onHidden(event);
                }

                @Override
                public void onAnimationStart(View view) {
                    ((TopToastLayout) toastView.findViewById(R.id.top_toast))
                            .animateContentOut(0/*delay*/, 180/*duration*/);
                }
            }).start();
        } else {
            Animation anim = AnimationUtils.loadAnimation(toastView.getContext(),
                    R.anim.design_snackbar_out);
            anim.setInterpolator(TopToast.linearInterpolator);
            anim.setDuration(250);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onHidden(event);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            toastView.startAnimation(anim);
        }
    }

    /**
     * Animates out only when visible and not being dragged by a swipe behaviour; otherwise hides
     * at once.
     */
    final void dismissInternal(int event) {
        if (toastView.getVisibility() == View.VISIBLE &&
                !isSwipeDismissible()
                ) {
            this.animateOut(event);
        } else {
            // If the view isn't visible currently, hide it right away
            onHidden(event);
        }
    }

    private void onHidden(int event) {
        // The manager slot is freed first, so isShown is already false when removeView below fires
        // the detach listener, and no second hide is posted.
        ToastManager.getInstance().remove(managerCallback);

        if (callback != null) {
            callback.onDismissed(this, event);
        }

        final ViewParent parent = toastView.getParent();
        if (parent instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) parent;
            // Remove the view from our parent
            group.removeView(toastView);
        }
    }

    private boolean isSwipeDismissible() {
        // True only under a CoordinatorLayout whose behaviour is a SwipeDismissBehavior with a
        // non-idle drag state.
        final ViewGroup.LayoutParams lp = toastView.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            if (behavior instanceof SwipeDismissBehavior) {
                return ((SwipeDismissBehavior) behavior).getDragState() != 0;
            }
        }
        return false;
    }

    /**
     * Both methods default to no-ops. The events seen here are 2 for timeout, 3 for dismiss or
     * detachment, and 4 when a newer toast replaces this one.
     */
    public static abstract class Callback {
        public void onShown(TopToast transientBottomBar) {}
        public void onDismissed(TopToast transientBottomBar, int event) {}
    }

    /**
     * Checks that the context's theme defines colorPrimary, recycling the TypedArray before
     * throwing.
     */
    static class ThemeChecker {
        private static final int[] THEME_ATTRS = new int[] {
                R.attr.colorPrimary
        };

        static void checkTheme(Context context) {

            TypedArray a = context.obtainStyledAttributes(THEME_ATTRS);
            final boolean failed = !a.hasValue(0);
            if (a != null) {
                a.recycle();
            }
            if (failed) {
                throw new IllegalArgumentException("You need to use a Theme.AppCompat theme "
                        + "(or descendant) with the design library.");
            }
        }
    }

    /**
     * Bar content view that inflates its own children, caps its width at android:maxWidth, and
     * forwards layout changes and window attach or detach to one listener each.
     */
    public static class TopToastLayout extends LinearLayout {
        private TextView messageView;
        private int maxWidth;

        public TopToastLayout(Context context) {
            this(context, null);
        }

        public TopToastLayout(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
            // -1 when unset, which turns the width cap off.
            this.maxWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
            a.recycle();

            setClickable(true);
            LayoutInflater.from(context).inflate(R.layout.top_toast_layout_include, this);
            // Live region 1 is polite, so accessibility services announce text changes without
            // interrupting.
            ViewCompat.setAccessibilityLiveRegion(this, 1);
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            // Runs only when this layout is inflated from XML; when it is built in code with the
            // one-argument constructor, messageView stays null.
            messageView = (TextView) findViewById(R.id.toast_text);
        }

        TextView getMessageView() {
            return messageView;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Measures once, then measures again at exactly maxWidth when wider; for example, a
            // max of 600 and a measured 720 give 600.
            if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        void animateContentIn(int delay, int duration) {
            ViewCompat.setAlpha(messageView, 0.7f);
            ViewCompat.animate(messageView).alpha(1f).setInterpolator(new OvershootInterpolator()).setDuration(duration).setStartDelay(delay).start();
        }

        void animateContentOut(int delay, int duration) {
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            // Forwarded only when the bounds changed, which includes the first layout of a newly
            // added view.
            if (changed && layoutChangeListener != null) {
                layoutChangeListener.onLayoutChanged(this, left, top, right, bottom);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (attachStateListener != null) {
                attachStateListener.onAttached(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (attachStateListener != null) {
                attachStateListener.onDetached(this);
            }
        }

        void setOnLayoutChangeListener(LayoutChangeListener listener) {
            this.layoutChangeListener = listener;
        }

        void setOnAttachStateChangeListener(AttachStateListener listener) {
            this.attachStateListener = listener;
        }

        /**
         * One listener each; setting one replaces the previous, and null clears it.
         */
        private LayoutChangeListener layoutChangeListener;
        private AttachStateListener attachStateListener;

        interface LayoutChangeListener {
            void onLayoutChanged(View view, int changeL, int changeT, int changeR, int changeB);
        }

        interface AttachStateListener {
            void onAttached(View view);
            void onDetached(View view);
        }
    }
}
