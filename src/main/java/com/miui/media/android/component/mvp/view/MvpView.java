/*
 * The view side of the MVP pairing: it exposes a Context, shows or hides loading, and receives its
 * presenter through attach.
 */
package com.miui.media.android.component.mvp.view;

import android.content.Context;

import com.miui.media.android.component.mvp.presenter.Presenter;

public interface MvpView<T extends Presenter> {


    Context getContext();

    void showLoading();

    void hideLoading();

    void attach(T presenter);

}
