/*
 * Builds a holo-light DatePickerDialog preset to today's date, and the caller's listener receives
 * the chosen date.
 */
package com.miui.media.auto.android.personal.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

public class DatePickerHelper {
    private Calendar calendar = null;
    private Context context;

    public DatePickerHelper(Context context) {
        this.context = context;
    }

    public Dialog createDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The calendar is refreshed on every call, so each dialog opens on the current date.
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects.
        calendar = Calendar.getInstance();
        return new DatePickerDialog(context,
                AlertDialog.THEME_HOLO_LIGHT,
                onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
