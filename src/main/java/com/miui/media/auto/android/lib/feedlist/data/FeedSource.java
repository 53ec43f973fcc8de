package com.miui.media.auto.android.lib.feedlist.data;

import android.support.v4.f.j;

import b.a.e_2;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;

public interface FeedSource {
    /**
     * Both page streams pair an Integer with a raw FeedGroup, so the item type is unchecked here.
     */
    e_2<j<Integer, FeedGroup>> getPages();

    e_2<j<Integer, FeedGroup>> loadPages(FeedListContract.LoadType type);

    boolean containsGroup(Object importance);

    long getVersion();
}
