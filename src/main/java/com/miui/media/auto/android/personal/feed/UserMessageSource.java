/*
 * Loads the article notice list for one type from UserApi.getArticleNotice in a single request.
 * refresh unwraps the response, sets each item's read value from the type, and collects the items
 * back into one list wrapped in a FeedGroup paired with 2. loadMore always completes empty, so
 * only refresh supplies items.
 */
package com.miui.media.auto.android.personal.feed;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.entity.UserMsgArticleModel;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class UserMessageSource implements FeedSource {
	
	/**
	 * Notice type sent to the API and used to pick each item's read value; the no-argument
	 * constructor leaves it at 0.
	 */
	private int type;

	public UserMessageSource() {
	}
	
	public UserMessageSource(int type) {
		this.type = type;
	}

	private Observable<ApiResponse<UserMsgArticleModel>> createSource() {
		// Both branches make the same getArticleNotice call with the current type.
		return type == 1 ? RetrofitClient.createService(UserApi.class).getArticleNotice(type)
				: RetrofitClient.createService(UserApi.class).getArticleNotice(type);
	}

	@Override
	public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
		// The items are flattened so each one can be marked, then gathered again with toList.
		// toList emits one list when the upstream completes, so an empty item list still yields a
		// FeedGroup with no items.
		return createSource().subscribeOn(Schedulers.io())
				.map(ApiResponse::getData)
				.doOnNext((Consumer<UserMsgArticleModel>)(d) -> {
					d.getTags();
				})
				.map((data) -> data.getItems())
				.flatMap((Function<List<RefactorNewsItemModel>, Observable<RefactorNewsItemModel>>) Observable::fromIterable)
				.doOnNext((Consumer<RefactorNewsItemModel>)(d) -> {
					// Type 2 sets read value 2 on each item; any other type, including the default
					// 0, sets 1.
					if(type == 2){
						d.setRead(2);	
					}else{
						d.setRead(1);
					}
					
				})
				.toList()
				.toObservable()
				.map((d) ->  new Pair<Integer, FeedGroup>(2, new FeedGroup(d)));
	}

	
	/**
	 * The notice list comes whole in one answer, so load more completes with no page, ending paging.
	 */
	@Override
	public Observable<Pair<Integer, FeedGroup>> loadMore() {
		return Observable.empty();
	}

	@Override
	public boolean accepts(Object target) {
		return false;
	}

	@Override
	public long getVersion() {
		return 0;
	}

}
