/*
 * Pages through trade records from UserApi.getTradeRecord. refresh resets the page to 1 before
 * fetching, and loadMore fetches whatever page is current. Each page that arrives advances the
 * counter, so the next loadMore asks for the following page. Each response's data list is wrapped
 * in a FeedGroup paired with 2.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.entity.UserExperienceModel;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class UserExperienceSource implements FeedSource {

	/**
	 * Next page to request, shared by refresh and loadMore. For example, refresh fetches 1 and
	 * sets 2; loadMore then fetches 2 and sets 3. A request that emits no data does not advance
	 * it.
	 */
	private int page = 1;
	
	@Override
	public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
		// The reset happens when refresh is called, before the request is built, so the request
		// asks for page 1 even when it is subscribed later.
		page = 1;
        return RetrofitClient.createService(UserApi.class)
        		.getTradeRecord(page)
        		.subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .doOnNext((Consumer<List<UserExperienceModel>>)(d) -> page++)
                .map((d) ->  new Pair<Integer, FeedGroup>(2, new FeedGroup(d)));
	}


	@Override
	public boolean accepts(Object target) {
		// Claims no target, whatever is passed.
		return false;
	}

	@Override
	public Observable<Pair<Integer, FeedGroup>> loadMore() {
		// Same chain as refresh without the reset, so the requested page depends on earlier
		// successful loads.
		return RetrofitClient.createService(UserApi.class)
        		.getTradeRecord(page)
        		.subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .doOnNext((Consumer<List<UserExperienceModel>>)(d) -> page++)
                .map((d) ->  new Pair<Integer, FeedGroup>(2, new FeedGroup(d)));
	}

	@Override
	public long getVersion() {
		return 0;
	}

}
