/*
 * Declares the image requests: an article's gallery, a series' pictures and a series' colours.
 */
package com.miui.media.android.core.network.api;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.entity.AtlasGallery;
import com.miui.media.android.core.entity.ColorYearGroup;
import com.miui.media.android.core.entity.ImageList;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * getSerialPics takes its parameters as a map, such as one built with RequestParams, and the
 * article gallery is looked up by itemId.
 */
public interface ImageApi {
    //文章图集详情
    @GET("api2/article/picDetail?version=v1")
    Observable<ApiResponse<AtlasGallery>> getArticlePicDetail( @Query("itemId") String itemId);

    //车系图片列表
    @GET("api/bitauto/serial/pic?version=v1")
    Observable<ApiResponse<ImageList>> getSerialPics(@QueryMap HashMap<String, String> params);

    /**
     * This one returns a Call, so nothing is sent until the caller runs execute or enqueue. The
     * colours come as a list of groups for the given series and car.
     */
    @GET("api/bitauto/serial/color?version=v1")
    Call<ApiResponse<ArrayList<ColorYearGroup>>> getSerialColors(@Query("serialId") String serialId, @Query("carId") String carId);
}
