/*
 * Wraps the image endpoints behind one lazily created instance. Each method creates the Retrofit
 * service for the core network ImageApi interface and forwards to one endpoint. queryImages first
 * builds an optional parameter map with RequestParams. The color list comes back as a Call, and
 * the image list and the image detail come back as Observables.
 */
package com.miui.media.auto.android.pickauto.data;

import android.text.TextUtils;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RequestParams;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.entity.AtlasGallery;
import com.miui.media.android.core.entity.ColorYearGroup;
import com.miui.media.android.core.entity.ImageList;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.Call;

public class ImageApi {
    private static ImageApi instance;

    private ImageApi() {
    }

    public static ImageApi getInstance() {
        if (instance == null) {
            instance = new ImageApi();
        }
        return instance;
    }

    public Call<ApiResponse<ArrayList<ColorYearGroup>>> getSerialList(String serialId, String carId) {
        // The interface has the same simple name as this class, so it must be written fully
        // qualified here.
        return RetrofitClient.createService(com.miui.media.android.core.network.api.ImageApi.class).getSerialColors(serialId, carId);
    }

    public Observable<ApiResponse<ImageList>> queryImages(String serialId, String carId, int groupId, String colorValue, int page) {
        RequestParams params = new RequestParams();
        // Optional filters are left out when empty or, for groupId, when not above 0. For example,
        // groupId 0 with an empty colorValue sends only serialId, carId and pageIndex.
        if (!TextUtils.isEmpty(serialId)) {
            params.addParam("serialId", serialId);
        }
        if (!TextUtils.isEmpty(carId)) {
            params.addParam("carId", carId);
        }
        if (groupId > 0) {
            params.addParam("groupId", "" + groupId);
        }
        if (!TextUtils.isEmpty(colorValue)) {
            params.addParam("colorValue", colorValue);
        }
        // pageIndex is always sent, including page 0.
        params.addParam("pageIndex", "" + page);
        return RetrofitClient.createService(com.miui.media.android.core.network.api.ImageApi.class).getSerialPics(params.getParams());

    }

    public Observable<ApiResponse<AtlasGallery>> getImageDetail(String id) {
        return RetrofitClient.createService(com.miui.media.android.core.network.api.ImageApi.class).getArticlePicDetail(id);
    }
}
