/*
 * Pages through the user's replies with a time cursor instead of a page number. Each request
 * passes lastReplyTime to UserApi.getReplyList. After a non-empty response the cursor becomes the
 * reply time of the list's last item, so the next loadMore continues after it. refresh resets the
 * cursor to 0 before requesting.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.entity.UserReplyModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class UserReplyDataSource implements FeedSource {
    /**
     * Cursor sent with each request: 0 after refresh, then the reply time of the last item
     * received.
     */
    private long lastReplyTime;
    private int type;
    private int pageIndex;

    public UserReplyDataSource(int type) {
        this.type = type;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
        pageIndex = 1;
        lastReplyTime = 0;
        // lastReplyTime is read when the observable is built, so a request uses the cursor from
        // the last response that arrived before the call.
        return RetrofitClient.createService(UserApi.class).getReplyList(lastReplyTime)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserReplyModel>>, List<UserReplyModel>>) ApiResponse::getData)
                .doOnNext(list -> {
                    // An empty list keeps the old cursor, so a later loadMore repeats the same
                    // request. For example, a list whose last item has reply time 1500 makes the
                    // next loadMore send 1500.
                    if (list != null && !list.isEmpty())
                        lastReplyTime = list.get(list.size() - 1).getReplyTime();
                })
                .map(list -> new Pair<>(
                        2,
                        new FeedGroup<>(list)
                ));
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        pageIndex++;
        return RetrofitClient.createService(UserApi.class).getReplyList(lastReplyTime)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserReplyModel>>, List<UserReplyModel>>) ApiResponse::getData)
                .doOnNext(list -> {
                    // Same cursor update as in refresh, so each non-empty page moves the cursor to
                    // its own last item.
                    if (list != null && !list.isEmpty())
                        lastReplyTime = list.get(list.size() - 1).getReplyTime();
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
}
