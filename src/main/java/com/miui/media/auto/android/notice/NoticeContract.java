/*
 * Declares the presenter and view pair for bottom-bar notices: the view adds badge setters and a
 * top-badge query to the base MvpView.
 */
package com.miui.media.auto.android.notice;

import com.miui.media.android.component.mvp.presenter.Presenter;
import com.miui.media.android.component.mvp.view.MvpView;

public interface NoticeContract {
    interface NoticePresenter extends Presenter {

    }

    interface NoticeView extends MvpView<NoticePresenter> {

        @Override
        void showLoading();

        @Override
        void hideLoading();

        /**
         * The presenter reads this to decide whether to run the top-badge timer and the info page
         * action.
         */
        boolean isTopBadgeVisible();

        void setMineBadge(boolean visible);

        void setTopBadge(boolean visible);
    }
}
