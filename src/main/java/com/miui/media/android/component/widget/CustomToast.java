/*
 * Builds a vertically centred system toast whose view is inflated from a custom layout, with the
 * message written into that layout's text view. The makeText helpers create one, set its text and
 * duration, and return it without showing it.
 */
package com.miui.media.android.component.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.miui.media.android.component.R;

public class CustomToast extends Toast {

  private TextView messageView;

  public CustomToast(Context context) {
    super(context);
    View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
    // Kept so that setMessage can change the text after construction; the layout must contain a
    // TextView with this id.
    messageView = (TextView) toastLayout.findViewById(R.id.tv_msg);
    setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    setView(toastLayout);
  }

  /**
   * Helper similar to the regular {@link Toast#makeText}, except returning a {@link CustomToast}.
   * 
   * @see Toast#makeText(Context, CharSequence, int)
   */
  public static CustomToast makeText(Context context, String message, int duration) {
    CustomToast toast = new CustomToast(context);
    toast.setMessage(message);
    toast.setDuration(duration);
    return toast;
  }

  public static CustomToast makeText(Context context, int stringResId, int duration) {
    String message = context.getString(stringResId);
    return makeText(context, message, duration);
  }

  public void setMessage(String message) {
    messageView.setText(message);
  }
}
