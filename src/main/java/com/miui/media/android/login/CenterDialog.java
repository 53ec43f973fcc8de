/*
 * Wraps an Android Dialog that is built once in the constructor around a caller-supplied view. The
 * dialog uses a fixed theme, centred gravity and a slide animation, and can be cancelled by back
 * press or outside touch. show and dismiss do nothing when the dialog is already in that state.
 * The setters adjust the same window afterwards.
 */
package com.miui.media.android.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class CenterDialog {
    private Dialog dialog;

    protected View contentView;
    private DialogInterface.OnDismissListener dismissListener;
    protected Context context;

    public CenterDialog(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
        // createDialog runs inside the constructor, so an override runs before the subclass's own
        // fields are initialised.
        this.createDialog();
    }

    protected void createDialog() {
        dialog = new Dialog(context, ResourceIds.StyleRes.dialog_view_theme);
        //设置dialog居中显示
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(ResourceIds.StyleRes.dialog_slide_animation);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
    }

    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    public void show() {

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setFullWidth(boolean fullWidth) {

        if (fullWidth && dialog != null) {
            //设置窗体宽度铺满
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        }
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        if (null != dialog) {
            dialog.setOnDismissListener(dismissListener);
        }
    }


}
