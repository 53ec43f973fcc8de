/*
 * Builds an AlertDialog from a BaseDialogParams stored in the fragment arguments under
 * "dialogParams", adding buttons, an optional content layout, an optional footer layout, and
 * window hooks for subclasses. The nested Builder collects texts and listeners; build then creates
 * the fragment through the overridable createDialog, puts the params into its arguments and hands
 * over the listeners. onCreate reads the params back, onCreateDialog assembles the dialog, and
 * onStart calls onWindowReady and onDecorViewReady once the window exists. Listeners live only in
 * fields, not in the arguments, so they are not restored when the fragment is recreated.
 */
package com.miui.media.android.component.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Tag that show(FragmentActivity) uses unless a subclass overrides getDialogTag.
     */
    public static final String DEFAULT_TAG = "a";

    /**
     * Null when the fragment has no arguments or no "dialogParams" entry; onCreateDialog then
     * falls back to the default dialog.
     */
    private BaseDialogParams params;
    private DismissListener dismissListener;
    private CancelListener cancelListener;
    private ButtonClickListener negativeListener;
    private ButtonClickListener positiveListener;
    private ButtonClickListener neutralListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This key must match the one Builder.build uses when it stores the params.
            params = getArguments().getParcelable("dialogParams");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without params, a context or an activity, the superclass builds a plain dialog and none
        // of the hooks below run.
        if (params == null || getContext() == null || getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        if (!TextUtils.isEmpty(params.title)) {
            builder.setTitle(params.title);
        }

        // The content layout is set as the custom title view, above the message, and
        // onContentViewCreated receives it right after inflation, before the dialog is created.
        if (getContentLayoutId() > 0) {
            View contentView = inflater.inflate(getContentLayoutId(), null);
            builder.setCustomTitle(contentView);
            onContentViewCreated(contentView);
        }

        if (!TextUtils.isEmpty(params.message)) {
            builder.setMessage(params.message);
        }

        if (!TextUtils.isEmpty(params.positiveText)) {
            // The listener is looked up when the button is clicked, not when the dialog is built,
            // so a listener set later is still used; a null listener leaves only AlertDialog's
            // default dismissal.
            builder.setPositiveButton(params.positiveText, (dialog, which) -> {
                if (positiveListener != null) positiveListener.onClick(this, which);
            });
        }

        if (!TextUtils.isEmpty(params.negativeText)) {
            builder.setNegativeButton(params.negativeText, (dialog, which) -> {
                if (negativeListener != null) negativeListener.onClick(this, which);
            });
        }

        if (!TextUtils.isEmpty(params.neutralText)) {
            builder.setNeutralButton(params.neutralText, (dialog, which) -> {
                if (neutralListener != null) neutralListener.onClick(this, which);
            });
        }

        // The footer layout becomes the dialog's body view through setView; GrowthIntegralDialog
        // puts its whole layout here.
        if (getFooterLayoutId() > 0) {
            View footerView = inflater.inflate(getFooterLayoutId(), null);
            builder.setView(footerView);
            onFooterViewCreated(footerView);
        }

        AlertDialog dialog = builder.create();
        // The title feature is dropped after create but before the dialog is shown; a subclass
        // returns false from hasTitle to get this.
        if (!hasTitle()) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // cancelable keeps its default of true because Builder has no setter for it, while
        // cancelableOnTouchOutside comes from setCancelableOnTouchOutside.
        setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelableOnTouchOutside);

        dialog.setOnDismissListener(dialog1 -> {
            if (dismissListener != null) {
                dismissListener.onDismiss2(this);
            }
        });

        dialog.setOnCancelListener(dialog1 -> {
            if (cancelListener != null) {
                cancelListener.onCancel2(this);
            }
        });
        // Runs before the dialog is shown, for window settings such as the background;
        // onWindowReady runs later, from onStart.
        onConfigureWindow(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, so these hooks, and any animation started in
        // onDecorViewReady, run again after the fragment restarts.
        if (getDialog() != null && getDialog().getWindow() != null) {
            onWindowReady(getDialog().getWindow());
            onDecorViewReady(getDialog().getWindow().getDecorView());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener receives this fragment, not the DialogInterface.
        if (dismissListener != null) dismissListener.onDismiss2(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) cancelListener.onCancel2(this);
    }

    @Override
    public void onDestroyView() {
        // Dropping the listeners releases whatever the callers' lambdas capture; after this,
        // button clicks, dismiss and cancel reach no listener.
        cancelListener = null;
        dismissListener = null;
        neutralListener = null;
        positiveListener = null;
        negativeListener = null;
        super.onDestroyView();
    }

    /**
     * Subclasses override this to give each dialog type its own tag.
     */
    public String getDialogTag() {
        return DEFAULT_TAG;
    }

    public void show(FragmentActivity ac) {
        show(ac, getDialogTag());
    }

    public void show(FragmentActivity ac, String tag) {
        // Any exception from showing, such as showing after the activity has saved its state, is
        // printed and swallowed, so show can fail without notice.
        try {
            super.show(ac.getSupportFragmentManager(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss lets dismissal also work after the state has been saved;
            // any other exception is printed and swallowed.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onDecorViewReady(View decorView) {

    }

    protected boolean hasTitle() {
        return true;
    }

    protected void onConfigureWindow(Window window) {

    }

    protected void onWindowReady(Window window) {

    }

    protected void onContentViewCreated(View contentView) {

    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected int getFooterLayoutId() {
        return 0;
    }

    protected void onFooterViewCreated(View footerView) {

    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setPositiveListener(ButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(ButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setNeutralListener(ButtonClickListener neutralListener) {
        this.neutralListener = neutralListener;
    }

    public interface ButtonClickListener {
        void onClick(BaseDialogFragment dialog, int which);
    }

    public interface DismissListener {
        void onDismiss2(BaseDialogFragment dialog);
    }

    public interface CancelListener {
        void onCancel2(BaseDialogFragment dialog);
    }

    /**
     * T is the concrete builder type, so the chained setters return it, and D is the fragment type
     * that build returns. Both casts are unchecked, so a subclass must pass its own class as T and
     * override createDialog to produce a D.
     */
    public static class Builder<T extends Builder, D extends BaseDialogFragment> {

        protected Context context;

        /**
         * Created once for each builder and stored into the fragment's arguments by build.
         */
        private BaseDialogParams params;

        private ButtonClickListener negativeListener;
        private ButtonClickListener positiveListener;
        private ButtonClickListener neutralListener;
        private DismissListener dismissListener;
        private CancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
            params = new BaseDialogParams();
        }

        public T setTitle(String title) {
            params.title = title;
            return (T) this;
        }

        public T setMessage(String message) {
            params.message = message;
            return (T) this;
        }

        public T setPositiveButton(String text, ButtonClickListener listener) {
            params.positiveText = text;
            positiveListener = listener;
            return (T) this;
        }

        /**
         * Resolves the label through the context given to the constructor.
         */
        public T setNegativeButtonRes(int textRes, ButtonClickListener listener) {
            return setNegativeButton(context.getString(textRes), listener);
        }

        public T setNegativeButton(String text, ButtonClickListener listener) {
            params.negativeText = text;
            negativeListener = listener;
            return (T) this;
        }

        public T setCancelableOnTouchOutside(boolean cancelable) {
            params.cancelableOnTouchOutside = cancelable;
            return (T) this;
        }

        /**
         * Any arguments the new fragment already has are kept and the params are added to them;
         * all five listener fields are passed on, whether null or not.
         */
        public D build() {
            D dialog = (D) createDialog();
            Bundle args = dialog.getArguments();
            if (args == null) args = new Bundle();
            args.putParcelable("dialogParams", params);
            dialog.setArguments(args);
            dialog.setCancelListener(cancelListener);
            dialog.setDismissListener(dismissListener);
            dialog.setNegativeListener(negativeListener);
            dialog.setNeutralListener(neutralListener);
            dialog.setPositiveListener(positiveListener);
            return dialog;
        }

        /**
         * Subclass builders override this to return their own fragment type, which build then
         * casts to D.
         */
        protected BaseDialogFragment createDialog() {
            return new BaseDialogFragment();
        }

    }
}
