/*
 * Parcelable settings for BaseDialogFragment: a title, a message, three button labels and two
 * cancel flags, carried in the fragment arguments so they survive recreation.
 */
package com.miui.media.android.component.fragment.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseDialogParams implements Parcelable {
    public String title;
    public String message;
    public String positiveText;
    public String neutralText;
    public String negativeText;
    /**
     * Both flags default to true, so the dialog can be cancelled by back and by a touch outside
     * unless a flag is changed.
     */
    public boolean cancelable = true;
    public boolean cancelableOnTouchOutside = true;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.positiveText);
        dest.writeString(this.neutralText);
        dest.writeString(this.negativeText);
        // Each boolean travels as a single byte, 1 or 0; the constructor below reads any non-zero
        // byte as true.
        dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelableOnTouchOutside ? (byte) 1 : (byte) 0);
    }

    public BaseDialogParams() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so a new field has to go at
     * the same position in both methods.
     */
    protected BaseDialogParams(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.positiveText = in.readString();
        this.neutralText = in.readString();
        this.negativeText = in.readString();
        this.cancelable = in.readByte() != 0;
        this.cancelableOnTouchOutside = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BaseDialogParams> CREATOR = new Parcelable.Creator<BaseDialogParams>() {
        @Override
        public BaseDialogParams createFromParcel(Parcel source) {
            return new BaseDialogParams(source);
        }

        @Override
        public BaseDialogParams[] newArray(int size) {
            return new BaseDialogParams[size];
        }
    };
}
