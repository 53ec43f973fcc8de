/*
 * Keeps GroupMerge's merging but reports prepending allowed and appending not.
 */
package com.miui.media.auto.android.lib.feedlist.merge;

public class PrefixMerge extends GroupMerge {
    @Override
    public boolean allowsPrepend() {
        return true;
    }

    @Override
    public boolean allowsAppend() {
        return false;
    }
}
