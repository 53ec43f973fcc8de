/*
 * Shows an image captcha inside a dialog and passes the typed code, with the view's current ick,
 * to the listener when OK is tapped. The first showCaptcha call builds the dialog and captcha view
 * and keeps them. A call while the dialog is still showing only refreshes the image. The getters
 * read from the kept view.
 */
package com.xiaomi.passport.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.xiaomi.passport.R;
import com.xiaomi.passport.widget.CaptchaView;
import com.xiaomi.passport.widget.PassportDialog;

/**
 * 展示图形验证码的辅助类。
 */
public class CaptchaDialogHelper {

    private final Activity activity;
    private final CaptchaListener listener;

    /**
     * Both stay null until the first showCaptcha call, and the checks below treat null as "captcha
     * never requested".
     */
    private PassportDialog captchaDialog;
    private CaptchaView captchaView;


    public CaptchaDialogHelper(Activity activity, CaptchaListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 验证码弹框正在显示
     */
    public boolean isDialogShowing() {
        return captchaDialog != null && captchaDialog.isShowing();
    }

    /**
     * 已要求验证码但还未填写
     */
    public boolean needsCaptcha() {
        // Stays true after the dialog is dismissed, as long as no code was entered.
        return captchaDialog != null && TextUtils.isEmpty(getCaptchaCode());
    }

    /**
     * 获取验证码
     */
    public String getCaptchaCode() {
        return captchaView != null ? captchaView.getCaptchaCode() : null;
    }

    /**
     * 验证码弹框取消
     */
    public void dismissDialog() {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
    }

    /**
     * 获取验证码ick
     */
    public String getCaptchaIck() {
        return captchaView != null ? captchaView.getCaptchaIck() : null;
    }

    public void showCaptcha(String captchaUrl, String captchaIck) {
        if (null == activity || activity.isFinishing()) {
            return;
        }

        // A dismissed dialog is replaced by a new dialog and view, so earlier input is discarded.
        if (null == captchaDialog || !captchaDialog.isShowing()) {
            captchaView = new CaptchaView(activity);
            captchaView.load(captchaUrl, captchaIck);

            captchaDialog = new PassportDialog.Builder(activity)
                    .setMessage(R.string.passport_input_captcha_hint)
                    .setView(captchaView)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            captchaDialog.show();
            // This listener replaces the null one from the builder and is set only after show()
            // has created the dialog.
            captchaDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String captchaCode = getCaptchaCode();
                    // An empty code returns without calling the listener.
                    if (TextUtils.isEmpty(captchaCode)) {
                        return;
                    }

                    // The ick is read at click time, so a refreshed image's ick is sent instead of
                    // the one passed to showCaptcha.
                    String newCaptchaIck = captchaView.getCaptchaIck();
                    listener.onCaptchaConfirmed(captchaCode, newCaptchaIck);
                }
            });
        } else {
            if (null != captchaView) {
                // The new captchaUrl and captchaIck are ignored here; only the existing view is
                // refreshed.
                captchaView.refresh();
            }
        }
    }

    public interface CaptchaListener {
        void onCaptchaConfirmed(String captchaCode, String newIck);
    }
}
