/*
 * Wraps a plain Dialog around a view the caller supplies. The constructor builds it with a themed,
 * centred, slide-animated window that can be cancelled by back and by a touch outside. show and
 * dismiss act only when the showing state would change, and the setters later adjust gravity,
 * size, touch-outside cancel and the dismiss listener.
 */
package com.miui.media.android.component.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.miui.media.android.component.R;

public class DialogHelper {

    private Dialog dialog;
    protected Context context;
    protected View view;
    private DialogInterface.OnDismissListener dismissListener;

    public DialogHelper(Context context, View view) {
        this.context = context;
        this.view = view;
        // createDialog is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialized.
        createDialog();
    }

    /**
     * An override must assign dialog; while dialog is null, show, dismiss and every setter except
     * setGravity2 skip their work.
     */
    protected void createDialog() {
        dialog = new Dialog(context, R.style.dialog_view_theme);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.dialog_slide_animation);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The view is attached last, after the window settings are applied.
        dialog.setContentView(view);
    }

    public void setGravity2(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    public void show() {
        // The guard means repeated calls don't show the dialog twice, and dismiss does nothing to
        // a hidden dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setWidthMatchParent(boolean matchParent) {
        if (matchParent && dialog != null) {
            // With true, this writes a MATCH_PARENT width and a WRAP_CONTENT height into the
            // window's attribute object; false leaves the object untouched.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen && dialog != null) {
            // Works like setWidthMatchParent, but the height is MATCH_PARENT as well.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // The listener is kept in a field as well as being set on the dialog.
        this.dismissListener = dismissListener;
        if (dialog != null) {
            dialog.setOnDismissListener(this.dismissListener);
        }
    }

}
