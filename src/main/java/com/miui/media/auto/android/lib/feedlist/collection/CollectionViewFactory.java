/*
 * Builds a CollectionView from an integer type, so callers can switch between the recycler-based
 * and list-based collections without knowing the concrete class.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.miui.media.android.auto.lib.feedlist.R;

class CollectionViewFactory {
    // type 0 creates a recycler view collection, type 1 a list view collection
    public static CollectionView createCollectionView(int type, Context context) {
        switch (type) {
            case 0:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The layout is inflated with no parent, so its root gets no layout params from a
                // container until the caller adds it somewhere.
                View view = inflater.inflate(R.layout.recycler_collection_view, null);
                // This cast only holds while the root element of that layout is a
                // RecyclerViewCollection; any other root throws ClassCastException here.
                return (RecyclerViewCollection) view;
            case 1:
                return new ListViewCollection(context);
            default:
                // Any type other than 0 or 1 fails fast rather than returning null.
                throw new IllegalArgumentException("Invalid collection view type!");
        }
    }
}
