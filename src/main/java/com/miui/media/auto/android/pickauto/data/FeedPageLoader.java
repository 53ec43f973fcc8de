package com.miui.media.auto.android.pickauto.data;

import android.support.v4.util.Pair;

import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.loader.FeedLoader;
import com.miui.media.auto.android.lib.feedlist.loader.FeedPage;

/**
 * Loads related feed items for one owner, paging by the last article time of the previous
 * response.
 */
public class FeedPageLoader implements FeedLoader {
    /**
     * Starts at 0 and is replaced after each response, so each load continues after the last one.
     */
    private long lastId;
    private String ownerId;

    public FeedPageLoader(String ownerId) {
        this.ownerId = ownerId;
    }


    /**
     * Always 0, and matches always returns false.
     */
    @Override
    public long getPageId() {
        return 0;
    }

    @Override
    public boolean matches(Object payload) {
        return false;
    }

    /**
     * The load type is ignored; refresh and load-more both continue from lastId.
     */
    @Override
    public b.a.e_2<Pair<Integer, FeedPage>> load(FeedListContract.LoadType type) {
        return loadFeed();
    }

    @Override
    public b.a.e_2<Pair<Integer, FeedPage>> load() {
        return loadFeed();
    }

    private b.a.e_2<Pair<Integer, FeedPage>> loadFeed() {
        return RetrofitClient.createService(NewsApi.class)
                .getRelatedFeed(ownerId, String.valueOf(lastId))
                .b(b.a.i.a_2.b())
                .b(response -> {
                    // The cursor is updated before the page is emitted, so a later load starts
                    // after this page.
                    lastId = response.data.lastArticleTime;
                    return b.a.e_2.b(Pair.create(2, new FeedPage("", response.data.items)));
                });
    }
}
