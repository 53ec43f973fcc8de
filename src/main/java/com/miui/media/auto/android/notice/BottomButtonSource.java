/*
 * Supplies a stream of tab positions, each paired with its bottom navigation button model.
 */
package com.miui.media.auto.android.notice;

import android.support.v4.util.Pair;

import io.reactivex.Observable;

import com.miui.media.android.core.entity.CommonButtomModel;

public interface BottomButtonSource {
    Observable<Pair<Integer, CommonButtomModel>> getBottomButton();
}
