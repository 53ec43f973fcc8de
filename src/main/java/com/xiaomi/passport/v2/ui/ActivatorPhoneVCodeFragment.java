/*
 * Runs the step of a phone login where the user types the verification code sent to an
 * activator-supplied phone number. newInstance stores the phone info in the arguments and onCreate
 * reads it back, so onCreateView and both click handlers rely on onCreate having run first.
 * Tapping the notice view builds request params from the phone info and serviceId and hands them,
 * with the notice view, to runWithCallback. Tapping the verify button reads the typed code and, if
 * it is non-empty, builds PhoneTicketLoginParams and passes them to loginByPhoneTicket.
 */
package com.xiaomi.passport.v2.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.ActivatorPhoneInfo;
import com.xiaomi.accountsdk.account.data.PhoneTicketLoginParams;
import com.xiaomi.accountsdk.account.data.h;
import com.xiaomi.passport.R;

public class ActivatorPhoneVCodeFragment extends BaseLoginFragment implements View.OnClickListener {
    private ActivatorPhoneInfo activatorPhoneInfo;
    private EditText verifyCodeEdit;
    private TextView vcodeNoticeView;

    public static ActivatorPhoneVCodeFragment newInstance(ActivatorPhoneInfo activatorPhoneInfo,
                                                          Bundle params,
                                                          LoginCallback loginCallback) {
        // Caller params are copied before the phone info is put, so a caller key named
        // "activator_phone_info" is overwritten by the given phone info.
        Bundle args = new Bundle();
        if (params != null) {
            args.putAll(params);
        }
        args.putParcelable("activator_phone_info", activatorPhoneInfo);

        ActivatorPhoneVCodeFragment fragment = new ActivatorPhoneVCodeFragment();
        fragment.setArguments(args);
        fragment.setCallback(loginCallback);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from newInstance, because onCreateView and both click paths
        // dereference the value read here.
        activatorPhoneInfo = getArguments().getParcelable("activator_phone_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passport_input_phone_vcode, container, false);
        TextView smsSendNoticeView = view.findViewById(R.id.sms_send_notice);
        // The prompt string is used as a format pattern and filled with the phone number, so the
        // user sees where the code went.
        smsSendNoticeView.setText(String.format(getString(R.string.passport_vcode_sms_send_prompt), activatorPhoneInfo.phone));
        verifyCodeEdit = view.findViewById(R.id.ev_verify_code);
        vcodeNoticeView = view.findViewById(R.id.get_vcode_notice);
        vcodeNoticeView.setOnClickListener(this);
        Button verifyBtn = view.findViewById(R.id.btn_verify);
        verifyBtn.setText(R.string.passport_login);
        verifyBtn.setOnClickListener(this);
        // The shared layout has a trust-device checkbox; it is hidden here and nothing in this
        // class reads it.
        CheckBox registerBox = (CheckBox) view.findViewById(R.id.trust_device);
        registerBox.setVisibility(View.GONE);
        bindNoticeView(vcodeNoticeView);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are routed by view id, and clicks from any other view are ignored.
        if (id == R.id.btn_verify) {
            login();
        } else if (id == R.id.get_vcode_notice) {
            sendVcode();
        }
    }

    private void login() {
        String vcode = readVerifyCode();
        // readVerifyCode has already shown the error for empty input, so login just stops without
        // a request.
        if (TextUtils.isEmpty(vcode)) {
            return;
        }
        final PhoneTicketLoginParams phoneTicketLoginParams = new PhoneTicketLoginParams.Builder()
                .a(activatorPhoneInfo, vcode)
                .build();
        loginByPhoneTicket(phoneTicketLoginParams);
    }

    private String readVerifyCode() {
        String verifyCode = verifyCodeEdit.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            // reserve room at the end of the input for the notice view
            int verticalPadding = verifyCodeEdit.getPaddingTop();
            int bottomPadding = verifyCodeEdit.getPaddingBottom();
            // The end padding becomes the notice view's current width; for example, a 120px-wide
            // notice sets it to 120 while start, top and bottom stay the same.
            int errorDrawablePadding = vcodeNoticeView.getWidth();
            verifyCodeEdit.requestFocus();
            // setPaddingRelative exists only from API 17; older versions set the right padding
            // instead, which is the end side only in left-to-right layouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                verifyCodeEdit.setPaddingRelative(
                        verifyCodeEdit.getPaddingStart(),
                        verticalPadding,
                        errorDrawablePadding,
                        bottomPadding);
            } else {
                verifyCodeEdit.setPadding(verifyCodeEdit.getPaddingLeft(),
                        verticalPadding,
                        errorDrawablePadding,
                        bottomPadding);
            }
            verifyCodeEdit.setError(getString(R.string.passport_error_empty_vcode));
            // Returning null rather than an empty string still stops login, since
            // TextUtils.isEmpty treats both as empty.
            return null;
        } else {
            return verifyCode;
        }
    }

    private void sendVcode() {
        final h sendPhoneTicketParams = new h.a_2()
                .a(activatorPhoneInfo)
                .c(serviceId)
                .a();
        // The notice view is passed along with the params, which ties the request to the same view
        // that bindNoticeView set up.
        runWithCallback(sendPhoneTicketParams, vcodeNoticeView);
    }

    @Override
    protected String getServiceIdForLog() {
        return "InputActivatorPhoneVCode";
    }
}
