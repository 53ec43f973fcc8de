/*
 * Supplies pages of a related-article feed for one owner id to the feed list. refresh and loadMore
 * both run loadFeed. loadFeed requests getRelatedFeed with the stored lastId on the io scheduler
 * and then stores the response's lastArticleTime as the cursor for the next call. Each page is
 * emitted as one FeedGroup with an empty title, paired with the value 2.
 */
package com.miui.media.auto.android.pickauto.data;

import android.support.v4.util.Pair;

import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class FeedPageLoader implements FeedSource {
    /**
     * The cursor sent with each request. It starts at 0 and only loadFeed changes it.
     */
    private long lastId;
    private String ownerId;

    public FeedPageLoader(String ownerId) {
        this.ownerId = ownerId;
    }


    /**
     * Always 0, and accepts always returns false.
     */
    @Override
    public long getVersion() {
        return 0;
    }

    @Override
    public boolean accepts(Object payload) {
        return false;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType type) {
        // The load type is not read; a refresh sends the same current cursor as loadMore.
        return loadFeed();
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        return loadFeed();
    }

    private Observable<Pair<Integer, FeedGroup>> loadFeed() {
        return RetrofitClient.createService(NewsApi.class)
                .getRelatedFeed(ownerId, String.valueOf(lastId))
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    // The cursor is updated inside flatMap, so it changes only when a response
                    // arrives, and a failed request leaves it as it was.
                    lastId = response.data.lastArticleTime;
                    return Observable.just(Pair.create(2, new FeedGroup("", response.data.items)));
                });
    }
}
