package com.miui.media.auto.android.notice;

import android.support.v4.util.Pair;

import b.a.e_2;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.entity.CommonButtomModel;

/**
 * Fetches bottom navigation and emits the fourth button, if one exists, paired with the number 4.
 */
public class BottomButtonSourceImpl implements BottomButtonSource {

    @Override
    public e_2<Pair<Integer, CommonButtomModel>> getBottomButton() {
        // Empty lists, lists of three or fewer items and null entries all end without any
        // emission.
        return RetrofitClient.createService(UserApi.class).getBottomNav()
                .b(b.a.i.a_2.b())
                .a(b.a.i.a_2.b())
                .c(ApiResponse::getData)
                .a(commonButtomModels -> commonButtomModels != null && !commonButtomModels.isEmpty())
                .c(commonButtomModels -> commonButtomModels.size() > 3 ? commonButtomModels.get(3) : null)
                .a(commonButtomModel -> commonButtomModel != null)
                .c(commonButtomModel -> new Pair<>(3 + 1, commonButtomModel));
    }
}
