package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.entity.UserExperienceModel;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.auto.android.lib.feedlist.FeedLoader;
import com.miui.media.auto.android.lib.feedlist.data.DataSource;
import com.miui.media.auto.android.lib.feedlist.data.Page;

import java.util.List;

/**
 * Feed source that pages through the user's experience records, keeping the next page number as
 * mutable state across calls.
 */
public class UserExperienceSource implements DataSource {

	private int page = 1;
	
	@Override
	public Observable<Pair<Integer, Page>> load(FeedLoader.LoadType loadType) {
		// A load with any load type restarts paging from page 1; the increment below then leaves
		// the counter at 2 for the next plain load().
		page = 1;
        return RetrofitClient.createService(UserApi.class)
        		.getUserExperience(page)
        		.subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .doOnNext((Consumer<List<UserExperienceModel>>)(d) -> page++)
                .map((d) ->  new Pair<Integer, Page>(2, new Page(d)));
	}


	@Override
	public boolean accept(Object target) {
		return false;
	}

	/**
	 * Fetches the current page without resetting it, so repeated calls walk forward one page per
	 * successful response.
	 */
	@Override
	public Observable<Pair<Integer, Page>> load() {
		return RetrofitClient.createService(UserApi.class)
        		.getUserExperience(page)
        		.subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .doOnNext((Consumer<List<UserExperienceModel>>)(d) -> page++)
                .map((d) ->  new Pair<Integer, Page>(2, new Page(d)));
	}

	@Override
	public long getCacheTimeout() {
		return 0;
	}

}
