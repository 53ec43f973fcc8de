// Stand-in for the maker's passport SDK (v2.ui): the SMS check of a phone number that may belong to an old account. The stand-in service sends no SMS, so the page says so and offers the password login.
package com.xiaomi.passport.v2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.passport.R;
import com.xiaomi.passport.ui.BaseLoginFragment.LoginCallback;

public class PhoneVerifyFragment extends BaseLoginFragment {
    public static PhoneVerifyFragment newInstance(RegisterUserInfo userInfo, String sid, boolean upLink, Bundle arguments, LoginCallback callback) {
        PhoneVerifyFragment fragment = new PhoneVerifyFragment();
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
        TextView notice = new TextView(getActivity());
        notice.setText(R.string.passport_error_no_sms);
        layout.addView(notice);
        Button other = new Button(getActivity());
        other.setText(R.string.passport_login_other_account);
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithOtherAccount();
            }
        });
        layout.addView(other);
        return layout;
    }

    @Override
    protected String getServiceIdForLog() {
        return "PhoneVerifyFragment";
    }
}
