// Stand-in for the maker's passport SDK (v2.ui): registration by a phone number and an SMS code. The stand-in service sends no SMS, so the page says so and offers the password login.
package com.xiaomi.passport.v2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.passport.R;
import com.xiaomi.passport.ui.BaseLoginFragment.LoginCallback;

public class PhoneRegisterFragment extends BaseLoginFragment {
    public static PhoneRegisterFragment newInstance(Bundle arguments, LoginCallback callback) {
        PhoneRegisterFragment fragment = new PhoneRegisterFragment();
        Bundle args = new Bundle();
        if (arguments != null) {
            args.putAll(arguments);
        }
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
        return "PhoneRegisterFragment";
    }
}
