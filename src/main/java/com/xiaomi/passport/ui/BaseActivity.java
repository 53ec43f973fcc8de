/*
 * A common base for the passport screens. On create it initialises the account SDK context and,
 * unless a subclass opts out, makes content views fit system windows and styles the status bar. It
 * reports page start and end to PageTracker on resume and pause. Back presses go first through an
 * optional BackHandler that hosted fragments install through FragmentHost. Finishing sets the
 * activity result code and also hands a result bundle to the authenticator response from the
 * launching intent.
 */
package com.xiaomi.passport.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xiaomi.accountsdk.account.AccountSdkContext;
import com.xiaomi.accountsdk.account.stat.PageTracker;
import com.xiaomi.accountsdk.utils.MiuiDevVersion;
import com.xiaomi.accountsdk.utils.MiuiStableVersion;
import com.xiaomi.accountsdk.utils.MiuiVersion;
import com.xiaomi.passport.R;
import com.xiaomi.passport.utils.AccountAuthenticatorHelper;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.StatusBarHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BaseActivity extends Activity implements FragmentHost {
    /**
     * This is null until setBackPressHandler is called, and this class never clears it.
     */
    BackHandler backPressHandler;

    @Override
    public void onBackPressed() {
        // The handler gets the first chance, and a true return consumes the press. Otherwise the
        // default back handling runs, and any IllegalStateException it throws is printed and
        // ignored instead of ending the activity.
        if (this.backPressHandler == null || !this.backPressHandler.onBackPressed2()) {
            try {
                super.onBackPressed();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A subclass returns false here to skip both the status-bar setup in onCreate and the
     * fitsSystemWindows flag in the setContentView overloads.
     */
    protected boolean isFitSystemWindowsEnabled() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every other item goes to the framework. This id is routed through onBackPressed, so it
        // also reaches backPressHandler and any subclass override of the back key.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }

        // Back action
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs right after super.onCreate, so subclasses that call super first can use the
        // SDK context in the rest of their onCreate.
        AccountSdkContext.init(getApplication());

        if (isFitSystemWindowsEnabled()) {
            setupStatusBar();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.getInstance().onPageStart(this, getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        PageTracker.getInstance().onPageEnd();
        super.onPause();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating without a parent lets the View overload below apply the fitsSystemWindows
        // flag. Without a parent, the root's XML layout params are not applied.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        if (isFitSystemWindowsEnabled()) {
            view.setFitsSystemWindows(true);
        }
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (isFitSystemWindowsEnabled()) {
            view.setFitsSystemWindows(true);
        }
        super.setContentView(view, params);
    }

    /**
     * Makes the status bar translucent, then picks how to get dark status-bar icons. If the MIUI
     * dev or stable version check passes, or the API level is below 23, it reads a MIUI extra
     * window flag reflectively and sets it through setExtraFlags. Otherwise it reflectively
     * enables system bar background drawing and the light status bar UI flag.
     */
    protected void setupStatusBar() {
        try {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // set DarkStatusBar
            if ((MiuiVersion.isDevVersion(false)
                    && MiuiDevVersion.checkCurrentVersion(new MiuiDevVersion(7, 7, 1), false))
                    || (MiuiVersion.isStableVersion(false)
                    && MiuiStableVersion.checkCurrentVersion(new MiuiStableVersion(9, 0), false))
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                int statusBarDarkModeFlag;

                // If this class or any later reflective member is missing, control jumps to a
                // catch block. That skips the rest, including the StatusBarHelper calls, and
                // leaves only the translucent flag.
                Class<?> layoutParamsClazz = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field statusBarDarkModeFlagField = layoutParamsClazz
                        .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object argument to getInt is ignored.
                statusBarDarkModeFlag = statusBarDarkModeFlagField.getInt(layoutParamsClazz);

                Method setExtraFlagHandle = window.getClass().getMethod("setExtraFlags", int.class,
                        int.class);
                // Passing the flag as both the value and the mask turns on just that bit and
                // leaves the other extra flags as they were.
                setExtraFlagHandle
                        .invoke(window, statusBarDarkModeFlag, statusBarDarkModeFlag);
            } else {
                Field flagDrawsSystemBarBackgrounds = WindowManager.LayoutParams.class
                        .getField("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS");

                window.addFlags(
                        flagDrawsSystemBarBackgrounds.getInt(WindowManager.LayoutParams.class));

                Field sysUILightStatusBarField = View.class
                        .getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR");
                window.getDecorView()
                        .setSystemUiVisibility(sysUILightStatusBarField.getInt(View.class));
            }

            // This is reached only when every reflective step above succeeded.
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setDarkMode(true);
            statusBarHelper.setTransparent(true);
            statusBarHelper.setStatusBarColor(
                    getResources().getColor(R.color.passport_title_bar_color_white));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * A public view of the protected hook, for callers outside the class hierarchy.
     */
    public boolean shouldFitSystemWindows() {
        return isFitSystemWindowsEnabled();
    }

    /**
     * If AccountResultHelper finds an account, this finishes with code -1, the account name and no
     * service token. It returns true so that the caller stops its own setup.
     */
    protected boolean tryAutoLoginWithAccount() {
        Account account = AccountResultHelper.findAccount(this);
        if (account != null) {
            finishWithAccountResult(-1, account.name, null);
            return true;
        }
        return false;
    }

    @Override
    public void setBackPressHandler(BackHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    @Override
    public BackHandler getBackPressHandler() {
        return this.backPressHandler;
    }

    protected void finishWithResult(int code) {
        finishWithAccountResult(code, null, null);
    }

    protected void finishWithAccountResult(int code, String accountName, String serviceToken) {
        // The response parcelable may be absent and is passed along as is. setResult gets only the
        // code, while the result bundle goes only through the authenticator helper.
        Parcelable parcelable = getIntent().getParcelableExtra("accountAuthenticatorResponse");
        Bundle result = AccountResultHelper.createResultBundle(code, accountName, serviceToken);
        AccountAuthenticatorHelper.setAuthenticatorResult(parcelable, result);
        setResult(code);

        finish();
    }
}
