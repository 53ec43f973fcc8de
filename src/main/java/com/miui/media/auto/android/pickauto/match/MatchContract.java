/*
 * Pairs the match screen's view with its presenter; beyond MvpView, the view only receives the
 * list of matched autos.
 */
package com.miui.media.auto.android.pickauto.match;

import com.miui.media.android.component.mvp.presenter.Presenter;
import com.miui.media.android.component.mvp.view.MvpView;
import com.miui.media.android.core.entity.Auto;

import java.util.List;

public interface MatchContract {
    interface MatchPresenter extends Presenter {

    }

    interface MatchView extends MvpView<MatchPresenter> {
        void showMatchedAutos(List<Auto> autos);
    }
}
