/*
 * Feed source for system notices. refresh fetches the full notice list from UserApi on the io
 * scheduler and wraps it in a FeedGroup keyed with 2. There is no paging, so loadMore emits a
 * group with a null list at once and makes no request.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.entity.UserMsgSysModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class UserMsgSysDataSource implements FeedSource {

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
        // loadType is not read, and the request takes no page or cursor, so each refresh returns
        // the whole list again.
        return RetrofitClient.createService(UserApi.class)
                .getSysNoticeList()
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserMsgSysModel>>, List<UserMsgSysModel>>) ApiResponse::getData)
                .map(list -> new Pair<>(
                        2,
                        new FeedGroup<>(list)
                ));
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        // Emitted synchronously with no network call; the null list is what the feed receives as
        // the next page.
        return Observable.just(new Pair<>(2, new FeedGroup<UserMsgSysModel>(null)));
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
