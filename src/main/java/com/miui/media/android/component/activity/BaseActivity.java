/*
 * Base activity that subclasses extend for shared lifecycle work. onCreate either adds a left-edge
 * swipe overlay with a see-through, full-screen status bar or just tints the status bar, then may
 * register the page in ActivityStack. onResume and onPause report the page name to Analytics, and
 * onStop drops the stack entry and view bindings once the activity is finishing. switchFragment
 * shows one tagged fragment and, in the same transaction, removes or hides the others named by
 * getFragmentTags. Subclasses tune behaviour through the hook methods at the end.
 */
package com.miui.media.android.component.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.analytics.Analytics;
import com.miui.media.android.component.R;
import com.miui.media.android.component.fragment.FragmentContract;
import com.miui.media.android.component.util.ActivityStack;
import com.miui.media.android.component.util.PermissionHelper;
import com.miui.media.android.component.widget.overlay.SwipeOverlay;
import com.miui.media.android.component.widget.overlay.model.Direction;
import com.miui.media.android.component.widget.overlay.model.OverlayConfig;
import com.miui.media.android.component.widget.overlay.model.OverlayController;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.DimenUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Stays null unless usesSwipeOverlay returned true in onCreate; setOverlayShown then does
     * nothing.
     */
    private OverlayController overlayController;
    private Unbinder unbinder;

    /**
     * Nothing in this class calls this, so a subclass must; the kept Unbinder is released in
     * releaseResources.
     */
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    public void injectRoutes() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to getPermissionTarget, which is this activity unless a subclass overrides
        // it.
        PermissionHelper.dispatchPermissionResult(requestCode, permissions, grantResults, getPermissionTarget());
    }

    protected void showFragment(Fragment content) {
        switchFragment(content, true);
    }

    /**
     * @param content
     * @param allowRestore 是否同时根据其他fragment的状态更新它们
     */
    public void switchFragment(Fragment content, boolean allowRestore) {
        // Each guard below returns before any transaction starts: content is not a
        // FragmentContract, its title is empty, there is no tag list, or its layout id is not
        // positive.
        if (!(content instanceof FragmentContract)) {
            return;
        }
        FragmentContract fragmentContract = (FragmentContract) content;

        // The title becomes the fragment tag, so later findFragmentByTag calls find it only if
        // getFragmentTags lists the same string.
        String tag = fragmentContract.getTitle();
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        String[] fragmentTags = getFragmentTags();
        if (fragmentTags == null) {
            return;
        }

        int layoutId = fragmentContract.getLayoutId();
        if (layoutId <= 0) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // 如果fragment已经在activity中就不需要再调用add方法了
        if (content.isAdded()) {
            transaction.show(content);
        } else {
            transaction.add(layoutId, content, tag);
        }
        // Other tagged fragments are handled by menuId: 1 removes and 0 hides an added one, and
        // any other value leaves the fragment alone.
        if (allowRestore) {
            for (String fragmentTag : fragmentTags) {
                if (TextUtils.equals(tag, fragmentTag)) continue;
                // Example: tags {"A","B","C"}, showing "A"; if B has menuId 1 it is removed, and
                // if C has menuId 0 it is hidden.
                Fragment fragment = manager.findFragmentByTag(fragmentTag);
                if (fragment instanceof FragmentContract) {
                    int menuId = ((FragmentContract) fragment).getMenuId();
                    if (menuId == 1) {
                        if (fragment.isAdded()) {
                            transaction.remove(fragment);
                        }
                    } else if (menuId == 0) {
                        if (fragment.isAdded()) {
                            transaction.hide(fragment);
                        }
                    }
                }
            }
        }
        try {
            // commit throws IllegalStateException once state has been saved; that is caught and
            // printed, and the switch is lost.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(usesSwipeOverlay()){
            // AppCompat must take the window callback before the overlay wraps it, or it finds no
            // Activity there and setSupportActionBar does nothing.
            getDelegate();
            setupStatusBar();
            // Slides from the left edge, with a fling threshold of 2400 and a 32dp edge zone
            // converted to pixels.
            overlayController = SwipeOverlay.attach(this, new OverlayConfig.Builder()
                    .direction(Direction.LEFT)
                    .velocityThreshold(2400f)
                    .edgeSize(DimenUtils.dpToPx(32f))
                    .build());
        }else {
            // shouldUseDefaultFragment is true by default, so plain activities get the dark-icon
            // status bar on Marshmallow and later.
            setStatusBarDark(shouldUseDefaultFragment());
        }
        // Status bar and overlay setup run before super.onCreate.
        super.onCreate(savedInstanceState);
        //push activity to activity stack
        if (shouldManageResources()) {
            // Registered under getPageName; releaseResources removes by the same name, so the name
            // must not change while the activity lives.
            ActivityStack.getInstance().push(getPageName(), this);
        }
    }

    @SuppressLint("NewApi")
    private void setupStatusBar(){
        Window window = getWindow();
        int statusBarColor = R.color.bg_page;
        // getBackgroundColor gives -1 by default, meaning no override; a positive resource id
        // replaces the chosen status bar color as the content background.
        int color = getBackgroundColor();
        if (DeviceInfo.isAtLeastLollipop()) {
            DimenUtils.setStatusBarColor(this, R.color.transparent);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            statusBarColor = R.color.status_bar_Lollipop;
            if (DeviceInfo.isAtLeastM()) {
                statusBarColor = R.color.white;
                // Light status bar icons are set only when no background color is given.
                if(color<=0){
                    DimenUtils.setLightStatusBar(this);
                }
            }
        } else if (DeviceInfo.isAtLeastKitKat()) {
            statusBarColor = R.color.black;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View contentView = ((ViewGroup) window.getDecorView()).getChildAt(0);
        if (contentView != null) {
            // Below API 23, the content is padded down by the status bar height.
            if (DeviceInfo.getSdkInt() < 23)
                contentView.setPadding(0, DimenUtils.getStatusBarHeight(), 0, 0);
            // Example: SwipeBackActivity returns R.color.black, which is positive, so its content
            // background is black.
            contentView.setBackgroundResource(color > 0 ? color : statusBarColor);
        }
    }

    protected void setStatusBarDark(boolean isDark) {
        // Does nothing below Lollipop; isDark matters only on Marshmallow and later.
        if (DeviceInfo.isAtLeastLollipop()) {
            int statusBarColor = R.color.status_bar_Lollipop;
            if (isDark && DeviceInfo.isAtLeastM()) {
                statusBarColor = R.color.white;
                DimenUtils.setLightStatusBar(this);
            }
            DimenUtils.setStatusBarColor(this, statusBarColor);
        }
    }

    public void setOverlayShown(boolean shown){
        if(overlayController == null){
            return;
        }
        if(shown){
            overlayController.show();
        }else{
            overlayController.hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageResume(this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPagePause(this, getPageName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resources are released only on a real finish, not when the activity just goes to the
        // background.
        if (isFinishing()) {
            releaseResources();
        }
    }

    protected void releaseResources() {
        Timber.i("activity is finishing, time to release resource");
        if (shouldManageResources()) {
            ActivityStack.getInstance().remove(getPageName(), false);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public int getBackgroundColor() {
        return -1;
    }

    public abstract String getPageName();
    public abstract String[] getFragmentTags();

    public boolean shouldManageResources() {
        return false;//默认不对actitity进行统一管理
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        // Always answers false, whatever the framework would say.
        return false;
    }

    protected Object getPermissionTarget() {
        return this;
    }

    protected boolean usesSwipeOverlay(){
        return false;
    }

    protected boolean shouldUseDefaultFragment() {
        return true;
    }
}
