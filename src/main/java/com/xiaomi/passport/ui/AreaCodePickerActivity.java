/*
 * Hosts an AreaCodePickerFragment that receives all the intent extras as its arguments. The
 * activity uses a dialog theme in dialog mode and is locked to portrait otherwise.
 */
package com.xiaomi.passport.ui;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.xiaomi.accountsdk.utils.LaunchChecker;
import com.xiaomi.passport.PassportConfig;
import com.xiaomi.passport.R;
import com.xiaomi.passport.utils.FragmentHelper;

public class AreaCodePickerActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and orientation are set before super.onCreate so that they apply when the
        // window is first set up.
        if (PassportConfig.isDialogMode) {
            setTheme(R.style.Passport_Theme_Light_Dialog);
        } else {
            // 不支持横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        if (!new LaunchChecker().canLaunch(this)) {
            finish();
            return;
        }
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.passport_area_code_title);
        }
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would put two pickers in the container.
        if (savedInstanceState != null) {
            return;
        }
        AreaCodePickerFragment fragment = new AreaCodePickerFragment();
        fragment.setArguments(getIntent().getExtras());
        FragmentHelper.addFragment(getFragmentManager(), 16908290, fragment);
    }
}
