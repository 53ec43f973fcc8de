/*
 * Fetches the bottom navigation list and emits its fourth entry paired with position 4. It emits
 * nothing when the list is null, empty, shorter than four, or holds null at that index.
 */
package com.miui.media.auto.android.notice;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.entity.CommonButtomModel;

public class BottomButtonSourceImpl implements BottomButtonSource {

    @Override
    public Observable<Pair<Integer, CommonButtomModel>> getBottomButton() {
        // The request and the mapping run on io, and the caller switches threads itself. For
        // example, a list of five models emits Pair(4, list[3]), while a list of three emits
        // nothing.
        return RetrofitClient.createService(UserApi.class).getBottomNavigation()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .filter(commonButtomModels -> commonButtomModels != null && !commonButtomModels.isEmpty())
                .filter(commonButtomModels -> commonButtomModels.size() > 3 && commonButtomModels.get(3) != null)
                .map(commonButtomModels -> commonButtomModels.get(3))
                .map(commonButtomModel -> new Pair<>(3 + 1, commonButtomModel));
    }
}
