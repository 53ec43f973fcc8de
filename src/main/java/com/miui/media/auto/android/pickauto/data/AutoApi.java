/*
 * Collects the car-data network requests behind one lazily created instance. Each method builds a
 * Retrofit service from CarApi or NewsApi through RetrofitClient.createService and passes its
 * arguments straight to a single endpoint. It returns the request without starting it. All methods
 * except getSerialInfo return an RxJava Observable, so their requests run only when a caller
 * subscribes.
 */
package com.miui.media.auto.android.pickauto.data;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.CarApi;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.BrandIndex;
import com.miui.media.android.core.entity.CarCompareTable;
import com.miui.media.android.core.entity.CropSerialGroup;
import com.miui.media.android.core.entity.ItemStarModel;
import com.miui.media.android.core.entity.QuickSelectFilter;
import com.miui.media.android.core.entity.YearEngineList;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.Call;

public class AutoApi {
    private static AutoApi instance;

    private AutoApi() {
    }

    /**
     * Created on the first call and then reused. The class keeps no request state, so the single
     * instance only avoids new allocations.
     */
    public static AutoApi getInstance() {
        if (instance == null) {
            instance = new AutoApi();
        }
        return instance;
    }

    /**
     * Goes by getInitQuick and returns quick-select filter data, not a brand index.
     */
    public Observable<ApiResponse<QuickSelectFilter>> getBrandList() {
        return RetrofitClient.createService(CarApi.class).getInitQuick();
    }

    /**
     * Returns the BrandIndex from getInitBrand.
     */
    public Observable<ApiResponse<BrandIndex>> getLevelList() {
        return RetrofitClient.createService(CarApi.class).getInitBrand();
    }

    public Observable<ApiResponse<ArrayList<CropSerialGroup>>> getModelList(String name) {
        return RetrofitClient.createService(CarApi.class).getSingleBrand(name);
    }

    public Observable<ApiResponse<ArrayList<YearEngineList>>> getSeriesList(String id) {
        return RetrofitClient.createService(CarApi.class).getCarList(id);
    }

    /**
     * Both ids go to getCarDetail, and the result is a CarCompareTable.
     */
    public Observable<ApiResponse<CarCompareTable>> getSerialDetail(String seriesId, String carId) {
        return RetrofitClient.createService(CarApi.class).getCarDetail(seriesId, carId);
    }

    public Observable<ApiResponse<Auto>> getCarDetail(String carId) {
        return RetrofitClient.createService(CarApi.class).getCarIndex(carId);
    }

    /**
     * This one returns a Call rather than an Observable, so callers subscribe to it differently from the
     * other methods.
     */
    public Call<ApiResponse<AutoSerial>> getSerialInfo(String serialId) {
        return RetrofitClient.createService(CarApi.class).getSerialIndex(serialId);
    }

    /**
     * Sends the request through NewsApi.submitStar, with the fixed string "2" passed between the
     * two ids.
     */
    public Observable<ApiResponse<ItemStarModel>> getStarredItems(String carId, String serialId) {
        return RetrofitClient.createService(NewsApi.class).submitStar(carId, "2", serialId);
    }

    /**
     * Reads through getStarDone and passes the same fixed "2" after the serial id.
     */
    public Observable<ApiResponse<ItemStarModel>> getStarredItem(String serialId) {
        return RetrofitClient.createService(NewsApi.class).getStarDone(serialId, "2");
    }
}
