/*
 * Pages a topic list from the theme-list endpoint with a numeric time cursor taken from the last
 * item received. refresh resets the cursor to 0 and loadMore reuses whatever the previous response
 * left, and both number items by their place in the page and wrap them in a FeedGroup.
 */
package com.miui.media.auto.android.feedlist.data;

import android.support.v4.util.Pair;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.TopicNewsModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class TopicNewsLoader implements FeedSource {
    /**
     * Cursor sent to the theme list: 0 on refresh, then the time of the last item received.
     */
    private long cursor = 0;
    private int topicId;

    public TopicNewsLoader(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public boolean accepts(Object params) {
        return false;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType type) {
        cursor = 0;
        // The cursor is read when refresh builds the request, so the value set below only applies
        // to the following loadMore.
        return RetrofitClient.createService(NewsApi.class)
                .getThemeList(cursor)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<TopicNewsModel>>, List<TopicNewsModel>>) response -> response.getData())
                .doOnNext(topicNewsList -> {
                    if (topicNewsList != null && !topicNewsList.isEmpty()) {
                        // An empty or null list keeps the old cursor, so the next loadMore sends
                        // the same value.
                        cursor = topicNewsList.get(topicNewsList.size() - 1).getTime();
                    }
                })
                .doOnNext(topicNewsList -> {
                    for (int i = 0; i<topicNewsList.size(); i++){
                        // Positions restart at 0 for every page, so loadMore items are numbered 0,
                        // 1, 2 and onward again rather than continuing from the previous page.
                        topicNewsList.get(i).setPosition(i);
                    }
                })
                .map(topicNewsList -> {
                    return new Pair<>(2, new FeedGroup<>(topicNewsList));
                });
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        return RetrofitClient.createService(NewsApi.class)
                .getThemeList(cursor)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<TopicNewsModel>>, List<TopicNewsModel>>) response -> response.getData())
                .doOnNext(topicNewsList -> {
                    if (topicNewsList != null && !topicNewsList.isEmpty()) {
                        // Same cursor rule as refresh: only a non-empty response moves it forward.
                        cursor = topicNewsList.get(topicNewsList.size() - 1).getTime();
                    }
                })
                .doOnNext(topicNewsList -> {
                    for (int i = 0; i<topicNewsList.size(); i++){
                        topicNewsList.get(i).setPosition(i);
                    }
                })
                .map(topicNewsList -> {
                    return new Pair<>(2, new FeedGroup<>(topicNewsList));
                });
    }

    @Override
    public long getVersion() {
        return 0;
    }
}
