/*
 * Supplies a merge strategy that joins two lists of view objects by plain concatenation, with no
 * grouping. merge puts the new items in front of the old ones, and mergeReverse puts them after.
 * Each method mutates one of the lists passed in and returns it, so neither list may be null. The
 * flags report that prepending and appending are both allowed, that results are not a single
 * group, that order is kept and that empty input is ignored.
 */
package com.miui.media.auto.android.lib.feedlist.merge;

import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

public class ConcatMerge extends MergeStrategy {

    FeedListContract.FeedPresenter callback;
    FeedListContract.FeedListView presenter;

    public ConcatMerge(FeedListContract.FeedPresenter callback, FeedListContract.FeedListView presenter) {
        this.callback = callback;
        this.presenter = presenter;
    }

    @Override
    public List<ViewObject> merge(int index, List<ViewObject> oldDataList, List<ViewObject> newDataList) {
        // Adds the old items after the new ones inside newDataList, so old [A, B] and new [C] give
        // [C, A, B].
        newDataList.addAll(oldDataList);
        return newDataList;
    }

    @Override
    public List<ViewObject> mergeReverse(int index, List<ViewObject> oldDataList, List<ViewObject> newDataList) {
        // Adds the new items after the old ones inside oldDataList, so old [A, B] and new [C] give
        // [A, B, C].
        oldDataList.addAll(newDataList);
        return oldDataList;
    }

    @Override
    public boolean allowsPrepend() {
        return true;
    }

    @Override
    public boolean allowsAppend() {
        return true;
    }

    @Override
    public boolean isSingleGroup() {
        return false;
    }

    @Override
    public boolean preservesOrder() {
        return true;
    }

    @Override
    public boolean ignoresEmpty() {
        return true;
    }

}
