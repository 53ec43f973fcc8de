// Stand-in for the maker's passport SDK (utils): password field and soft keyboard helpers.
package com.xiaomi.passport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

public final class InputUtils {
    private InputUtils() {
    }

    public static void setPasswordVisible(EditText field, ImageView toggle, boolean visible, Resources res,
                                          boolean provision) {
        int selection = field.getSelectionEnd();
        field.setInputType(InputType.TYPE_CLASS_TEXT | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        field.setSelection(Math.max(0, Math.min(selection, field.length())));
        toggle.setSelected(visible);
    }

    public static void setSoftInputVisible(Activity activity, View view, boolean visible) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 8 to 16 characters with both letters and digits. */
    public static boolean isLegalPassword(String password) {
        return password != null && password.length() >= 8 && password.length() <= 16
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }
}
