/*
 * Adds getDataCount so callers can count data rows apart from any footer.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter;

public interface CommonCollectionAdapter extends CollectionAdapter {
    int getDataCount();
}
