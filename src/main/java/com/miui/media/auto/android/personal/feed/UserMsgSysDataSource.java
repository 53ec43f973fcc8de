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
import com.miui.media.auto.android.lib.feedlist.datasource.FeedDataSource;
import com.miui.media.auto.android.lib.feedlist.datasource.FeedResult;

import java.util.List;

/**
 * System messages arrive in one request with no paging.
 */
public class UserMsgSysDataSource implements FeedDataSource {

    @Override
    public Observable<Pair<Integer, FeedResult>> loadInitial(FeedListContract.LoadType loadType) {
        return RetrofitClient.createService(UserApi.class)
                .getSysMsgList()
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserMsgSysModel>>, List<UserMsgSysModel>>) ApiResponse::getData)
                .map(list -> new Pair<>(
                        2,
                        new FeedResult<>(list)
                ));
    }

    @Override
    public Observable<Pair<Integer, FeedResult>> loadMore() {
        // Load more always yields an empty result, ending paging.
        return Observable.just(new Pair<>(2, new FeedResult<UserMsgSysModel>(null)));
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public boolean canHandle(Object loadBean1) {
        return false;
    }
}
