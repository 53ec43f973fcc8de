package com.miui.media.android.component.constants;

/**
 * Lists four tab fragment names as plain strings, in a fixed order.
 */
public class TabNames {
    public final static String[] tabFragmentNames = {"TopLineFragment",
            "PickAutoFragment", "MallFragment", "MineFragment"};
}
