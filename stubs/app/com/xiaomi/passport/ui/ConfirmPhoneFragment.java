// Stand-in for the maker's passport SDK (ui): a phone number that already has an account. The page
// names the account and goes on to the password login.
package com.xiaomi.passport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.passport.R;
import com.xiaomi.passport.v2.ui.BaseLoginFragment;

public class ConfirmPhoneFragment extends BaseLoginFragment {
    public static ConfirmPhoneFragment newInstance(String sid, RegisterUserInfo userInfo, boolean upLink,
                                                   Bundle arguments, LoginCallback callback) {
        ConfirmPhoneFragment fragment = new ConfirmPhoneFragment();
        Bundle args = new Bundle();
        if (arguments != null) {
            args.putAll(arguments);
        }
        args.putParcelable("register_user_info", userInfo);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        RegisterUserInfo userInfo = getArguments() != null ? getArguments().getParcelable("register_user_info") : null;
        TextView notice = new TextView(getActivity());
        if (userInfo != null) {
            notice.setText(getString(R.string.passport_registered_phone_num, userInfo.phone));
        }
        layout.addView(notice);
        Button login = new Button(getActivity());
        login.setText(R.string.passport_login_other_account);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithOtherAccount();
            }
        });
        layout.addView(login);
        return layout;
    }

    @Override
    protected String getServiceIdForLog() {
        return "ConfirmPhoneFragment";
    }
}
