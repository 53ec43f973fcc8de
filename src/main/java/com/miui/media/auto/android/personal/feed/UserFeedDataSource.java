/*
 * Pages through news items tagged for one user via UserApi.getTaggedNews. refresh and loadMore
 * share pageIndex: refresh resets it to 1, and each response that arrives advances it, so the next
 * loadMore asks for the following page. setUserId can replace the user id, which is read when the
 * next request is built.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class UserFeedDataSource implements FeedSource {

    /**
     * Read when each request is built, so setUserId affects only later refresh or loadMore calls.
     */
    private String userId;
    /**
     * The page the next request will ask for; it advances only after a response list arrives.
     */
    private int pageIndex = 1;

    public UserFeedDataSource(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
        // Reset before the request is built, so refresh always asks for page 1.
        pageIndex = 1;

        return RetrofitClient.createService(UserApi.class)
                .getTaggedNews(userId, pageIndex)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) ApiResponse::getData)
                .doOnNext((Consumer<List<RefactorNewsItemModel>>) list -> {
                    // Advancing only on a response means a failed page is asked for again by the
                    // next loadMore. For example, refresh loads page 1 and leaves 2, then loadMore
                    // loads 2 and leaves 3.
                    pageIndex++;
                })
                .map(list -> new Pair<>(
                        2,
                        new FeedGroup<>(list)
                ));
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        // Uses the current pageIndex without changing it first; the increment waits for the
        // response.
        return RetrofitClient.createService(UserApi.class)
                .getTaggedNews(userId, pageIndex)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) ApiResponse::getData)
                .doOnNext((Consumer<List<RefactorNewsItemModel>>) list -> {
                    pageIndex++;
                })
                .map(list -> new Pair<>(
                        2,
                        new FeedGroup<>(list)
                        ));
    }

    @Override
    public long getVersion() {
        return 0;
    }

    @Override
    public boolean accepts(Object loadBean1) {
        return false;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
