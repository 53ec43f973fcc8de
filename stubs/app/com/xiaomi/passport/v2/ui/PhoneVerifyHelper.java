// Stand-in for the maker's passport SDK (v2.ui): the SMS check of a password set. Its fragment takes
// the code, goes back to the password page and submits the password with the code as ticket.
package com.xiaomi.passport.v2.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.passport.R;

public final class PhoneVerifyHelper {
    private PhoneVerifyHelper() {
    }

    public interface VcodeCallback {
        void onVcodeSent(String verificationUrl);
    }

    public interface SetPasswordListener {
        void sendVcode(VcodeCallback callback);
    }

    public static Fragment newFragment(String vcode, String verificationUrl) {
        VcodeFragment fragment = new VcodeFragment();
        Bundle args = new Bundle();
        args.putString("vcode", vcode);
        args.putString("verification_url", verificationUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public static class VcodeFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView notice = new TextView(getActivity());
            notice.setText(R.string.passport_vcode_sent);
            layout.addView(notice);
            final EditText code = new EditText(getActivity());
            code.setId(R.id.ev_verify_code);
            code.setHint(R.string.passport_vcode_hint);
            code.setInputType(InputType.TYPE_CLASS_NUMBER);
            layout.addView(code);
            Button ok = new Button(getActivity());
            ok.setText(R.string.passport_confirm);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ticket = code.getText().toString();
                    getFragmentManager().popBackStackImmediate();
                    Fragment shown = getFragmentManager().findFragmentById(android.R.id.content);
                    if (shown instanceof PasswordFragment) {
                        ((PasswordFragment) shown).submit(ticket);
                    }
                }
            });
            layout.addView(ok);
            return layout;
        }
    }
}
