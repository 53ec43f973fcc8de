// Stand-in for the maker's passport SDK (ui): the screen of the action XIAOMI_ACCOUNT_REG. The
// "register_type_index" extra (a RegisterType ordinal) picks e-mail registration or the password
// reset page.
package com.xiaomi.passport.ui;

import android.app.Fragment;
import android.os.Bundle;

import com.xiaomi.passport.RegisterType;
import com.xiaomi.passport.utils.FragmentHelper;

public class RegisterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        int type = args.getInt("register_type_index", RegisterType.EMAIL_REG.ordinal());
        Fragment fragment = type == RegisterType.RESET_PASSWORD.ordinal()
                ? new InputRegisterPasswordFragment() : new InputRegisterEmailFragment();
        fragment.setArguments(args);
        FragmentHelper.addFragment(getFragmentManager(), android.R.id.content, fragment);
    }
}
