/*
 * Merges lists of view objects that are organised into titled groups. merge returns only the new
 * list, replacing the old one. mergeReverse appends a new page to an old one, and when the old
 * list's last group and the new list's first group carry the same title, it joins them into one
 * group. Each element resolves to a group either by being a ViewObjectGroup or through its parent.
 * A group's title comes from its first non-group child whose data is a TitleProvider.
 */
package com.miui.media.auto.android.lib.feedlist.merge;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObjectGroup;
import com.miui.media.auto.android.lib.feedlist.title.TitleProvider;

import java.util.List;

public class GroupMerge extends MergeStrategy {
    @Override
    public List<ViewObject> merge(int index, List<ViewObject> oldDataList, List<ViewObject> newDataList) {
        // The old list is dropped; the result is the new list itself.
        return newDataList;
    }

    @Override
    public List<ViewObject> mergeReverse(int index, List<ViewObject> oldDataList, List<ViewObject> newDataList) {
        // An empty or null new page keeps the old list unchanged, and an empty or null old list
        // yields the new page as it is.
        if (newDataList == null || newDataList.isEmpty()) {
            return oldDataList;
        }
        if (oldDataList == null || oldDataList.isEmpty()) {
            return newDataList;
        }
        // The boundary elements may be groups or children of groups; asGroup finds the enclosing
        // group in either case.
        ViewObjectGroup oldTail = asGroup(oldDataList.get(oldDataList.size() - 1));
        ViewObjectGroup newHead = asGroup(newDataList.get(0));
        // Without two non-empty groups at the seam, the lists are simply concatenated, old first.
        if (oldTail == null || newHead == null || oldTail.getViewObjectCount() == 0 || newHead.getViewObjectCount() == 0) {
            oldDataList.addAll(newDataList);
            return oldDataList;
        }
        String optNew = groupKey(oldTail);
        String optOld = groupKey(newHead);
        // A missing title on either side, or two different titles, also falls back to plain
        // concatenation.
        if (optNew == null || optOld == null || !optNew.equals(optOld)) {
            oldDataList.addAll(newDataList);
            return oldDataList;
        }

        // same key on both sides: move the new head group's items into the old tail group
        for (int i = 0; i < newHead.getViewObjectCount(); i++) {
            ViewObject subObj = newHead.getViewObject(i);
            if (subObj instanceof ViewObjectGroup) {
                continue;
            }
            if (subObj.getData() == null) {
                continue;
            }
            if (!(subObj.getData() instanceof TitleProvider)) {
                continue;
            }
            oldTail.addViewObject(subObj);
        }
        // The emptied head group is taken out of the new list so it is not appended a second time.
        newDataList.remove(newHead);
        oldDataList.addAll(newDataList);
        return oldDataList;

    }

    private ViewObjectGroup asGroup(ViewObject vobj) {
        if (vobj instanceof ViewObjectGroup) {
            return (ViewObjectGroup) vobj;
        }
        return (ViewObjectGroup) vobj.getParent();
    }

    private String groupKey(ViewObjectGroup group) {
        for (int i = 0; i < group.getViewObjectCount(); i++) {
            ViewObject subObj = group.getViewObject(i);
            if (subObj instanceof ViewObjectGroup) {
                continue;
            }
            if (subObj.getData() instanceof TitleProvider) {
                // Returns the title of the first non-group child with TitleProvider data, or null
                // when no child qualifies.
                return ((TitleProvider) subObj.getData()).getTitle();
            }
        }
        return null;
    }

    @Override
    public boolean allowsPrepend() {
        return true;
    }

    @Override
    public boolean allowsAppend() {
        return true;
    }
}
