/*
 * After the launch check, hosts a LoginQRCodeScanResultFragment whose arguments are the launching
 * intent's extras.
 */
package com.xiaomi.passport.ui;

import android.app.FragmentManager;
import android.os.Bundle;

import com.xiaomi.accountsdk.utils.LaunchChecker;
import com.xiaomi.passport.utils.FragmentHelper;

public class LoginQRCodeScanResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!new LaunchChecker().canLaunch(this)) {
            finish();
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        // On recreation with a fragment already restored in the container, nothing is added. If
        // state was saved but the container is empty, a fresh fragment is added.
        if (savedInstanceState != null && fragmentManager.findFragmentById(16908290) != null) {
            return;
        }
        LoginQRCodeScanResultFragment fragment = new LoginQRCodeScanResultFragment();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        FragmentHelper.addFragment(fragmentManager, 16908290, fragment);
    }
}
