// Stand-in for the maker's passport SDK (v2.ui): asks for a new password twice and hands it, with the
// ticket of an SMS check when there is one, to the activity (a PasswordInputListener).
package com.xiaomi.passport.v2.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xiaomi.passport.R;
import com.xiaomi.passport.utils.InputUtils;

public class PasswordFragment extends Fragment {
    public interface PasswordInputListener {
        void onPasswordInput(String password, String ticket);
    }

    private EditText password;
    private EditText confirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        password = field(R.string.passport_password_hint, R.id.et_account_password);
        confirm = field(R.string.passport_confirm_password_hint, R.id.et_confirm_password);
        layout.addView(password);
        layout.addView(confirm);
        Button ok = new Button(getActivity());
        ok.setText(R.string.passport_confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(null);
            }
        });
        layout.addView(ok);
        return layout;
    }

    private EditText field(int hint, int id) {
        EditText field = new EditText(getActivity());
        field.setId(id);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    /** Checks the two fields and hands the password on; ticket is the SMS code, or null. */
    public void submit(String ticket) {
        String pw = password.getText().toString();
        if (!InputUtils.isLegalPassword(pw)) {
            password.setError(getString(R.string.passport_error_illegal_pwd));
        } else if (!TextUtils.equals(pw, confirm.getText().toString())) {
            confirm.setError(getString(R.string.passport_error_password_mismatch));
        } else {
            ((PasswordInputListener) getActivity()).onPasswordInput(pw, ticket);
        }
    }
}
