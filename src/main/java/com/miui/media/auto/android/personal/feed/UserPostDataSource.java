/*
 * Pages through the user's posts via UserApi.getMinePosts, passing the page number, the type fixed
 * at construction and 0. refresh resets pageIndex to 1, and each loadMore raises it by one before
 * building its request. Each response's data list is wrapped in a FeedGroup keyed with 2.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.entity.UserPostModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class UserPostDataSource implements FeedSource {

    /**
     * Sent as the second argument of every request, and it also chooses the branch in refresh and
     * loadMore.
     */
    private int type;

    /**
     * Starts at 0, so a loadMore before any refresh requests page 1.
     */
    private int pageIndex;

    public UserPostDataSource(int pageType) {
        type = pageType;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
        // Set before the request, so refresh always fetches page 1 and the next loadMore fetches
        // page 2.
        pageIndex = 1;

        // Type 1 takes this branch; every other type falls through to the request below.
        if (type == 1)
            return RetrofitClient.createService(UserApi.class)
                    .getMinePosts(pageIndex, type, 0)
                    .subscribeOn(Schedulers.io())
                    .map((Function<ApiResponse<List<UserPostModel>>, List<UserPostModel>>) ApiResponse::getData)
                    .map(list -> new Pair<>(
                            2,
                            new FeedGroup<>(list)
                    ));

        return RetrofitClient.createService(UserApi.class)
                .getMinePosts(pageIndex, type, 0)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserPostModel>>, List<UserPostModel>>) ApiResponse::getData)
                .map(list -> new Pair<>(
                        2,
                        new FeedGroup<>(list)
                ));
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        // Raised when loadMore is called, before the request runs, so the counter moves on even if
        // that request later fails. After a refresh, successive calls ask for pages 2, 3 and so
        // on.
        pageIndex++;

        if (type == 1)
            return RetrofitClient.createService(UserApi.class)
                    .getMinePosts(pageIndex, type, 0)
                    .subscribeOn(Schedulers.io())
                    .map((Function<ApiResponse<List<UserPostModel>>, List<UserPostModel>>) ApiResponse::getData)
                    .map(list -> new Pair<>(
                            2,
                            new FeedGroup<>(list)
                    ));

        return RetrofitClient.createService(UserApi.class)
                .getMinePosts(pageIndex, type, 0)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserPostModel>>, List<UserPostModel>>) ApiResponse::getData)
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
}
