/*
 * Feed source for the user's info tags. refresh fetches the tags from NewsApi on the io scheduler
 * and unwraps the response data. It then puts a selected catch-all tag in front and wraps the list
 * in a FeedGroup keyed with 2. The class holds no state, so every refresh repeats the full
 * request; getVersion always returns 0 and accepts always returns false.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.InfoTag;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;
import java.util.concurrent.Callable;

public class InfoTagDataSource implements FeedSource {
    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
        // loadType is not read, so every refresh sends the same request.
        return RetrofitClient.createService(NewsApi.class).getUserTags()
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<InfoTag>>, List<InfoTag>>) ApiResponse::getData)
                .map(list -> {
                    // The prepended tag has the fixed name set below and is marked selected, so it
                    // becomes the first, preselected entry. For example, a server list of 3 tags
                    // yields a group of 4.
                    InfoTag infoTag = new InfoTag();
                    infoTag.setName("全部");
                    infoTag.setSelected(true);
                    list.add(0, infoTag);
                    return list;
                })
                .map(list -> new Pair<>(
                        2,
                        new FeedGroup<>(list)
                ));
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        return Observable.defer((Callable<ObservableSource<? extends Pair<Integer, FeedGroup>>>) () -> null);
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
