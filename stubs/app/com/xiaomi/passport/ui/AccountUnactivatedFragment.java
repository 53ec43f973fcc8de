// Stand-in for the maker's passport SDK (ui): an account registered by e-mail that is not yet
// activated. The stand-in service sends no e-mail; the page says so and goes on to sign in.
package com.xiaomi.passport.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.passport.R;

public class AccountUnactivatedFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView notice = new TextView(getActivity());
        notice.setText(R.string.passport_account_unactivated_notice);
        layout.addView(notice);
        Button login = new Button(getActivity());
        login.setText(R.string.passport_login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN");
                intent.setPackage(getActivity().getPackageName());
                startActivity(intent);
                getActivity().finish();
            }
        });
        layout.addView(login);
        return layout;
    }
}
