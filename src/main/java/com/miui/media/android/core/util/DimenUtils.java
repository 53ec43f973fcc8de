/*
 * Static helpers for pixel conversion and status-bar looks. The size methods hand off to
 * ScreenUtil, and the status-bar height is read with the application context. The status-bar
 * methods change the activity's window flags and the decor view's system-UI bits, each behind a
 * check for the API level that added them. Bits are combined with OR or cleared with AND, so
 * unrelated flags keep their state. setStatusBarTransparent and setStatusBarPadding set the
 * content view's top padding to match.
 */
package com.miui.media.android.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miui.media.android.core.App;

/**
 * Pixel sizes and status-bar styling; sizes come from ScreenUtil.
 */
public class DimenUtils {

    public static int dpToPx(float dp) {
        return ScreenUtil.dpToPixelInt(dp);
    }

    /**
     * Alias of dpToPx; both return the same integer.
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return ScreenUtil.getScreenWidth();
    }

    public static int getStatusBarHeight() {
        // Uses the application context, so no activity is needed.
        return ScreenUtil.getStatusBarHeight(App.getContext());
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives the wrapped drawable its own state, so tinting it does not recolor other
        // drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        // The tint is applied to the wrapper, so callers must use the drawable returned here.
        return wrapped;
    }

    /** Colours the status bar with a colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared or the color set below does not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorRes must be a color resource id, not an ARGB value.
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /** Dark status-bar icons on a light background. */
    public static void setLightStatusBar(Activity activity) {
        // The light-icon flag exists from API 23, so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR keeps every other system-UI bit as it was.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Content is laid out under a transparent status bar. */
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets steady when bars show or hide.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // This runs outside the version check, so the padding is cleared on every API level.
        getContent(activity).setPadding(0, 0, 0, 0);
    }

    /**
     * Same effect as setLightStatusBar.
     */
    public static void setStatusBarDarkText(Activity activity) {
        setLightStatusBar(activity);
    }

    /** An opaque status bar with light icons. */
    public static void setStatusBarDefault(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            // AND with the complement clears only the light-icon bit and leaves the rest.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    /** Keeps the content below the status bar that it is laid out under. */
    public static void setStatusBarPadding(Activity activity) {
        // The top padding equals the bar height; for example, a 24dp bar at density 3 gives 72px.
        // setStatusBarTransparent resets it to zero.
        getContent(activity).setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * setStatusBarColor clears this flag again, so whichever of the two runs last decides the
     * result.
     */
    public static void applyTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setLightStatusBar(activity);
    }

    /**
     * Sets the same layout flags as setStatusBarTransparent, but with no version check and no
     * change to color or padding.
     */
    public static void applyWindowStyle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static ViewGroup getContent(Activity activity) {
        // android.R.id.content is the frame that holds the layout given to setContentView.
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }
}
