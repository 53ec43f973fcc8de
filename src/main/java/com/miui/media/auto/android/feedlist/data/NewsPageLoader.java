/*
 * Pages a news feed of one type from the common-feed endpoint, keeping its paging state in fields
 * that refresh and loadMore read when they build a request and update when a response arrives.
 * refresh starts over at page 1, using the newest item time from the previous refresh as its
 * cursor, while loadMore continues from the oldest time seen. Each response passes through
 * side-effect steps that advance the page, record time cursors and number type 3 items, and then a
 * final map that marks items and wraps the list in a FeedGroup.
 */
package com.miui.media.auto.android.feedlist.data;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;

import java.util.List;

public class NewsPageLoader implements FeedSource {
    /**
     * Refresh sends 1 and every response adds one, so the first loadMore after a refresh asks for
     * page 2.
     */
    private int page = 1;
    /**
     * Starts at 1 and is only ever set to 0, by loadMore or by a later refresh of type 1 or 2;
     * nothing sets it back to 1.
     */
    private int startIndex = 1;
    private String firstTime = "";
    private String lastTime = "";
    private int requestMode = 1;
    private boolean loaded;
    private int newsType;
    /**
     * Refresh resets this counter and loadMore keeps counting, so a second page continues after
     * the first.
     */
    private int weekCounter = 0;

    public NewsPageLoader(int newsType){
        this.newsType = newsType;
    }

    @Override
    public boolean accepts(Object params) {
        return false;
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> refresh(FeedListContract.LoadType type) {
        page = 1;
        weekCounter = 0;
        requestMode = 1;
        // The request arguments are read from the fields when refresh is called, not on
        // subscription, so the updates made below only affect the next call.
        return RetrofitClient.createService(NewsApi.class)
                .getCommonFeed(startIndex, newsType, firstTime, requestMode, page)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .doOnNext(newsList -> {
                    // types 1 and 2 request from index 0 once the first page has been loaded
                    if ((newsType == 1 || newsType == 2) && loaded){
                        startIndex = 0;
                    }
                    page++;
                })
                .doOnNext(newsList -> {
                    // Cursors are taken here, before the final map blanks type 1 times; an empty
                    // list or a blank first time leaves both cursors unchanged.
                    if (newsList != null && !newsList.isEmpty() &&  !TextUtils.isEmpty(newsList.get(0).getTime())) {
                        firstTime = newsList.get(0).getTime();
                        lastTime = newsList.get(newsList.size() - 1).getTime();
                    }
                })
                .doOnNext(newsList -> {
                    // type 3 numbers its items continuously across pages
                    if (newsType == 3){
                        for (int i = 0; i < newsList.size(); i++) {
                            if (newsList != null && newsList.get(i) != null){
                                // Null entries are skipped without using a number; for example
                                // three items on page one get 1, 2 and 3, and the next page starts
                                // at 4.
                                newsList.get(i).setWeekNum(++weekCounter);
                            }
                        }
                    }
                })
                .map(newsList -> {
                    int newsNum = newsList.size();
                    String head = null;
                    if (newsType == 1){
                        for (int i = 0; i < newsNum; i ++){
                            newsList.get(i).setDeleteFlag(true);
                            newsList.get(i).setTime("");
                            // Only the first page loaded marks its first ten items as recommended.
                            if (i < 10 && !loaded){
                                newsList.get(i).setRecommendFlag(true);
                            }
                        }
                        // A no-content message when the list is empty, otherwise a message
                        // carrying the item count; other types get a null head.
                        head = newsNum == 0 ? "没有新内容了" : "成功为您推荐" + newsNum + "条内容";
                    }
                    loaded = true;
                    return new Pair<>(2, new FeedGroup<>(head, newsList));
                });
    }

    @Override
    public Observable<Pair<Integer, FeedGroup>> loadMore() {
        // Every load-more request uses index 0, mode 2 and the oldest time as cursor, and leaves
        // startIndex at 0 for later refreshes too.
        startIndex = 0;
        requestMode = 2;
        return RetrofitClient.createService(NewsApi.class)
                .getCommonFeed(startIndex, newsType, lastTime, requestMode, page)
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsItemModel>>, List<RefactorNewsItemModel>>) response -> response.getData())
                .doOnNext(newsList -> {
                    page++;
                })
                .doOnNext(newsList -> {
                    if (newsList != null && !newsList.isEmpty() &&  !TextUtils.isEmpty(newsList.get(newsList.size()-1).getTime())) {
                        lastTime = newsList.get(newsList.size()-1).getTime();
                    }
                })
                .doOnNext(newsList -> {
                    if (newsType == 3){
                        for (int i = 0; i < newsList.size(); i++) {
                            if (newsList != null && newsList.get(i) != null){
                                newsList.get(i).setWeekNum(++weekCounter);
                            }
                        }
                    }
                })
                .map(newsList -> {
                    int newsNum = newsList.size();
                    if (newsType == 1){
                        for (int i = 0; i < newsNum; i ++){
                            newsList.get(i).setDeleteFlag(true);
                        }
                    }
                    // The head is just the item count as text, for example "15" for fifteen items;
                    // times are not blanked on this path.
                    return new Pair<>(2, new FeedGroup<>(newsNum + "", newsList));
                });
    }

    @Override
    public long getVersion() {
        return 0;
    }

}
