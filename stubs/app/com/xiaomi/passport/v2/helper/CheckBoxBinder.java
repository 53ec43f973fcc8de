// Stand-in for the maker's passport SDK (v2.helper): ties the licence check box to the entries it
// enables; they follow its state from the start.
package com.xiaomi.passport.v2.helper;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CheckBoxBinder {
    public void bind(Activity activity, CheckBox checkBox, CompoundButton.OnCheckedChangeListener listener) {
        if (checkBox == null) {
            listener.onCheckedChanged(null, true);
            return;
        }
        checkBox.setOnCheckedChangeListener(listener);
        listener.onCheckedChanged(checkBox, checkBox.isChecked());
    }
}
