package com.miui.media.auto.android.notice;

import android.support.v4.util.Pair;

import b.a.e_2;

import com.miui.media.android.core.entity.CommonButtomModel;

/**
 * Source of the bottom button model that is paired with an integer.
 */
public interface BottomButtonSource {
    e_2<Pair<Integer, CommonButtomModel>> getBottomButton();
}
