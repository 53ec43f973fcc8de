/*
 * Keeps GroupMerge's merging but reports appending allowed and prepending not.
 */
package com.miui.media.auto.android.lib.feedlist.merge;

public class FirstGroupMerge extends GroupMerge {
    @Override
    public boolean allowsPrepend() {
        return false;
    }

    @Override
    public boolean allowsAppend() {
        return true;
    }
}
