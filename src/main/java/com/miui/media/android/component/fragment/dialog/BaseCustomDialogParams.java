/*
 * Parcelable holder for four dialog strings: a title, a message, and the positive and negative
 * button labels.
 */
package com.miui.media.android.component.fragment.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseCustomDialogParams implements Parcelable {
    public String title;
    public String msg;
    public String positiveText;
    public String negativeText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.msg);
        dest.writeString(this.positiveText);
        dest.writeString(this.negativeText);
    }

    public BaseCustomDialogParams() {
    }

    protected BaseCustomDialogParams(Parcel in) {
        this.title = in.readString();
        this.msg = in.readString();
        this.positiveText = in.readString();
        this.negativeText = in.readString();
    }

    /**
     * Required by Parcelable so the framework can rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<BaseCustomDialogParams> CREATOR = new Parcelable.Creator<BaseCustomDialogParams>() {
        @Override
        public BaseCustomDialogParams createFromParcel(Parcel source) {
            return new BaseCustomDialogParams(source);
        }

        @Override
        public BaseCustomDialogParams[] newArray(int size) {
            return new BaseCustomDialogParams[size];
        }
    };
}
