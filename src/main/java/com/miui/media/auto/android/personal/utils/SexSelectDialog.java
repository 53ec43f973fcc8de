/*
 * Shows a bottom-anchored, full-width dialog for choosing a sex. The Builder supplies the activity
 * and a Consumer<Integer>. Choosing man passes 1 and woman passes 0, then the dialog is dismissed;
 * cancel dismisses without any callback. The content view and DialogHelper are created on the
 * first show() and reused by later calls.
 */
package com.miui.media.auto.android.personal.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.miui.media.android.component.util.DialogHelper;
import com.miui.media.auto.android.personal.R;

public class SexSelectDialog {
    private Activity activity;// 启动该类的Activity对象
    /**
     * If this is null, the man and woman options only dismiss the dialog.
     */
    private Consumer<Integer> callback = null;

    private DialogHelper dialog;

    private boolean initialized = false;


    private SexSelectDialog(SexSelectDialog.Builder builder) {
        this.activity = builder.activity;
        this.callback = builder.callback;
    }

    public void show() {
        showDialog();
    }

    /**
     * An exception from the callback is caught and printed, so the dialog is still dismissed.
     */
    View.OnClickListener  manClickListener  = (View view) -> {
        // 选择男
        try {
            if (callback != null) {
                callback.accept(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissDialog();
    };
    View.OnClickListener womanClickListener = (View view) ->{
            // 选择女
            try {
                if (callback != null) {
                    callback.accept(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissDialog();
    };
    /**
     * 显示Dialog
     */
    private void showDialog() {
        // The layout is inflated and the listeners attached only once. Later calls reuse the same
        // DialogHelper.
        if (dialog == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.user_dialog_layout_select_sex, null);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismissDialog());
            contentView.findViewById(R.id.tv_man)
                    .setOnClickListener(manClickListener);

            contentView.findViewById(R.id.tv_woman).setOnClickListener(womanClickListener);
            dialog = new DialogHelper(activity, contentView);

        }
        dialog.setOnDismissListener(dialogInterface ->{
        });
        // Gravity and width are applied again on every show, before show() is called.
        dialog.setGravity2(Gravity.BOTTOM);
        dialog.setWidthMatchParent(true);
        dialog.show();
    }

    /**
     * 关闭Dialog
     */
    private void dismissDialog() {
        // Does nothing before the first show, because dialog is still null then.
        if (activity != null && dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        /**
         * The field is a raw Consumer, but setCallback only accepts a Consumer<Integer>.
         */
        private Consumer callback = null;
        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public SexSelectDialog.Builder setCallback(Consumer<Integer> callback) {
            this.callback = callback;
            return this;
        }


        /**
         * Each call creates a new dialog holding the Builder's current activity and callback.
         */
        public SexSelectDialog build() {
            return new SexSelectDialog(this);
        }

    }

}
