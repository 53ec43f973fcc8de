// Stand-in for the maker's passport SDK (ui): a text field drawn as one item of a group of fields.
package com.xiaomi.passport.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PassportGroupEditText extends EditText {
    public enum ItemStyle {
        SingleItem, FirstItem, MiddleItem, LastItem
    }

    private ItemStyle style = ItemStyle.SingleItem;

    public PassportGroupEditText(Context context) {
        super(context);
    }

    public PassportGroupEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(ItemStyle style) {
        this.style = style;
    }
}
