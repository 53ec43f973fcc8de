/*
 * Sends a filter map to two query endpoints: one returns the matching series and the other returns
 * how many match.
 */
package com.miui.media.android.core.network.api;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.entity.AutoSerial;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.HashMap;

public interface CarQueryApi {
    @GET("api/bitauto/query/con?version=v1")
    Call<ApiResponse<ArrayList<AutoSerial>>> queryCars( @QueryMap HashMap<String, String> params);

    /**
     * Takes the same kind of filter map as queryCars, but its data carries only the count.
     */
    @GET("api/bitauto/query/count?version=v1")
    Call<ApiResponse<Integer>> queryCount( @QueryMap HashMap<String, String> params);
}
