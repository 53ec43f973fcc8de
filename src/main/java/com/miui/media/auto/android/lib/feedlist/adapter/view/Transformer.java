/*
 * Maps input that may be null to a result; registerWithKey takes one as its key action.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

import android.support.annotation.Nullable;

public interface Transformer<T, R> {
    R transform(@Nullable T data);
}
