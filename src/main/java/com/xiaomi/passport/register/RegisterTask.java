/*
 * Runs a caller-supplied check on a background thread behind a progress dialog, then turns the
 * integer result code into an action. Code 0 runs the success action, 7 and 10 run the retry or
 * duplicate-email action when one is set, and every other code becomes localized error text. That
 * text goes to the error callback if present, otherwise into a failure dialog. Dismissing the
 * progress dialog cancels the task, and a cancelled task reports nothing. Instances are built
 * through RegisterTaskBuilder, and every builder setting except the activity is optional.
 */
package com.xiaomi.passport.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.xiaomi.passport.PassportRes.StringRes;
import com.xiaomi.passport.ui.PassportDialogFragment;

public class RegisterTask extends AsyncTask<Void, Void, Integer> {

    protected final Activity activity;
    private PassportDialogFragment dialog;
    private final String title;
    private final ResultSupplier resultSupplier;
    private final Runnable onSuccess;
    private final Runnable onRetry;
    private final ErrorCallback errorCallback;
    private final Runnable onDuplicateEmail;

    /**
     * Protected so subclasses can reuse the builder's settings; each field is copied once and
     * never changes.
     */
    protected RegisterTask(RegisterTaskBuilder builder) {
        this.activity = builder.activity;
        this.title = builder.title;
        this.resultSupplier = builder.resultSupplier;
        this.onSuccess = builder.onSuccess;
        this.onRetry = builder.onRetry;
        this.errorCallback = builder.errorCallback;
        this.onDuplicateEmail = builder.onDuplicateEmail;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // An empty or null title falls back to the default checking-account message.
        dialog = new PassportDialogFragment.Builder(2)
                .setMessage(!TextUtils.isEmpty(title) ?
                        title :
                        activity.getString(StringRes.passport_checking_account))
                .build();
        // Any dismissal cancels the task with interruption, so onCancelled runs instead of
        // onPostExecute and no result is handled. When dismissDialog runs from onPostExecute, the
        // task has already finished and this cancel has no effect.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RegisterTask.this.cancel(true);
            }
        });
        dialog.showAllowingStateLoss(activity.getFragmentManager(), "RegRelatedProgress");
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Without a supplier the result is null, which onPostExecute ignores after dismissing the
        // dialog.
        if (resultSupplier == null) {
            return null;
        } else {
            return resultSupplier.get();
        }
    }

    @Override
    protected void onCancelled(Integer result) {
        super.onCancelled(result);
        dismissDialog();
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        dismissDialog();
        // A null result only happens without a supplier, since ResultSupplier.get returns a
        // primitive int.
        if (result != null) {
            handleErrorCode(activity, result);
        }
    }

    /**
     * Does nothing when the activity is null or finishing. Codes not listed, such as 8 or 12, map
     * to the unknown-error text.
     */
    protected void handleErrorCode(Activity activity, int code) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String errorText;
        switch (code) {
            case 0:
                if (onSuccess != null) {
                    onSuccess.run();
                }
                return;
            // Without a retry action, execution falls through into case 1 and shows the network
            // error text.
            case 7:
                if (onRetry != null) {
                    onRetry.run();
                    return;
                }
                // without a retry action this is reported as a network error
            case 1:
                errorText = activity.getString(StringRes.passport_error_network);
                break;
            case 2:
                errorText = activity.getString(StringRes.passport_error_server);
                break;
            case 3:
                errorText = activity.getString(StringRes.passport_error_sim_not_ready);
                break;
            case 4:
                errorText = activity.getString(StringRes.passport_error_invalid_dev_id);
                break;
            case 5:
                errorText = activity.getString(StringRes.passport_wrong_vcode);
                break;
            case 6:
                errorText = activity.getString(StringRes.passport_error_phone_error);
                break;
            case 9:
                errorText = activity.getString(StringRes.passport_send_too_many_code);
                break;
            case 10:
                // A duplicate-email action replaces the error text entirely; without one, the
                // duplicate-email message is reported.
                if (onDuplicateEmail != null) {
                    onDuplicateEmail.run();
                    return;
                }
                errorText = activity.getString(StringRes.passport_error_dup_email);
                break;
            case 11:
                errorText = activity.getString(StringRes.passport_access_denied);
                break;
            default:
                errorText = activity.getString(StringRes.passport_error_unknown);
                break;
        }

        // An error callback takes the place of the dialog, so the two are never both shown.
        if (errorCallback != null) {
            errorCallback.onError(errorText);
        } else {
            showErrorDialog(activity, errorText);
        }
    }

    /**
     * Skips null activity or text; unlike handleErrorCode, it does not check whether the activity
     * is finishing.
     */
    protected void showErrorDialog(Activity activity, String text) {
        if (activity == null || text == null) {
            return;
        }

        PassportDialogFragment errorDialog =
                new PassportDialogFragment.Builder(1)
                        .setTitle(activity.getString(StringRes.passport_reg_failed))
                        .setMessage(text).build();
        errorDialog.setNegativeButton(android.R.string.cancel, null);
        errorDialog.showAllowingStateLoss(activity.getFragmentManager(), "register_fail_dialog");
    }

    private void dismissDialog() {
        if (dialog != null && dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Collects optional settings; each setter returns the builder for chaining, and unset fields
     * stay null.
     */
    public static class RegisterTaskBuilder {

        private Activity activity;
        private String title;
        private ResultSupplier resultSupplier;
        private Runnable onSuccess;
        private Runnable onRetry;
        private ErrorCallback errorCallback;
        private Runnable onDuplicateEmail;

        public RegisterTaskBuilder(Activity activity) {
            this.activity = activity;
        }

        public RegisterTaskBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public RegisterTaskBuilder setResultSupplier(ResultSupplier resultSupplier) {
            this.resultSupplier = resultSupplier;
            return this;
        }

        public RegisterTaskBuilder setOnSuccess(Runnable onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        public RegisterTaskBuilder setOnRetry(Runnable onRetry) {
            this.onRetry = onRetry;
            return this;
        }

        public RegisterTaskBuilder setErrorCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public RegisterTaskBuilder setOnDuplicateEmail(Runnable onDuplicateEmail) {
            this.onDuplicateEmail = onDuplicateEmail;
            return this;
        }

        public RegisterTask build() {
            return new RegisterTask(this);
        }
    }

    /**
     * Called on the background thread; the returned code is handled by handleErrorCode on the UI
     * thread.
     */
    public interface ResultSupplier {
        int get();
    }

    /**
     * Receives the already-localized error text in place of the default failure dialog.
     */
    public interface ErrorCallback {
        void onError(String errorText);
    }

}
