// Stand-in for the maker's passport SDK (widget): a picture captcha and the field for its code. The
// stand-in service serves no pictures, so the picture stays the placeholder.
package com.xiaomi.passport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CaptchaView extends LinearLayout {
    private final EditText codeField;
    private String captchaUrl;
    private String captchaIck;

    public CaptchaView(Context context) {
        this(context, null);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        codeField = new EditText(context);
        addView(codeField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void load(String url, String ick) {
        captchaUrl = url;
        captchaIck = ick;
        codeField.setText(null);
    }

    public void refresh() {
        load(captchaUrl, captchaIck);
    }

    public String getCaptchaCode() {
        return codeField.getText().toString();
    }

    public String getCaptchaIck() {
        return captchaIck;
    }
}
