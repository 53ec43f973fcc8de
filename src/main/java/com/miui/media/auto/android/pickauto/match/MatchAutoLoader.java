/*
 * Loads saved autos from AutoContentProvider with a CursorLoader, newest timestamp first, turns
 * each cursor row into an Auto and hands the list to MatchView. Selection changes, deletions and
 * the count query are forwarded to SelectedAutoManager.
 */
package com.miui.media.auto.android.pickauto.match;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.miui.media.android.core.db.AutoContentProvider;
import com.miui.media.android.core.db.provider.AutoModelDao;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.auto.android.pickauto.data.SelectedAutoManager;

import java.util.ArrayList;
import java.util.List;

public class MatchAutoLoader implements LoaderManager.LoaderCallbacks<Cursor>, MatchContract.MatchPresenter {

    private SelectedAutoManager autoManager;
    private MatchContract.MatchView view;

    public MatchAutoLoader(SelectedAutoManager manager, MatchContract.MatchView view) {
        this.autoManager = manager;
        this.view = view;
    }

    public void startLoading(LoaderManager loaderManager) {
        // initLoader reuses an existing loader with id 1000 if there is one, so a recreated
        // activity gets the last cursor again rather than starting a new query.
        loaderManager.initLoader(1000, null, this);
    }

    @Override
    public void start() {

    }

    public void deleteAutos(String... ids) {
        autoManager.clearSelected(ids);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(view.getContext(),
                AutoContentProvider.AUTO_MODEL_URI,
                AutoModelDao.projection,
                null,
                null,
                "timestamp DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the view unchanged.
        if (data != null) {
            List<Auto> autos = new ArrayList<>();
            // Rewinds before reading, because the same cursor can be delivered more than once and
            // may already be at its end.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                Auto model = AutoModelDao.getInstance().fromCursor(data);
                autos.add(model);
            }
            view.showMatchedAutos(autos);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void stop() {

    }

    int getMatchCount() {
        return autoManager.size();
    }

    void updateSelection(Auto auto) {
        autoManager.updateAuto(auto);
    }
}
