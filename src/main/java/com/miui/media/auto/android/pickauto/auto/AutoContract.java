/*
 * Defines the car list screen's two sides: the view shows an empty state or the cars grouped by
 * year, and the presenter loads one serial's cars and cancels its pending requests.
 */
package com.miui.media.auto.android.pickauto.auto;

import android.util.Pair;

import com.miui.media.android.core.entity.Auto;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the car list of one serial and its presenter.
 */
public interface AutoContract {

    interface AutoListView {

        void showEmpty();

        /**
         * One pair per year: the year and its cars, each engine's cars after a type 1 row naming
         * the engine.
         */
        void displayAutos(List<Pair<Integer, ArrayList<Auto>>> series);
    }

    interface Presenter {

        void start();

        void loadAutos(String serialId);

        void cancelRequests();
    }
}
