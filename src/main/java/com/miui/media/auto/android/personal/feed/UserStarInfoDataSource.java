/*
 * Lists starred articles from one of two sources, chosen by type. Type 1 reads articles through
 * ArticleDao on the io scheduler. It trims the list to 100 entries, deletes the extra articles
 * from storage and wraps the rest in a FeedGroup keyed with 2. Any other type, including the 0
 * from the no-argument constructor, fetches the articles from UserApi.getStarArticles. loadMore
 * makes no request.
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
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;
import java.util.concurrent.Callable;

public class UserStarInfoDataSource implements FeedSource {
    /**
     * 0 unless set by the constructor; only 1 selects the local store.
     */
    private int type;

    public UserStarInfoDataSource(){

    }
    public UserStarInfoDataSource(int type) {
        this.type = type;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType loadType) {
        if(type==1){
            // defer delays the ArticleDao read, called with 100, until subscription, and
            // subscribeOn runs it on the io scheduler.
            return  Observable.defer((Callable<ObservableSource<? extends List<RefactorNewsItemModel>>>) () -> Observable.just(ArticleDao.getInstance().getArticles(100)))
                    .subscribeOn(Schedulers.io())
                    .filter(list -> list!=null)
                    .map(list -> {
                        Log.d("UserStarInfoListDS", "it:  "+list);
                        // keep at most 100 locally stored articles
                        for (int i = list.size() -1 ; i >= 100; i--) {
                            RefactorNewsItemModel article = list.get(i);
                            // An empty article id skips the storage delete, but the article still
                            // leaves the list.
                            if(!TextUtils.isEmpty(article.getArticleId()) )
                                ArticleDao.getInstance().deleteByIds(new String[]{article.getArticleId()});
                            // Removing from the back keeps the lower indices still to be visited
                            // unchanged.
                            list.remove(article);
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
                    .getStarArticles()
                    .subscribeOn(Schedulers.io())
                    .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) ApiResponse::getData)
                    .map(articles -> new Pair<>(
                            2,
                            new FeedGroup<>(articles)
                    ));
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        // Emitted synchronously with no request; the feed receives a null list as the next page.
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
