/*
 * Declares the news requests: feeds, theme lists, article details, likes and dislikes, feedback,
 * user tags, related news, referrals and carousels. Every method returns an Observable of
 * ApiResponse. With the synchronous RxJava2 adapter that RetrofitClient installs, the request runs
 * on whichever thread subscribes. Paths start with a slash, so they resolve from the host root of
 * the base URL.
 */
package com.miui.media.android.core.network.api;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.entity.ArticleFeed;
import com.miui.media.android.core.entity.InfoTag;
import com.miui.media.android.core.entity.ItemStarModel;
import com.miui.media.android.core.entity.NewsDetaiModel;
import com.miui.media.android.core.entity.RefactorNewsFocusModel;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.entity.TopicFocusModel;
import com.miui.media.android.core.entity.TopicNewsModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * Feeds page in two ways. getGlobalFeed and getThemeList send the time of the last loaded item,
 * while getCommonFeed and getHomeFeed send a timestamp together with pageIndex and motionType. The
 * int and long parameters are always sent because they cannot be null, whereas a null String
 * parameter is left out. submitFeedback returns a raw ApiResponse, so Gson reads its data as an
 * untyped value. submitStar sends the item, the star type and the action as strings, and
 * getStarDone reads back the counts for an item.
 */
public interface NewsApi {
    /**
     * 获取信息流列表
     */
    @GET("/api2/global/feed?version=v1")
    Observable<ApiResponse<List<RefactorNewsItemModel>>> getGlobalFeed( @Query("firstOpen") int first, @Query("columnId") int mType, @Query("lastItemTime") String lastItemTime);

    /**
     * 获取公共feed流
     */
    @GET("/api/common/feed?version=v1")
    Observable<ApiResponse<List<RefactorNewsItemModel>>> getCommonFeed( @Query("firstOpen") int first, @Query("columnId") int mType, @Query("timeStamp") String timeStamp, @Query("motionType") int motionReal, @Query("pageIndex") int pageIndex);

    /**
     * 获取主题流列表
     */
    @GET("/api2/theme/list?version=v1")
    Observable<ApiResponse<List<TopicNewsModel>>> getThemeList( @Query("lastThemeTime") long timeStamp);

    /**
     * 获取图文/视频资讯详情
     */
    @GET("/api/articile/detail?version=v1")
    Observable<ApiResponse<NewsDetaiModel>> getArticleDetail( @Query("articleId") String articleId);

    /**
     * 信息流反馈
     */
    @GET("/api2/homePage/feedback?version=v1")
    Observable<ApiResponse> submitFeedback( @Query("articleId") String articleId, @Query("feedName") String feedbackType);

    /**
     * 提交点赞、踩、取消点赞、踩
     */
    @GET("/api2/star/submit?version=v1")
    Observable<ApiResponse<ItemStarModel>> submitStar( @Query("itemId") String itemId, @Query("starType") String dataType, @Query("star") String action);

    /**
     * 获取新闻轮播的热点新闻
     */
    @GET("/api2/homePage/carousel?version=v1")
    Observable<ApiResponse<List<RefactorNewsFocusModel>>> getCarouselFocus();

    /**
     * 获取信息流列表
     */
    @GET("/api2/homePage/feed?version=v1")
    Observable<ApiResponse<List<RefactorNewsItemModel>>> getHomeFeed( @Query("firstOpen") int first, @Query("columnId") int mType, @Query("timeStamp") String timeStamp, @Query("motionType") int motionReal, @Query("pageIndex") int pageIndex);

    /**
     * 获取具体数据条数的点赞、踩信息
     */
    @GET("/api/star/done?version=v1")
    Observable<ApiResponse<ItemStarModel>> getStarDone( @Query("itemId") String itemId, @Query("starType") String dataType);

    /**
     * 获取用户标签列表
     */
    @GET("/api/tag/user?version=v1")
    Observable<ApiResponse<List<InfoTag>>> getUserTags();
    /**
     * 从相关信息获取相关新闻列表
     */
    @GET("/api/rel/feed?version=v1")
    Observable<ApiResponse<ArticleFeed>> getRelatedFeed(@Query("serialId") String serialId, @Query("time") String time);
    /**
     * 获取推荐流
     */
    @GET("/api/common/referral?version=v1")
    Observable<ApiResponse<List<RefactorNewsItemModel>>> getReferralNews();

    /**
     * Returns a single TopicFocusModel for the theme carousel, not a list as getCarouselFocus
     * does.
     */
    @GET("/api2/theme/carousel?version=v1")
    Observable<ApiResponse<TopicFocusModel>> getThemeCarousel();

}
