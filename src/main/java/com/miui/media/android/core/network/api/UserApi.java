/*
 * Declares the account requests: login, profile, daily sign-in, app version and share info, growth
 * records, posts, replies, notices, starred items and bottom navigation. All of them are GET
 * requests that return Observables of ApiResponse. Those without parameters, such as login and
 * getUserInfo, send only the fixed version=v1 plus whatever the shared client adds.
 */
package com.miui.media.android.core.network.api;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.CommonButtomModel;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.entity.UpdateInfoModel;
import com.miui.media.android.core.entity.User;
import com.miui.media.android.core.entity.UserExperienceModel;
import com.miui.media.android.core.entity.UserLevelModel;
import com.miui.media.android.core.entity.UserMsgAllModel;
import com.miui.media.android.core.entity.UserMsgArticleModel;
import com.miui.media.android.core.entity.UserMsgSysModel;
import com.miui.media.android.core.entity.UserPostModel;
import com.miui.media.android.core.entity.UserReplyModel;
import com.miui.media.android.core.entity.UserRewardsModel;
import com.miui.media.android.core.entity.UserScoreModel;
import com.miui.media.android.core.entity.UserScoreShareModel;
import com.miui.media.android.core.entity.UserSignStatusModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * updateAccount sends the argument named province under the key cityId and the last int under the
 * key type. Its int parameters are always sent.
 */
public interface UserApi {
    /**
     * 登录账户接口
     */
    @GET("/api2/account/login?version=v1")
    Observable<ApiResponse<UserScoreModel>> login();

    /**
     * 编辑账户资料接口
     */
    @GET("/api2/account/edit?version=v1")
    Observable<ApiResponse<User>> updateAccount( @Query("nickname") String nickname,  @Query("iconResult") int iconResult, @Query("sex") String sex, @Query("cityId") String province,
                                           @Query("birthday")String birth, @Query("type") int ammnesty);

    /**
     * 获取用户信息
     */
    @GET("/api2/account/userInfo?version=v1")
    Observable<ApiResponse<User>> getUserInfo();
    /**
     * signByDay submits the daily sign-in, and querySign only reads its status. Both parse into
     * UserSignStatusModel, as shareArticle does.
     */
    @GET("/api2/growth/signByDay?version=v1")
    Observable<ApiResponse<UserSignStatusModel>> signByDay();

    /**
     * 获取App版本信息
     */
    @GET("/api2/app/version?version=v1")
    Observable<ApiResponse<UpdateInfoModel>> getAppVersion();

    /**
     * 分享文章
     */
    @GET("/api2/article/share?version=v1")
    Observable<ApiResponse<UserSignStatusModel>> shareArticle( @Query("articleId") String itemId);


    /**
     * 提交意见反馈接口
     */
    @GET("/api/opinion/submit?version=v1")
    Observable<ApiResponse> submitOpinion( @Query("opinion") String opinion, @Query("contact") String contact);

    /**
     * 获取App分享信息
     */
    @GET("/api2/app/share?version=v1")
    Observable<ApiResponse<UserScoreShareModel>> getAppShare();

    /**
     * Trade records page by pageIndex.
     */
    @GET("/api2/growth/tradeRecord?version=v1")
    Observable<ApiResponse<List<UserExperienceModel>>> getTradeRecord( @Query("pageIndex") int pageIndex);

    /**
     * Posts page by page number. The type and anchorComment ints are always sent as given.
     */
    @GET("/api/community/minePosts?version=v1")
    Observable<ApiResponse<List<UserPostModel>>> getMinePosts( @Query("page") int page, @Query("type") int type, @Query("anchorComment") int anchorComment);

    /**
     * Replies page by the time of the last loaded reply instead of by an index.
     */
    @GET("/api2/notice/replyList?version=v1")
    Observable<ApiResponse<List<UserReplyModel>>> getReplyList( @Query("lastReplyTime") long lastReplyTime);

    /**
     * Rewards are looked up for one series id. A null id leaves the parameter out.
     */
    @GET("/api2/growth/rewards?version=v1")
    Observable<ApiResponse<UserRewardsModel>> getRewards( @Query("serialId") String serialId);

    /**
     * Tagged news pages by pageIndex within one tag id.
     */
    @GET("/api/user/tagged?version=v1")
    Observable<ApiResponse<List<RefactorNewsItemModel>>> getTaggedNews( @Query("tagId") String tagId, @Query("pageIndex") int pageIndex);

    /**
     * Only reads the sign-in status, unlike signByDay.
     */
    @GET("/api2/growth/querySign?version=v1")
    Observable<ApiResponse<UserSignStatusModel>> querySign();

    /**
     * Article notices are filtered by the int status.
     */
    @GET("/api/notice/article?version=v1")
    Observable<ApiResponse<UserMsgArticleModel>> getArticleNotice( @Query("status") int status);

    /**
     * starIds is a single string, so several ids travel together in a format this method leaves to
     * the caller. The raw ApiResponse leaves data untyped.
     */
    @GET("/api/star/del?version=v1")
    Observable<ApiResponse> deleteStars( @Query("starType") String starType, @Query("starIds") String starIds);

    /**
     * Starred articles and starred series come from separate paths without paging parameters.
     */
    @GET("/api/star/articles?version=v1")
    Observable<ApiResponse<List<RefactorNewsItemModel>>> getStarArticles();

    @GET("/api/star/serials?version=v1")
    Observable<ApiResponse<List<AutoSerial>>> getStarSerials();

    /**
     * allSummary returns a list of summaries, while sysSummary returns just one.
     */
    @GET("/api2/notice/allSummary?version=v1")
    Observable<ApiResponse<List<UserMsgAllModel>>> getAllNoticeSummary();

    @GET("/api2/notice/sysSummary?version=v1")
    Observable<ApiResponse<UserMsgAllModel>> getSysNoticeSummary();

    /**
     * The system notice list takes no paging parameters, so the server decides how many come back.
     */
    @GET("/api2/notice/sysList?version=v1")
    Observable<ApiResponse<List<UserMsgSysModel>>> getSysNoticeList();

    /**
     * The balance parses into a list of UserLevelModel entries.
     */
    @GET("/api2/account/balance?version=v1")
    Observable<ApiResponse<List<UserLevelModel>>> getBalance();

    /**
     * Bottom navigation buttons come back as a list.
     */
    @GET("/api2/navigate/bottom?version=v1")
    Observable<ApiResponse<List<CommonButtomModel>>> getBottomNavigation();

}
