/*
 * Loads a brand's series list on an IO thread, regroups it into one row list per model year, and
 * hands the result to the view on the main thread. Each engine that has autos contributes a type 1
 * header row followed by those autos. Years that end up with no rows are dropped. An empty result
 * and any error both end in view.showEmpty().
 */
package com.miui.media.auto.android.pickauto.auto;

import android.util.Pair;

import com.miui.media.android.core.network.DisposableManager;
import com.miui.media.android.core.network.ResultSubscriber;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.entity.Engine;
import com.miui.media.android.core.entity.YearEngineList;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.data.AutoApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AutoListPresenter implements AutoContract.Presenter {

    private AutoApi repository;
    private AutoContract.AutoListView view;

    public AutoListPresenter(AutoContract.AutoListView view, AutoApi dataSource) {
        this.view = view;
        this.repository = dataSource;
    }

    @Override
    public void cancelRequests() {
        // Delegates to the shared DisposableManager singleton; the presenter keeps no request
        // handles of its own.
        DisposableManager.getInstance().dispose();
    }

    @Override
    public void loadAutos(String brandId) {
        // The transform inside flatMap runs on the IO scheduler, so it must not touch the view;
        // observeOn below moves delivery to the main thread.
        repository.getSeriesList(brandId).subscribeOn(Schedulers.io()).flatMap(
                response -> {
                    List<Pair<Integer, ArrayList<Auto>>> series = new ArrayList<>();
                    if (!StringUtil.isEmpty(response.data)) {
                        for (YearEngineList year : response.data) {
                            if (!StringUtil.isEmpty(year.engineList)) {
                                ArrayList<Auto> autoList = new ArrayList<>();
                                for (Engine engine : year.engineList) {
                                    if (!StringUtil.isEmpty(engine.autos)) {
                                        // leading row of type 1 that carries the engine name
                                        Auto engineSplitter = new Auto();
                                        engineSplitter.type = 1;
                                        engineSplitter.engine = engine.name;
                                        // Inserting at index 0 changes the response's own
                                        // engine.autos list. Example: engine A with autos a1 and
                                        // a2 yields [header A, a1, a2]; an engine with no autos
                                        // adds nothing, not even a header.
                                        engine.autos.add(0, engineSplitter);
                                        autoList.addAll(engine.autos);
                                    }
                                }
                                // A year is kept only if at least one engine added rows, so no
                                // pair in the result holds an empty row list.
                                if (!StringUtil.isEmpty(autoList)) series.add(Pair.create(year.year, autoList));
                            }
                        }
                    }
                    return Observable.just(series);
                }
        ).observeOn(
                AndroidSchedulers.mainThread()
        ).subscribe(
                new ResultSubscriber<List<Pair<Integer, ArrayList<Auto>>>>(error -> view.showEmpty()) {
                    @Override
                    public void onResult(List<Pair<Integer, ArrayList<Auto>>> series) {
                        showAutos(series);
                    }

                    public void showAutos(List<Pair<Integer, ArrayList<Auto>>> series) {
                        if (StringUtil.isEmpty(series)) {
                            view.showEmpty();
                        } else {
                            view.displayAutos(series);
                        }
                    }
                }
        );
    }

    @Override
    public void start() {

    }
}
