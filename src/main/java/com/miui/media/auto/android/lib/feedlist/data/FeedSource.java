package com.miui.media.auto.android.lib.feedlist.data;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;

public interface FeedSource {
    /**
     * Both page streams pair an Integer with a raw FeedGroup, so the item type is unchecked here.
     */
    Observable<Pair<Integer, FeedGroup>> loadMore();

    Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType type);

    boolean accepts(Object importance);

    long getVersion();

    /**
     * Called with the data of a tapped item; sources that keep no click state ignore it.
     */
    default void onItemClicked(Object item) {
    }
}
