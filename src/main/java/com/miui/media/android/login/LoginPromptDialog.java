/*
 * Builds a one-off confirmation dialog from the dialog_login layout. The cancel button dismisses
 * it, and tapping the content text runs the supplied callback and then dismisses. Each
 * showLoginDialog call creates a new full-width CenterDialog with gravity value 80.
 */
package com.miui.media.android.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class LoginPromptDialog {

    private CenterDialog mCenterDialog;
    private Context mContext;


    public LoginPromptDialog showLoginDialog(Activity context, String loginName, io.reactivex.functions.Action sureCallback) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.dialog_login, null);
        view.findViewById(ResourceIds.ViewRes.btn_cancel).setOnClickListener(v -> dismissDialog());
        TextView content = (TextView) view.findViewById(ResourceIds.ViewRes.content);
        if (!TextUtils.isEmpty(loginName)) {
            // With no login name, the layout's own text stays.
            content.setText("系统已有小米账号" + loginName + "登录");
        }
        content.setOnClickListener(v -> {
            // Exceptions from the callback are printed, not rethrown, so the dialog is still
            // dismissed.
            try {
                sureCallback.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissDialog();
        });

        mCenterDialog = new CenterDialog(context, view);
        mCenterDialog.setOnDismissListener(dialog -> {

        });
        mCenterDialog.setGravity(80);
        mCenterDialog.setFullWidth(true);
        mCenterDialog.show();
        return this;
    }

    private void dismissDialog() {
        if (mContext != null && mCenterDialog != null) {
            mCenterDialog.dismiss();
        }
    }


}
