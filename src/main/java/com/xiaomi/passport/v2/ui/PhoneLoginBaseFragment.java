/*
 * Runs the shared part of an SMS-code login screen: finding the region label, phone field, code
 * field and send-code label, turning typed numbers into normalized phone strings, and driving the
 * send-code flow. A click on the send-code label checks the phone and, if shown, the captcha, then
 * hands them to submitPhoneWithCaptcha. Once a code has been requested, the subclass calls
 * startSmsReceiving, which starts a short read-progress dialog, a resend countdown and an SMS
 * receiver. A received code is written into an empty code field and passed to onSmsCodeFilled.
 * onPause tears down the receiver and both timers.
 */
package com.xiaomi.passport.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.R;
import com.xiaomi.passport.ui.PassportDialogFragment;
import com.xiaomi.passport.utils.AccountSmsVerifyCodeReceiver;
import com.xiaomi.passport.utils.AccountUtils;
import com.xiaomi.passport.utils.InputUtils;
import com.xiaomi.passport.widget.CaptchaView;

import java.util.Locale;

/**
 * 通过验证码登录入口的基类, 实现了基本的手机号输入, 验证码获取和填入的功能.
 */
public abstract class PhoneLoginBaseFragment extends BaseLoginFragment implements
        View.OnClickListener {
    /**
     * May be absent from the layout, so every use is null-checked; setRegion itself assumes it is
     * present.
     */
    private TextView phoneRegionView;
    private EditText phoneInput;
    private EditText verifyCodeInput;
    private TextView sendCodeView;
    protected CaptchaView captchaView;

    private CountDownTimer autoReadTimer;
    /**
     * Non-null only while a resend countdown runs; its onFinish re-enables the send-code label.
     */
    private CountDownTimer resendTimer;
    /**
     * At most one receiver is registered with the activity at a time: startSmsReceiving
     * unregisters the old one and onPause unregisters and clears it.
     */
    private AccountSmsVerifyCodeReceiver smsReceiver;

    /**
     * Region used to normalize the typed number and to strip the prefix from the SIM number; set
     * by setRegion or prefillPhoneNumber.
     */
    private AccountUtils.RegionInfo currentRegion;

    // 重发短信间隔(ms). 每次获取验证码后等待一定时间才能重发短信, 重发间隔为上次间隔的2倍.
    private long resendIntervalMillis = 30000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialized here, before onViewCreated uses getRegionInfo, getRegionIso and
        // normalizePhone.
        AccountUtils.init(getActivity().getApplicationContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneRegionView = view.findViewById(R.id.phone_region_iso);
        if (phoneRegionView != null) {
            phoneRegionView.setOnClickListener(this);
            // An empty buildRegion falls back to the China country code inside setRegion.
            setRegion(buildRegion);
        }
        phoneInput = view.findViewById(R.id.input_phone_num);
        if (phoneInput != null) {
            phoneInput.requestFocus();
        }
        verifyCodeInput = view.findViewById(R.id.ev_verify_code);
        sendCodeView = view.findViewById(R.id.send_vcode_notice);
        sendCodeView.setOnClickListener(this);
        captchaView = view.findViewById(R.id.captcha_layout);
        // Runs after the default region is set, so a region read from the SIM number replaces it.
        prefillPhoneNumber();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the area-code picker started from onClick; the chosen ISO code
        // arrives in the "country_iso" extra.
        if (requestCode == 0 && Activity.RESULT_OK == resultCode) {
            String regionCSO = data.getStringExtra("country_iso");
            setRegion(regionCSO);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.phone_region_iso) {
            Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_AREA_CODE");
            intent.putExtra("extra_show_skip_login", showSkipLogin);
            // Limits the picker intent to this app's own package.
            intent.setPackage(getActivity().getPackageName());
            startActivityForResult(intent, 0);
        } else if (id == R.id.send_vcode_notice) {
            onSendCodeClicked();
        } else if (id == R.id.et_captcha_image) {
            onCaptchaImageClicked();
        }
    }

    /**
     * Returns silently when the phone or a visible captcha is missing; getPhoneNumber has already
     * put an error on the phone field.
     */
    private void onSendCodeClicked() {
        String phone = getPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String captcha = null;
        // A captcha is only demanded while the captcha view is shown; otherwise null is passed on.
        if (captchaView.getVisibility() == View.VISIBLE) {
            captcha = captchaView.getCaptchaCode();
            if (TextUtils.isEmpty(captcha)) {
                return;
            }
        }
        // Clearing the code field matters because SmsCodeListener only fills the field when it is
        // empty.
        verifyCodeInput.setText(null);
        verifyCodeInput.requestFocus();
        submitPhoneWithCaptcha(phone, captcha, captchaView.getCaptchaIck());
    }

    protected abstract void submitPhoneWithCaptcha(String phone, String captcha, String captchaIck);

    protected abstract void onSmsCodeFilled(String code);

    protected abstract void onCaptchaImageClicked();

    @Override
    public void onResume() {
        super.onResume();
        InputUtils.setSoftInputVisible(getActivity(), phoneInput, true);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in startSmsReceiving so the receiver never outlives the
        // visible screen.
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        cancelAutoReadSms();
        cancelResendTimer();
        InputUtils.setSoftInputVisible(getActivity(), phoneInput, false);
        super.onPause();
    }

    private void setRegion(String region) {
        // Empty or null input becomes Locale.CHINA.getCountry(), which is "CN".
        region = TextUtils.isEmpty(region) ? Locale.CHINA.getCountry() : region;
        currentRegion = AccountUtils.getRegionInfo(region);
        phoneRegionView.setText("+" + currentRegion.areaCode);
    }

    private void prefillPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) getActivity()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNum;
        try {
            // Reading the line number can throw SecurityException without phone permission; that
            // case is logged and treated like an empty number, so nothing is prefilled.
            phoneNum = tm.getLine1Number();
        } catch (SecurityException e) {
            AccountLog.e(getServiceIdForLog(), e);
            phoneNum = null;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }

        String region = AccountUtils.getRegionIso(phoneNum);
        currentRegion = AccountUtils.getRegionInfo(region);
        if (currentRegion == null) {
            return;
        }

        // With an area code of "86", a number starting "+86" has substring(3) applied, dropping
        // the plus sign and the two code digits.
        if (phoneNum.startsWith("+")) {
            // Cut the region number
            phoneNum = phoneNum.substring(currentRegion.areaCode.length() + 1);
        }

        if (phoneRegionView != null) {
            // Refreshes the "+code" label for the SIM's region.
            setRegion(region);
        }
        phoneInput.setText(phoneNum);
        phoneInput.setSelection(phoneNum.length());
    }

    /**
     * Returns null with an error on the field when it is empty or cannot be normalized for
     * currentRegion; otherwise returns the normalized number.
     */
    protected String getPhoneNumber() {
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            phoneInput.requestFocus();
            phoneInput.setError(getString(R.string.passport_error_empty_phone_num));
            return null;
        }
        String normalizedPhone = AccountUtils.normalizePhone(phone, currentRegion);
        if (TextUtils.isEmpty(normalizedPhone)) {
            phoneInput.requestFocus();
            phoneInput.setError(getString(R.string.passport_error_invalid_phone_num));
            return null;
        }
        return normalizedPhone;
    }

    protected String getVerifyCode() {
        // Returns the raw text, or null with an error shown when the field is empty.
        String code = verifyCodeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            int topPadding = verifyCodeInput.getPaddingTop();
            int bottomPadding = verifyCodeInput.getPaddingBottom();
            // Before the error is shown, end padding is set to the width of the send-code label.
            int rightPadding = sendCodeView.getWidth();
            verifyCodeInput.requestFocus();
            // setPaddingRelative and getPaddingStart exist only from API 17; older versions set
            // the same right padding through setPadding.
            if (Build.VERSION.SDK_INT >= 17) {
                verifyCodeInput.setPaddingRelative(verifyCodeInput.getPaddingStart(), topPadding,
                        rightPadding, bottomPadding);
            } else {
                verifyCodeInput.setPadding(verifyCodeInput.getPaddingLeft(), topPadding,
                        rightPadding, bottomPadding);
            }

            verifyCodeInput.setError(getString(R.string.passport_error_empty_vcode));
            return null;
        }
        return code;
    }

    // 自动读取短信验证码的超时时间
    private static final long TIMEOUT_AUTO_READ_SMS_MILLIS = 4000;

    private void startAutoReadSms() {
        // Non-cancelable progress dialog shown while waiting for the code SMS; it is dismissed on
        // timeout or when a code arrives.
        final PassportDialogFragment dialog = new PassportDialogFragment.Builder(2)
                .setMessage(getString(R.string.passport_trying_read_verify_code_sms)).setCancelable(false).build();
        dialog.show(getFragmentManager(), "autoReadSmsProgress");
        // Runs 4 s with ticks ignored; only onFinish matters, dismissing the dialog if its
        // activity is still alive and clearing the field.
        autoReadTimer = new CountDownTimer(TIMEOUT_AUTO_READ_SMS_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (dialog != null && dialog.getActivity() != null
                        && !dialog.getActivity().isFinishing()) {
                    dialog.dismissAllowingStateLoss();
                }
                autoReadTimer = null;
            }
        };
        autoReadTimer.start();
    }

    private void cancelAutoReadSms() {
        if (autoReadTimer != null) {
            autoReadTimer.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to dismiss the
            // dialog.
            autoReadTimer.onFinish();
            autoReadTimer = null;
        }
    }

    protected void startResendTimer() {
        // Blocks resend requests until the countdown ends.
        sendCodeView.setEnabled(false);
        resendIntervalMillis *= 2;
        resendTimer = new CountDownTimer(resendIntervalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; for example, 59400 ms left shows "(59)".
                sendCodeView.setText(getString(R.string.passport_getting_verify_code) + " ("
                        + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                sendCodeView.setText(getString(R.string.passport_re_get_verify_code));
                sendCodeView.setEnabled(true);
                resendTimer = null;
            }
        };
        resendTimer.start();
    }

    private void cancelResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            // Calling onFinish by hand restores the re-get label and re-enables it, so the user
            // can request again after returning.
            resendTimer.onFinish();
            resendTimer = null;
        }
    }

    protected void startSmsReceiving() {
        // Order: dialog, then countdown, then receiver; the dialog and countdown start even if no
        // SMS ever arrives.
        startAutoReadSms();
        startResendTimer();

        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Drops a receiver left from an earlier request so only one is registered.
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
        smsReceiver = new AccountSmsVerifyCodeReceiver(new SmsCodeListener());
        getActivity().registerReceiver(smsReceiver, filter);
    }

    /**
     * Shows the recycled-number prompt with the account's name, phone and avatar above an HTML
     * message naming the phone; the caller supplies both button labels and actions.
     */
    protected void showRecycleAccountDialog(final String phone,
                                            final RegisterUserInfo info, int okResId,
                                            DialogInterface.OnClickListener clickOk,
                                            int cancelResId,
                                            DialogInterface.OnClickListener clickCancel) {
        Activity activity = getActivity();
        View view = LayoutInflater.from(activity).inflate(R.layout.passport_account_title, null);

        fillRecycleAccountView(view, info);

        new AlertDialog.Builder(activity).setTitle(R.string.passport_recycle_account_prompt)
                .setView(view)
                .setMessage(Html.fromHtml(getString(R.string.passport_confirm_recycle_account_msg, phone)))
                .setPositiveButton(okResId, clickOk)
                .setNegativeButton(cancelResId, clickCancel).create().show();
    }

    private void fillRecycleAccountView(View view, RegisterUserInfo registerInfo) {
        // With no view or no user info, the header is left unfilled.
        if (view == null || registerInfo == null) {
            return;
        }
        ImageView avatar = view.findViewById(R.id.phone_icon);
        TextView phoneNumberView = view.findViewById(R.id.phone_title);
        TextView nicknameView = view.findViewById(R.id.phone_summary);

        String nickname;
        // Falls back to the masked user id when the account has no user name.
        if (!TextUtils.isEmpty(registerInfo.userName)) {
            nickname = registerInfo.userName;
        } else {
            nickname = registerInfo.maskedUserId;
        }
        phoneNumberView.setText(getString(R.string.passport_registered_phone_user_name, nickname));
        nicknameView.setText(getString(R.string.passport_registered_phone_num, registerInfo.phone));
        loadAvatar(avatar, registerInfo.avatarAddress, getResources());
    }

    /**
     * Runs when AccountSmsVerifyCodeReceiver extracts a code from an incoming SMS.
     */
    private class SmsCodeListener implements AccountSmsVerifyCodeReceiver.OnVerifyCodeReceivedListener {
        @Override
        public void onVerifyCodeReceived(String sender, String code) {
            String oldCode = verifyCodeInput.getText().toString();
            String phone = getPhoneNumber();
            // A code the user already typed is never overwritten, and auto-submit needs a valid
            // phone; getPhoneNumber puts an error on the phone field if it is not valid.
            if (TextUtils.isEmpty(oldCode) && !TextUtils.isEmpty(phone)) {
                verifyCodeInput.setText(code);
                onSmsCodeFilled(code);
            }
            // Runs for every received code, filled or not, so the progress dialog closes.
            cancelAutoReadSms();
        }
    }
}
