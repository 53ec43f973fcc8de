/*
 * Maps each ViewObject class to an AdapterDelegate and to an integer view type, so a RecyclerView
 * adapter can route holder creation and binding. registerItem assigns the next view type the first
 * time a class is seen, and getItemViewType reads it back. onCreateViewHolder and onBindViewHolder
 * go from view type to class to delegate, so items must be registered before the adapter asks for
 * them.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.delegate;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateManager {
    /**
     * Counter for auto-assigned view types; it starts at 1 and goes up once per newly registered
     * class.
     */
    private int nextViewType;
    private Map<Class, AdapterDelegate> delegatesByModel;
    private Map<Integer, Class> modelByViewType;
    private Map<Class, Integer> viewTypeByModel;

    public DelegateManager() {
        nextViewType = 1;
        delegatesByModel = new HashMap<>();
        modelByViewType = new HashMap<>();
        viewTypeByModel = new HashMap<>();
    }

    protected DelegateManager addDelegate(Class type, AdapterDelegate delegate) {
        // A class that is already present keeps its first delegate and view type, and the counter
        // does not advance.
        if (delegatesByModel.containsKey(type)) {
            return this;
        } else {
            return addDelegate(nextViewType++, type, delegate);
        }
    }

    /**
     * Writes all three maps so that view type and class resolve to each other and to the delegate;
     * a view type already in use is overwritten in modelByViewType.
     */
    protected DelegateManager addDelegate(int viewType, Class type, AdapterDelegate delegate) {
        delegatesByModel.put(type, delegate);
        modelByViewType.put(viewType, type);
        viewTypeByModel.put(type, viewType);

        return this;
    }

    protected boolean hasDelegate(Class<? extends ViewObject> type) {
        return delegatesByModel.containsKey(type);
    }

    public boolean registerItem(ViewObject viewObject) {
        if (hasDelegate(viewObject.getClass())) {
            return true;
        }
        // Uses the delegate the item itself returns. The key is the class, not the instance, so
        // later instances of the same class share this delegate.
        addDelegate(viewObject.getClass(), viewObject.getAdapterDelegate());
        return hasDelegate(viewObject.getClass());
    }

    @CheckResult
    public int getItemViewType(@NonNull List<ViewObject> items, int position) {
        // An unregistered class gives -1, which has no entry in modelByViewType.
        if (!delegatesByModel.containsKey(items.get(position).getClass())) {
            return -1;
        }
        return viewTypeByModel.get(items.get(position).getClass());
    }

    @CheckResult
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate delegate = delegatesByModel.get(modelByViewType.get(viewType));

        if (delegate == null) {
            throw new NullPointerException("No AdapterDelegate added for ViewType " + viewType);
        }

        RecyclerView.ViewHolder vh = delegate.createViewHolder(parent);

        if (vh == null) {
            throw new NullPointerException("ViewHolder returned from AdapterDelegate " + delegate + " for ViewType =" + viewType + " is null!");
        }

        return vh;
    }

    public void onBindViewHolder(@NonNull List<ViewObject> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // The view type is recomputed from the item rather than read from the holder. For an
        // unregistered item, -1 resolves to no class and so to no delegate, and the exception
        // below is thrown.
        final int viewType = getItemViewType(items, position);
        final AdapterDelegate delegate = delegatesByModel.get(modelByViewType.get(viewType));

        if (delegate == null) {
            throw new NullPointerException("No AdapterDelegate added for ViewType " + holder.getItemViewType());
        }

        delegate.bindViewHolder(items, position, holder);
    }
}
