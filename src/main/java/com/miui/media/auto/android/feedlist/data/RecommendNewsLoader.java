package com.miui.media.auto.android.feedlist.data;

import android.support.v4.util.Pair;
import android.util.Log;

import b.a.d.f_2;
import b.a.d.i;
import b.a.e_2;

import com.miui.media.android.core.db.dao.NewsDao;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedDataSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the recommended list. The first refresh merges cached items, referral items and the home
 * feed; later refreshes fetch only the home feed. startIndex and page persist across calls.
 */
public class RecommendNewsLoader implements FeedDataSource {
    private int page = 1;
    private int startIndex = 1;
    private String cursorTime = "";
    private String endTime = "";
    private int requestMode = 1;
    private int newsType;
    private boolean firstLoad = true;
    private int weekCounter = 0;
    private int recommendCount = 0;

    public RecommendNewsLoader(int newsType){
        this.newsType = newsType;
    }

    @Override
    public boolean accepts(Object params) {
        return false;
    }

    @Override
    public e_2<Pair<Integer, FeedResult>> refresh(FeedListContract.LoadType type) {
        Log.d("RecommendNewslistDataSo", "loadType:" + type + "-----" + type.name());
        page = 1;
        weekCounter = 0;
        requestMode = 1;
        // This call's result is discarded; it still queries the cache and may rewrite it when more
        // than 20 rows come back.
        loadLocalData();

        // on the first load, cached items, referral items and the home feed are zipped together
        e_2<List<RefactorNewsItemModel>> apiObservable = firstLoad ?
            e_2.a(e_2.b(type)
                .a((i<FeedListContract.LoadType>) type1 -> type1 == FeedListContract.LoadType.TYPE_BOTH || firstLoad)
                .b(type1 -> {
                    // Each source maps its failure to an empty list, so one failed source does not
                    // fail the zip.
                    return loadLocalData()
                        .b(b.a.i.a_2.b())
                        .d(throwable -> {
                            throwable.printStackTrace();
                            return new ArrayList<>();});
                }), e_2.b(type)
                    .a((i<FeedListContract.LoadType>) type2 -> type2 == FeedListContract.LoadType.TYPE_BOTH || firstLoad)
                    .b(type2 -> {
                        return RetrofitClient.createService(NewsApi.class)
                            .getReferralNews()
                            .b(b.a.i.a_2.b())
                            .c((f_2<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                            .b(list -> {
                                for (int i = 0; i < list.size(); i++) {
                                    // Referral items are numbered from 1 in server order.
                                    list.get(i).setRecommendNum(i + 1);
                                }
                            })
                            .d(throwable -> {
                                throwable.printStackTrace();
                                return new ArrayList<>();});
                    }), e_2.b(type)
                        .a((i<FeedListContract.LoadType>) type2 -> type2 == FeedListContract.LoadType.TYPE_BOTH
                                || type2 == FeedListContract.LoadType.TYPE_REMOTE
                                || firstLoad)
                        .b(type2 -> {
                            return RetrofitClient.createService(NewsApi.class)
                            .getHomeFeed(startIndex, newsType, cursorTime, requestMode, page)
                            .b(b.a.i.a_2.b())
                            .c((f_2<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                                .b(list -> {
                                    // The raw home-feed page is saved to the cache without waiting
                                    // for the write.
                                    cacheList(list);
                                })
                                .d(throwable -> {
                                    throwable.printStackTrace();
                                    return new ArrayList<>();});
                        }),
                    (list, list1, list2) -> {
                        List<RefactorNewsItemModel> newsList = new ArrayList<>();
                        // The order is referral items, then the home feed, then cached items. Only
                        // the home feed count drives the head text; for example, 2 referral and 8
                        // home items give 8.
                        recommendCount = 0;
                        if (list1 != null && !list1.isEmpty()) {
                            newsList.addAll(list1);
                        }
                        if (list2 != null && !list2.isEmpty()) {
                            recommendCount = list2.size();
                            newsList.addAll(list2);
                        }
                        if (list != null && !list.isEmpty()) {
                            newsList.addAll(list);
                        }
                        Log.d("RecommendNewslistDataSo", "recommendNum   init   :" + recommendCount);
                        return newsList;
                    })

                : RetrofitClient.createService(NewsApi.class)
                .getHomeFeed(startIndex, newsType, cursorTime, requestMode, page)
                .c((f_2<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .a((i<List<RefactorNewsItemModel>>) list -> list != null)
                .b(list -> {
                    recommendCount = list.size();
                })
                .b(list -> {
                    cacheList(list);
                });

        return toResult(apiObservable);
    }

    @Override
    public e_2<Pair<Integer, FeedResult>> loadMore() {
        // Load-more leaves recommendCount unchanged, so its head repeats the last refresh's count.
        startIndex = 0;
        requestMode = 2;
        return toResult(
                RetrofitClient.createService(NewsApi.class)
                .getHomeFeed(startIndex, newsType, cursorTime, requestMode, page)
                .b(b.a.i.a_2.b())
                .c((f_2<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
        );
    }

    private e_2<Pair<Integer, FeedResult>> toResult(e_2<List<RefactorNewsItemModel>> apiObservable) {
        return apiObservable.b(b.a.i.a_2.b())
                .c(newsList -> {
                    int newsNum = newsList.size();
                        // All items are marked deletable and their times are cleared before
                        // display.
                        for (int i = 0; i < newsNum; i++) {
                            newsList.get(i).setDeleteFlag(true);
                            newsList.get(i).setTime("");
                        }

                    String head = recommendCount == 0 ? "没有新内容了" :
                            "成功为您推荐" + recommendCount + "条内容";

                    return new Pair<>(2, new FeedResult<>(head, newsList));
                })
                .b(newsList -> {
                    // The first emission keeps startIndex 1; every later one sends 0. firstLoad
                    // also switches refresh to the single-request path.
                    if (!firstLoad) {
                        startIndex = 0;
                    }
                    firstLoad = false;
                    // Runs after the mapping, so the page advances only when a result was built.
                    page++;
                });
    }

    private e_2<List<RefactorNewsItemModel>> loadLocalData(){
        List<RefactorNewsItemModel> newsList = NewsDao.getInstance().query(20);
        // The cache is rewritten only when the query returns more than 20 rows. The deletion and
        // insert run in the background, while the caller gets the list at once.
        if (newsList != null && newsList.size() > 20){
            List<RefactorNewsItemModel> targetList = newsList;
            b.a.i.a_2.b().a().a(() -> {
                NewsDao.getInstance().delete(new String[]{""});
                NewsDao.getInstance().insert(targetList);
            });
        }
                Log.d("RecommendNewslistDataSo", "loadLocalData  data:" + newsList);
            // A null query result becomes an empty list, so the zip always receives a value.
            return  e_2.b(newsList == null ? new ArrayList<>() : newsList);
    }

    private void cacheList(List<RefactorNewsItemModel> insertList) {
        Log.d("RecommendNewslistDataSo", "cacheList");
            // The insert runs on a background scheduler; the caller does not wait for it.
            b.a.i.a_2.b().a().a(() -> {
            NewsDao.getInstance().insert(insertList);
        });
    }

    @Override
    public long getVersion() {
        return 0;
    }

}
