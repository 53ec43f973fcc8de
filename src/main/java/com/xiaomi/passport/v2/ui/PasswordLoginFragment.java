/*
 * Builds the password login screen on top of BasePhoneLoginFragment, which supplies the view
 * fields, the flags and the click handling this class registers itself for. The showSkipLogin flag
 * picks between two layouts, and the sms-login and quick-register entries may be missing from a
 * layout, so each is null-checked before use. A license checkbox enables or disables the login
 * button and both entries together.
 */
package com.xiaomi.passport.v2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.passport.R;
import com.xiaomi.passport.ui.BasePhoneLoginFragment;
import com.xiaomi.passport.ui.PassportGroupEditText;
import com.xiaomi.passport.v2.helper.CheckBoxBinder;
import com.xiaomi.passport.widget.CaptchaView;

public class PasswordLoginFragment extends BasePhoneLoginFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When showSkipLogin is true the provision layout is used, and the grouped first/last
        // input styling below is skipped for it.
        View view = inflater.inflate(showSkipLogin ? R.layout.passport_miui_provision_password_login_fragment : R.layout.passport_password_login, container, false);
        loginPromptText = (TextView) view.findViewById(R.id.login_prompt);
        accountNameEditText = (PassportGroupEditText) view.findViewById(R.id.et_account_name);
        passwordEditText = (PassportGroupEditText) view.findViewById(R.id.et_account_password);
        if (!showSkipLogin) {
            accountNameEditText.setStyle(PassportGroupEditText.ItemStyle.FirstItem);
            passwordEditText.setStyle(PassportGroupEditText.ItemStyle.LastItem);
        }
        captchaView = (CaptchaView) view.findViewById(R.id.captcha_layout);
        showPasswordImg = (ImageView) view.findViewById(R.id.show_password_img);
        showPasswordImg.setOnClickListener(this);
        // This call comes after captchaView is assigned from the newly inflated layout.
        setCaptchaUrl(captchaUrl);
        forgotPwdText = (TextView) view.findViewById(R.id.forgot_pwd);
        forgotPwdText.setOnClickListener(this);
        loginButton = (Button) view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        entryToSmsLoginButton = (Button) view.findViewById(R.id.entry_to_sms_login);
        entryToQuickRegisterView = (TextView) view.findViewById(R.id.entry_to_quick_register);

        // showEntry controls visibility for both entries, but each entry is touched only if the
        // chosen layout contains it.
        if (null != entryToSmsLoginButton) {
            entryToSmsLoginButton.setVisibility(showEntry ? View.VISIBLE : View.GONE);
            entryToSmsLoginButton.setOnClickListener(this);
        }
        if (null != entryToQuickRegisterView) {
            entryToQuickRegisterView.setVisibility(showEntry ? View.VISIBLE : View.GONE);
            entryToQuickRegisterView.setOnClickListener(this);
        }

        CheckBox licenseCheckBox = (CheckBox) view.findViewById(R.id.license);
        // Unchecking the license disables login and both entries at once; checking it enables them
        // again.
        new CheckBoxBinder().bind(getActivity(), licenseCheckBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loginButton.setEnabled(isChecked);
                if (null != entryToSmsLoginButton) {
                    entryToSmsLoginButton.setEnabled(isChecked);
                }
                if (null != entryToQuickRegisterView) {
                    entryToQuickRegisterView.setEnabled(isChecked);
                }
            }
        });

        // initViews runs last, after every field has been assigned from this view.
        initViews(view);
        return view;
    }

    @Override
    protected String getServiceIdForLog() {
        return "PasswordLoginFragment";
    }
}
