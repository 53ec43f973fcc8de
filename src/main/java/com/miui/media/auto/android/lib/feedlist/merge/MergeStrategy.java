/*
 * Base class for feed merge strategies, with defaults that subclasses override. All five flags
 * default to false. Both merge methods return a new empty ArrayList and ignore their inputs, so a
 * strategy that does not override them drops the old and the new items alike.
 */
package com.miui.media.auto.android.lib.feedlist.merge;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.ArrayList;
import java.util.List;

public abstract class MergeStrategy {

	public boolean allowsPrepend() {
		return false;
	}

	public boolean allowsAppend() {
		return false;
	}

	public boolean isSingleGroup() {
		return false;
	}

	public boolean preservesOrder() {
		return false;
	}

	public boolean ignoresEmpty() {
		return false;
	}

	public List<ViewObject> merge(int index, List<ViewObject> oldDataList, List<ViewObject> newDataList) {
		return new ArrayList<>();
	}


	public List<ViewObject> mergeReverse(int index, List<ViewObject> oldDataList, List<ViewObject> newDataList) {
		return new ArrayList<>();
	}

}
