/*
 * Pages a news feed of one type from the global-feed endpoint, using the time of the last item
 * received as the cursor for the next load-more request. refresh always sends a cursor of "0",
 * loadMore sends the stored cursor, and both wrap the response list in a FeedGroup unchanged.
 */
package com.miui.media.auto.android.feedlist.data;

import android.support.v4.util.Pair;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class NewsTimeLoader implements FeedSource {
    /**
     * Page sent with each request: 1 until loadMore, or a refresh response after the first, sets
     * it to 0; nothing sets it back to 1.
     */
    private int page = 1;
    private String lastTime = "";
    private int newsType;
    private boolean hasLoaded;

    public NewsTimeLoader(int newsType){
        this.newsType = newsType;
    }

    @Override
    public boolean accepts(Object params) {
        return false;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType type) {
        // Fields are read when the request is built, so this cursor and the current page are what
        // refresh sends.
        lastTime = "0";
        return RetrofitClient.createService(NewsApi.class)
                .getGlobalFeed(page, newsType, lastTime)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .doOnNext(newsList -> {
                    // The first refresh response only sets the flag; each later one switches the
                    // page to 0.
                    if (hasLoaded) {
                        page = 0;
                    }
                    hasLoaded = true;
                })
                .doOnNext(newsList -> {
                    if (newsList != null && !newsList.isEmpty()) {
                        lastTime = newsList.get(newsList.size() - 1).getTime();
                    }
                })
                .map(newsList -> {
                    return new Pair<>(2, new FeedGroup<>(newsList));
                });
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        page = 0;
        return RetrofitClient.createService(NewsApi.class)
                .getGlobalFeed(page, newsType, lastTime)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .doOnNext(newsList -> {
                    // An empty or null list keeps the previous cursor, so the next loadMore
                    // repeats the same request.
                    if (newsList != null && !newsList.isEmpty()) {
                        lastTime = newsList.get(newsList.size() - 1).getTime();
                    }
                })
                .map(newsList -> {
                    return new Pair<>(2, new FeedGroup<>(newsList));
                });
    }

    @Override
    public long getVersion() {
        return 0;
    }
}
