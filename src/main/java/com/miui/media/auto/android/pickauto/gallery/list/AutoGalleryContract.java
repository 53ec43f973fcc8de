/*
 * Declares the callbacks the gallery activity receives from its presenter: colour tags, year
 * buttons built from (year, colours) pairs, and a request to enable colour filtering. Presenter
 * adds nothing to the base presenter type.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.util.Pair;

import com.miui.media.android.component.mvp.view.MvpView;
import com.miui.media.android.core.entity.CarColor;

import java.util.ArrayList;
import java.util.List;

public interface AutoGalleryContract {
    interface View2 extends MvpView<Presenter> {
        void showColors(List<CarColor> colors);

        void showYears(List<Pair< Integer , ArrayList< CarColor > > > colorGroups);

        void onColorFilterRequested();
    }

    interface Presenter extends com.miui.media.android.component.mvp.presenter.Presenter {

    }
}
