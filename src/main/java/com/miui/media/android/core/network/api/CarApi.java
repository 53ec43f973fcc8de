/*
 * Declares the car catalogue requests: brand lists, single series details, the cars under a
 * series, one car's details, comparison parameters and quick filter options. Each path fixes
 * version=v1 and appends the given ids as query parameters. Retrofit leaves out a parameter whose
 * value is null.
 */
package com.miui.media.android.core.network.api;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.BrandIndex;
import com.miui.media.android.core.entity.CarCompareTable;
import com.miui.media.android.core.entity.CropSerialGroup;
import com.miui.media.android.core.entity.QuickSelectFilter;
import com.miui.media.android.core.entity.YearEngineList;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

/**
 * getSerialIndex returns a Call, so nothing is sent until the caller runs execute or enqueue,
 * while the others return Observables. Its path starts with a slash, so Retrofit resolves it from
 * the host root instead of below any path in the base URL. getCarDetail sends the series id
 * together with one carIdSum string for the cars being compared.
 */
public interface CarApi {
    /**
     * 查询品牌列表
     */
    @GET("api/bitauto/index/initBrand?version=v1")
    Observable<ApiResponse<BrandIndex>> getInitBrand();

    /**
     * 单车系详情
     */
    @GET("/api/bitauto/serial/index?version=v1")
    Call<ApiResponse<AutoSerial>> getSerialIndex( @Query("serialId") String serialId);

    /**
     * 获取对比参数
     */
    @GET("api/bitauto/car/detail?version=v1")
    Observable<ApiResponse<CarCompareTable>> getCarDetail(@Query("serialId") String serialId, @Query("carIdSum") String carIds);

    /**
     * 快速参数筛选
     */
    @GET("api/bitauto/index/initQuick?version=v1")
    Observable<ApiResponse<QuickSelectFilter>> getInitQuick();

    /**
     * 车系下车列表
     */
    @GET("api/bitauto/car/list?version=v1")
    Observable<ApiResponse<ArrayList<YearEngineList>>> getCarList( @Query("serialId") String serialId);

    /**
     * 获取车辆信息
     */
    @GET("api/bitauto/car/index?version=v1")
    Observable<ApiResponse<Auto>> getCarIndex( @Query("carId") String carId);

    /**
     * 单品牌车系列表
     */
    @GET("api/bitauto/index/singleBrand?version=v1")
    Observable<ApiResponse<ArrayList<CropSerialGroup>>> getSingleBrand( @Query("brandId") String brandId);

}
