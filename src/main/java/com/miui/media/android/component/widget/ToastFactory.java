/*
 * Creates, colours and immediately shows top toasts in a given container, with short duration and
 * default colours when none are passed.
 */
package com.miui.media.android.component.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.media.android.component.R;

public class ToastFactory {
    public static synchronized TopToast makeTopToast(ViewGroup topToastContainer, String msg) {
        return makeTopToast(topToastContainer, msg, 0xff07b4be, 0xffcff2f4);
    }

    public static synchronized TopToast makeTopToast(ViewGroup topToastContainer, String msg, int colorMessage, int colorBackground) {
        // -1: short duration (1500 ms)
        TopToast toast = TopToast.makeText(topToastContainer, msg, -1);
        ((TextView)toast.getView().findViewById(R.id.toast_text)).setTextColor(colorMessage);
        // The text colour goes to the message view and the background to the root view returned by
        // getView.
        toast.getView().setBackgroundColor(colorBackground);
        toast.show();
        return toast;
    }
}
