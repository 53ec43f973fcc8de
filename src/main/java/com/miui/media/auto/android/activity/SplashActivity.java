/*
 * Splash screen that shows the app version, requests the basic permissions, then opens
 * MainActivity after a three-second countdown. The countdown starts at once when
 * requestPermissions returns true, or later from either permission callback, whether granted or
 * denied. onFinish starts MainActivity and finishes the splash. When the activity stops while
 * finishing, the timer is cancelled and dropped, so it cannot open MainActivity afterwards.
 */
package com.miui.media.auto.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.miui.media.android.component.constants.Permissions;
import com.miui.media.android.component.util.PermissionHelper;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.auto.android.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 处理权限请求及启动页面切换
 */
public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Three-second countdown with one-second ticks; only the final callback does anything.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
            // Not used
        }

        @Override
        public void onFinish() {
            navigateToMain();
        }
    };

    private void navigateToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing takes the splash off the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version_prefix, DeviceInfo.getVersionName()));
        // When this returns false, the countdown waits for one of the permission callbacks
        // instead.
        if (PermissionHelper.requestPermissions(this, Permissions.basicPermissions)) {
            startCountdown();
        }
    }

    private void startCountdown() {
        // Both permission callbacks may arrive, and late ones after onStop: one countdown at most.
        if (countDownTimer != null) {
            // Cancelling before starting makes a repeated call run the full three seconds from the
            // beginning.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only a stop that ends the activity clears the timer, and the null then makes later
        // startCountdown calls do nothing; a plain background stop leaves a running countdown in
        // place.
        if (isFinishing()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startCountdown();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        startCountdown();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to PermissionHelper, with this activity passed as the object
        // whose granted and denied callbacks are defined above.
        PermissionHelper.dispatchPermissionResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        // Overrides the activity method to report false for every permission.
        return false;
    }
}
