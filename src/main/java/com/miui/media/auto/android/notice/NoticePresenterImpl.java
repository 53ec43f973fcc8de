/*
 * Drives the bottom-bar badges from three sources. A one-minute poll of the bottom navigation
 * button sets the mine badge from its red-point count. Event-bus count and position events set the
 * mine and top badges. A 30-second timer turns the top badge on. start sets up the view, the poll
 * and the subscriptions; toggleTimer, called by the activity on tab changes, runs the 30-second
 * timer only while the top badge is hidden; stop tears everything down and detaches the view. The
 * poll and the timer reach the view on the main thread, while the event handlers run on whatever
 * thread EventBus uses.
 */
package com.miui.media.auto.android.notice;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.component.provider.ActionProvider;
import com.miui.media.android.core.entity.CommonButtomModel;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.TypedEventSubscriber;
import com.miui.media.android.core.event.model.EventTypes;

import java.util.concurrent.TimeUnit;

public class NoticePresenterImpl implements NoticeContract.NoticePresenter {

    private final BottomButtonSource bottomSource;
    private final NoticeContract.NoticeView view;
    /**
     * Built once and reused, so a later start subscribes to the same interval again.
     */
    private Observable<Long> tickObservable;
    private Disposable tickSubscription;
    private Disposable mineSubscription;
    private Disposable topSubscription;

    @Override
    public void start() {
        // Styles the badges before any update can arrive.
        view.hideLoading();
        if (tickObservable == null) {
            // The first tick fires at once, then one follows every 60 seconds.
            tickObservable = Observable.interval(0, 60 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        }
        // A live subscription is kept as it is, so calling start twice does not double the poll.
        if (tickSubscription == null || tickSubscription.isDisposed()) {
            // observeOn moves each tick to io, where refreshRedPoint builds and subscribes the
            // network request.
            tickSubscription = tickObservable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(aLong -> refreshRedPoint(), Throwable::printStackTrace);
        }

        mineSubscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<EventTypes.CountEvent>(EventTypes.CountEvent.class) {
            @Override
            public void onEvent(EventTypes.CountEvent event) {
                // A null event or a count of 0 or less hides the mine badge; a count of 3, for
                // example, shows it.
                if (event != null && event.count > 0)
                    view.setMineBadge(true);
                else
                    view.setMineBadge(false);
            }
        });
        topSubscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<EventTypes.PositionEvent>(EventTypes.PositionEvent.class) {
            @Override
            public void onEvent(EventTypes.PositionEvent event) {
                // Only a position above 0 shows the top badge; position 0 or a null event clears
                // it.
                if (event != null && event.position > 0)
                    view.setTopBadge(true);
                else
                    view.setTopBadge(false);
            }
        });
    }

    /**
     * Runs the info action only while the top badge is showing, which the view reports only when
     * the first tab is current. It then clears the badge, so a second call does nothing.
     */
    public void onDialogDismissed(boolean cancelDialog, ActionProvider infoFragment) {
        if (infoFragment != null) {
            if (view.isTopBadgeVisible()) {
                infoFragment.onAction();
                view.setTopBadge(false);
            }
        }
    }


    private void refreshRedPoint() {
        // Null pairs are dropped, and results move to the main thread before the view is touched.
        bottomSource.getBottomButton()
                .filter(aPair -> aPair != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aPair -> {
                    CommonButtomModel model = aPair.second;
                    // The mine badge shows for a positive red-point count, such as 2, and hides
                    // for 0 or a null model; this can overwrite a badge set by a count event.
                    if (view != null && model != null && model.getRedPoint() > 0)
                        view.setMineBadge(true);
                    else
                        view.setMineBadge(false);
                }, Throwable::printStackTrace);
    }


    public NoticePresenterImpl(NoticeContract.NoticeView view, BottomButtonSource bottomSource) {
        this.bottomSource = bottomSource;
        this.view = view;
    }

    private Disposable refreshDisposable;

    /**
     * 切换定时任务
     */
    public void toggleTimer() {
        // A visible top badge stops the timer and a hidden one starts it; the view reports visible
        // only on the first tab, so on any other tab this starts the timer.
        if (view.isTopBadgeVisible())
            stopTimer();
        else
            startTimer();
    }

    /**
     * 启动定时任务，用于红点刷新
     */
    public void startTimer() {
        // At most one timer runs, because a live disposable leaves the current timer in place.
        if (refreshDisposable == null || refreshDisposable.isDisposed()) {
            //在异步线程订阅
            refreshDisposable = Observable.interval(30 * 1000, 30 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> view.setTopBadge(true), Throwable::printStackTrace);
            // Logged right after subscribing, so the value printed here is normally false.
            Log.d("NoticePresenter", "disposable.isDisposed():" + refreshDisposable.isDisposed());
        }
    }

    /**
     * 停止定时任务
     */
    public void stopTimer() {
        // A missing or already disposed timer is skipped; after dispose, startTimer can create a
        // new one.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            Log.d("NoticePresenter", "disposable.isDisposed():" + refreshDisposable.isDisposed());
            refreshDisposable.dispose();
        }
    }

    @Override
    public void stop() {
        // Detaches the view from the bottom bar first, so badge updates still in flight do
        // nothing.
        view.showLoading();
        if (tickSubscription != null)
            tickSubscription.dispose();
        stopTimer();
        // Releases the two event-bus subscriptions made by the most recent start.
        EventBus.getInstance().unsubscribe(mineSubscription);
        EventBus.getInstance().unsubscribe(topSubscription);
    }
}
