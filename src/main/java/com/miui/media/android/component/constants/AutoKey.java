package com.miui.media.android.component.constants;

import com.miui.media.android.core.util.StringUtils;

public class AutoKey {
    /**
     * Encoded once, when the class is first loaded.
     */
    public static final String autoKey = StringUtils.encode("auto");
}
