/*
 * Builds a password on a background thread from a server-supplied random part plus four local
 * alphanumeric characters, showing a non-cancelable progress dialog meanwhile. The local part is
 * redrawn until the whole string is neither all digits nor all ASCII letters. On the UI thread the
 * dialog is dismissed, a failure toast is shown for a null result, and the callback gets the
 * password or null. Instances come only from PasswordTaskBuilder.
 */
package com.xiaomi.passport.register;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.accountsdk.account.AccountClient;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.passport.PassportRes.StringRes;
import com.xiaomi.passport.ui.PassportDialogFragment;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneratePasswordTask extends AsyncTask<Void, Void, String> {

    private PassportDialogFragment dialog;
    private final Activity activity;
    private final PasswordCallback callback;

    /**
     * Private so tasks are created through PasswordTaskBuilder; activity must be non-null, since
     * onPreExecute dereferences it.
     */
    private GeneratePasswordTask(Activity activity, PasswordCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        dialog = new PassportDialogFragment.Builder(2)
                .setMessage(activity.getString(StringRes.passport_pwd_generating))
                .build();
        // The user cannot dismiss the progress dialog, so it stays until onPostExecute.
        dialog.setCancelable(false);
        dialog.show(activity.getFragmentManager(), "auto generating pwd");
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // This network call is what can throw the four checked exceptions caught below; any of
            // them makes the task return null.
            String random6 = AccountClient.getRandomPassword();
            String random4 = randomString(4, CharSet.ALPHANUMERIC.name());
            String temp = new StringBuffer(random4).append(random6).toString();
            // Only random4 is redrawn while random6 stays fixed, so the loop runs only when
            // random6 has no mix of digits and letters; e.g. random6 "123456" with random4 "7890"
            // gives all digits and is redrawn, while random4 "a7B0" ends the loop.
            while (TextUtils.isDigitsOnly(temp) || isAllLetters(temp)) {
                random4 = randomString(4, CharSet.ALPHANUMERIC.name());
                temp = new StringBuffer(random4).append(random6).toString();
            }
            return temp;
        } catch (AccessDeniedException e) {
            Log.e("AutoGeneratePwdTask", "access denied", e);
        } catch (AuthenticationFailureException e) {
            Log.e("AutoGeneratePwdTask", "auth error", e);
        } catch (IOException e) {
            Log.e("AutoGeneratePwdTask", "network error", e);
        } catch (InvalidResponseException e) {
            Log.e("AutoGeneratePwdTask", "invalid response", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Dismissed only while the dialog is still attached to a live activity;
        // dismissAllowingStateLoss avoids failing if state was already saved.
        if (dialog != null && dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.dismissAllowingStateLoss();
        }
        // If the activity is finishing, neither the toast nor the callback runs, so the caller is
        // never told.
        if (activity != null && !activity.isFinishing()) {
            if (result == null) {
                Toast.makeText(activity, StringRes.passport_pwd_generate_failure, Toast.LENGTH_LONG).show();
            }
            if (callback != null) {
                // Called on failure too, with null, after the toast.
                callback.onPasswordGenerated(result);
            }
        }
    }

    /**
     * Returns false for null or empty input, and true only when every character is an ASCII
     * letter, so "abC" is true but "ab1" is false.
     */
    public boolean isAllLetters(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String regex = "^[A-Za-z]+$";
        return str.matches(regex);
    }

    public interface PasswordCallback {
        void onPasswordGenerated(String password);
    }

    public static class PasswordTaskBuilder {

        private Activity activity;
        private PasswordCallback callback;

        public PasswordTaskBuilder (Activity activity) {
            this.activity = activity;
        }

        public PasswordTaskBuilder setCallback(PasswordCallback callback) {
            this.callback = callback;
            return this;
        }

        public GeneratePasswordTask build() {
            return new GeneratePasswordTask(activity, callback);
        }
    }

    /**
     * Throws for len of zero or less; a null, empty or unknown set name falls back to ALPHANUMERIC
     * through CharSet.of.
     */
    private String randomString(int len, String charSetStr) {

        if (len <= 0) {
            throw new IllegalArgumentException("input len error");
        }

        String dic = "";
        CharSet charSet = CharSet.of(TextUtils.isEmpty(charSetStr) ? CharSet.ALPHANUMERIC.name() : charSetStr);
        switch (charSet) {
            case NUMERIC:
                dic = "0123456789"; // 0-9
                break;
            case ALPHA:
                dic = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // a-zA-Z
                break;
            case ALPHANUMERIC:
                dic = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // 0-9 a-zA-Z
                break;
            default:
                dic = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                break;
        }

        List<Character> chars_ = new ArrayList<Character>();
        for (char c : dic.toCharArray()) {
            chars_.add(c);
        }
        Collections.shuffle(chars_, new SecureRandom());

        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; ++i) {
            // The index bound is dic.length(), which equals the list size because the list holds
            // exactly the dictionary's characters.
            sb.append(chars_.get(random.nextInt(dic.length())));
        }

        return sb.toString();
    }

    enum CharSet {
        ALPHANUMERIC, NUMERIC, ALPHA;

        static CharSet of(String name) {
            try {
                // A null name throws inside toUpperCase and an unknown one throws in valueOf; both
                // are caught, so this never throws and yields ALPHANUMERIC instead.
                return CharSet.valueOf(name.toUpperCase());
            } catch (Throwable t) {
                return ALPHANUMERIC;
            }
        }
    }
}
