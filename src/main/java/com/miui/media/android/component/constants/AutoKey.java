package com.miui.media.android.component.constants;

import com.miui.media.android.core.util.StringUtil;

/**
 * Holds the string "auto" run through StringUtil.encode, computed once.
 */
public class AutoKey {
    public static final String autoKey = StringUtil.encode("auto");
}
