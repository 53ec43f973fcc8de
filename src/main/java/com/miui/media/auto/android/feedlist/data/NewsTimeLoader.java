package com.miui.media.auto.android.feedlist.data;

import android.support.v4.util.Pair;

import b.a.d.f_2;
import b.a.e_2;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedDataSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedResult;

import java.util.List;

/**
 * Pages a global feed by time; lastTime is the cursor for the next request.
 */
public class NewsTimeLoader implements FeedDataSource {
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
    public e_2<Pair<Integer, FeedResult>> refresh(FeedListContract.LoadType type) {
        // "0" asks the server for the newest items; the later cursor comes from the last item
        // returned.
        lastTime = "0";
        return RetrofitClient.createService(NewsApi.class)
                .getGlobalFeed(page, newsType, lastTime)
                .b(b.a.i.a_2.b())
                .c((f_2<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .b(newsList -> {
                    // Only the first refresh sends page 1; every later request, refresh or load
                    // more, sends 0.
                    if (hasLoaded) {
                        page = 0;
                    }
                    hasLoaded = true;
                })
                .b(newsList -> {
                    if (newsList != null && !newsList.isEmpty()) {
                        // The cursor is taken even when the last item's time is empty or null, so
                        // the next request may carry that value.
                        lastTime = newsList.get(newsList.size() - 1).getTime();
                    }
                })
                .c(newsList -> {
                    return new Pair<>(2, new FeedResult<>(newsList));
                });
    }

    @Override
    public e_2<Pair<Integer, FeedResult>> loadMore() {
        // Load-more always sends page 0 and relies on lastTime alone for position.
        page = 0;
        return RetrofitClient.createService(NewsApi.class)
                .getGlobalFeed(page, newsType, lastTime)
                .b(b.a.i.a_2.b())
                .c((f_2<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .b(newsList -> {
                    if (newsList != null && !newsList.isEmpty()) {
                        lastTime = newsList.get(newsList.size() - 1).getTime();
                    }
                })
                .c(newsList -> {
                    return new Pair<>(2, new FeedResult<>(newsList));
                });
    }

    @Override
    public long getVersion() {
        return 0;
    }
}
