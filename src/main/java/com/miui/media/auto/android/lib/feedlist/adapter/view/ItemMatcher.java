/*
 * Tests a ViewObject and returns true when it matches.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

public interface ItemMatcher {
    boolean matches(ViewObject viewObject);
}
