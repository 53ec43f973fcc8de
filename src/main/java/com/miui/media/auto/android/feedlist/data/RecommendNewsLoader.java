/*
 * Builds a recommended-news feed whose first load merges three sources and whose later loads page
 * the home-feed endpoint. On the first refresh it zips cached articles from ArticleRecommendDao, a
 * referral list and the first home-feed page into one list; afterwards refresh and loadMore
 * request the home feed alone. Home-feed responses are written back to the DAO on an io thread,
 * and toResult applies the marking, head text and paging updates that every path shares. The
 * firstLoad flag, page, startIndex and recommendCount are shared between these steps and change
 * only as responses arrive.
 */
package com.miui.media.auto.android.feedlist.data;

import android.support.v4.util.Pair;
import android.util.Log;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.db.provider.ArticleRecommendDao;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewsLoader implements FeedSource {
    /**
     * Refresh sends 1 and toResult adds one per result, so loadMore after a refresh asks for page
     * 2.
     */
    private int page = 1;
    /**
     * Set to 0 by loadMore or by any result after the first, and never set back to 1.
     */
    private int startIndex = 1;
    private String cursorTime = "";
    private String endTime = "";
    private int requestMode = 1;
    private int newsType;
    /**
     * Chooses the zipped three-source path; toResult clears it once the first result is delivered,
     * so while no result arrives it stays true.
     */
    private boolean firstLoad = true;
    private int weekCounter = 0;
    /**
     * Count shown in the head text: only home-feed items are counted, not referral or cached ones.
     */
    private int recommendCount = 0;

    public RecommendNewsLoader(int newsType){
        this.newsType = newsType;
    }

    @Override
    public boolean accepts(Object params) {
        return false;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType type) {
        Log.d("RecommendNewslistDataSo", "loadType:" + type + "-----" + type.name());
        page = 1;
        weekCounter = 0;
        requestMode = 1;

        // on the first load, cached items, referral items and the home feed are zipped together
        Observable<List<RefactorNewsItemModel>> apiObservable = firstLoad ?
            Observable.zip(Observable.just(type)
                .filter((Predicate<FeedListContract.LoadType>) type1 -> type1 == FeedListContract.LoadType.TYPE_BOTH || firstLoad)
                .flatMap(type1 -> {
                    // With firstLoad true every filter passes; each of the three sources maps its
                    // errors to an empty list, so one failure still lets the zip emit with the
                    // others.
                    return loadLocalData()
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(throwable -> {
                            throwable.printStackTrace();
                            return new ArrayList<>();});
                }), Observable.just(type)
                    .filter((Predicate<FeedListContract.LoadType>) type2 -> type2 == FeedListContract.LoadType.TYPE_BOTH || firstLoad)
                    .flatMap(type2 -> {
                        return RetrofitClient.createService(NewsApi.class)
                            .getReferralNews()
                            .subscribeOn(Schedulers.io())
                            .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                            .doOnNext(list -> {
                                for (int i = 0; i < list.size(); i++) {
                                    // Referral items are numbered from 1 in the order received,
                                    // for example three items get 1, 2 and 3.
                                    list.get(i).setRecommendNum(i + 1);
                                }
                            })
                            .onErrorReturn(throwable -> {
                                throwable.printStackTrace();
                                return new ArrayList<>();});
                    }), Observable.just(type)
                        .filter((Predicate<FeedListContract.LoadType>) type2 -> type2 == FeedListContract.LoadType.TYPE_BOTH
                                || type2 == FeedListContract.LoadType.TYPE_REMOTE
                                || firstLoad)
                        .flatMap(type2 -> {
                            return RetrofitClient.createService(NewsApi.class)
                            .getHomeFeed(startIndex, newsType, cursorTime, requestMode, page)
                            .subscribeOn(Schedulers.io())
                            .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                                .doOnNext(list -> {
                                    // The save is scheduled on an io thread and not awaited, so
                                    // the list moves on before it is stored.
                                    cacheList(list);
                                })
                                .onErrorReturn(throwable -> {
                                    throwable.printStackTrace();
                                    return new ArrayList<>();});
                        }),
                    (localItems, referralItems, homeItems) -> {
                        // Merged order is referral items first, then home-feed items, then cached
                        // items; null or empty parts are skipped.
                        List<RefactorNewsItemModel> newsList = new ArrayList<>();
                        recommendCount = 0;
                        if (referralItems != null && !referralItems.isEmpty()) {
                            newsList.addAll(referralItems);
                        }
                        if (homeItems != null && !homeItems.isEmpty()) {
                            recommendCount = homeItems.size();
                            newsList.addAll(homeItems);
                        }
                        if (localItems != null && !localItems.isEmpty()) {
                            newsList.addAll(localItems);
                        }
                        Log.d("RecommendNewslistDataSo", "recommendNum   init   :" + recommendCount);
                        return newsList;
                    })

                : RetrofitClient.createService(NewsApi.class)
                .getHomeFeed(startIndex, newsType, cursorTime, requestMode, page)
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .filter((Predicate<List<RefactorNewsItemModel>>) list -> list != null)
                .doOnNext(list -> {
                    // On later refreshes a null list was dropped by the filter above, so no result
                    // or page increment follows; errors on this path are not replaced and reach
                    // the subscriber.
                    recommendCount = list.size();
                })
                .doOnNext(list -> {
                    cacheList(list);
                });

        return toResult(apiObservable);
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        // loadMore does not update recommendCount, so its head text reuses the count from the last
        // refresh.
        startIndex = 0;
        requestMode = 2;
        return toResult(
                RetrofitClient.createService(NewsApi.class)
                .getHomeFeed(startIndex, newsType, cursorTime, requestMode, page)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
        );
    }

    private Observable<Pair<Integer, FeedGroup>> toResult(Observable<List<RefactorNewsItemModel>> apiObservable) {
        return apiObservable.subscribeOn(Schedulers.io())
                .map(newsList -> {
                    int newsNum = newsList.size();
                        // Every item on every path gets the delete flag and a blank time,
                        // including referral and cached items.
                        for (int i = 0; i < newsNum; i++) {
                            newsList.get(i).setDeleteFlag(true);
                            newsList.get(i).setTime("");
                        }

                    // A no-content message when recommendCount is 0, otherwise a message with that
                    // count; for example 12 home-feed items give a message naming 12.
                    String head = recommendCount == 0 ? "没有新内容了" :
                            "成功为您推荐" + recommendCount + "条内容";

                    return new Pair<Integer, FeedGroup>(2, new FeedGroup<>(head, newsList));
                })
                .doOnNext(newsList -> {
                    // Runs after the map, once per delivered result: the first result only clears
                    // firstLoad, later ones also set startIndex to 0.
                    if (!firstLoad) {
                        startIndex = 0;
                    }
                    firstLoad = false;
                    page++;
                });
    }

    /**
     * Reads cached articles synchronously when called; in refresh the call sits inside the
     * flatMap, so it runs on the thread chosen by toResult's subscribeOn.
     */
    private Observable<List<RefactorNewsItemModel>> loadLocalData(){
        List<RefactorNewsItemModel> newsList = ArticleRecommendDao.getInstance().getArticles(20);
        // When the DAO returns more than 20 articles, a delete call and a save of the same list
        // are scheduled on an io thread without waiting, and the full list is still returned.
        if (newsList != null && newsList.size() > 20){
            List<RefactorNewsItemModel> targetList = newsList;
            Schedulers.io().scheduleDirect(() -> {
                ArticleRecommendDao.getInstance().deleteByIds(new String[]{""});
                ArticleRecommendDao.getInstance().saveArticles(targetList);
            });
        }
                Log.d("RecommendNewslistDataSo", "loadLocalData  data:" + newsList);
            // A null read becomes an empty list so the zip still receives a value.
            return  Observable.just(newsList == null ? new ArrayList<>() : newsList);
    }

    private void cacheList(List<RefactorNewsItemModel> insertList) {
        Log.d("RecommendNewslistDataSo", "cacheList");
            // Fire-and-forget save on an io thread; a failure there never reaches the feed's
            // subscriber.
            Schedulers.io().scheduleDirect(() -> {
            ArticleRecommendDao.getInstance().saveArticles(insertList);
        });
    }

    @Override
    public long getVersion() {
        return 0;
    }

}
