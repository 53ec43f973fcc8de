/*
 * Lists starred car serials from one of two sources, chosen by type. Type 1 reads the locally
 * stored serials through AutoSerialDao on the io scheduler. It trims that list to 100 entries,
 * deletes the extra rows from storage and wraps the rest in a FeedGroup keyed with 2. Any other
 * type, including the 0 left by the no-argument constructor, fetches the serials from
 * UserApi.getStarSerials. loadMore emits a group with a null list at once.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.db.provider.AutoSerialDao;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;
import java.util.concurrent.Callable;

public class UserStarCarDataSource implements FeedSource {
    /**
     * 0 unless set by the constructor; only 1 selects the local store.
     */
    private int type;

    public UserStarCarDataSource(){

    }
    public UserStarCarDataSource(int type) {
        this.type = type;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
        if(type==1){
            // defer runs the DAO read only at subscription time, and subscribeOn puts that read on
            // the io scheduler.
            return Observable.defer((Callable<ObservableSource<? extends List<AutoSerial>>>) () -> Observable.just(AutoSerialDao.getInstance().getSerials()))
                    .subscribeOn(Schedulers.io())
                    .filter(list -> list!=null)
                    .map(list -> {
                        Log.d("UserStarCarListDataSour", "autoSerials:  "+list);
                        // keep at most 100 locally stored serials
                        for (int i = list.size() - 1; i >= 100 ; i--) {
                            AutoSerial serial = list.get(i);
                            // Serials with an empty id are only dropped from the list; nothing is
                            // deleted from storage for them.
                            if(!TextUtils.isEmpty(serial.id)){
                                AutoSerialDao.getInstance().deleteByIds(new String[]{serial.id});
                            }
                            // Removing from the end keeps the indices still to be visited valid.
                            list.remove(serial);
                        }
                        return list;
                    })
                    .map(list ->
                            new Pair<>(
                                    2,
                                    new FeedGroup<>(list)
                            )
                    );
        }else
            return RetrofitClient.createService(UserApi.class)
                    .getStarSerials()
                    .subscribeOn(Schedulers.io())
                    .map((Function<ApiResponse<List<AutoSerial>>, List<AutoSerial>>) ApiResponse::getData)
                    .map(articles -> new Pair<>(
                            2,
                            new FeedGroup<>(articles)
                    ));
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        // No paging here: no request is made, and the feed gets a null list as the next page.
        return Observable.just(new Pair<>(2, new FeedGroup<>(null)));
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
