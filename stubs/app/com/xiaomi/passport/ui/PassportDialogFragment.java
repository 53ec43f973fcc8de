// Stand-in for the maker's passport SDK (ui): an alert (type 1) or progress (type 2) dialog fragment.
package com.xiaomi.passport.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class PassportDialogFragment extends DialogFragment {
    private int type;
    private String title;
    private String message;
    private int positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private int negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public String getMessage() {
        return message;
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        positiveText = textId;
        positiveListener = listener;
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        negativeText = textId;
        negativeListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void showAllowingStateLoss(FragmentManager fm, String tag) {
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (type == 2) {
            ProgressDialog progress = new ProgressDialog(getActivity());
            progress.setMessage(message);
            progress.setIndeterminate(true);
            return progress;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message);
        if (positiveText != 0) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != 0) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public static class Builder {
        private final int type;
        private String title;
        private String message;
        private boolean cancelable = true;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PassportDialogFragment build() {
            PassportDialogFragment fragment = new PassportDialogFragment();
            fragment.type = type;
            fragment.title = title;
            fragment.message = message;
            fragment.setCancelable(cancelable);
            return fragment;
        }
    }
}
