/*
 * Keeps GroupMerge's merging but reports neither prepending nor appending allowed.
 */
package com.miui.media.auto.android.lib.feedlist.merge;

public class PlainMerge extends GroupMerge {

    @Override
    public boolean allowsPrepend() {
        return false;
    }

    @Override
    public boolean allowsAppend() {
        return false;
    }
}
