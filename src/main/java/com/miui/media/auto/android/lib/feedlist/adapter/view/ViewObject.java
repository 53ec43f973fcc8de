/*
 * Built with its context, data, dispatcher and item creator, then attached to a CollectionAdapter
 * through setAdapter. Siblings, replace, notify and span size all go through that adapter, and
 * they do nothing or return a default while it is null. Actions go to the handler the dispatcher
 * picks for the event data. getAdapterDelegate pairs the row's layout with the holder class read
 * from the subclass's generic type, and destory detaches the adapter so the adapter-based calls
 * stop acting.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter;
import com.miui.media.auto.android.lib.feedlist.adapter.delegate.AdapterDelegate;
import com.miui.media.auto.android.lib.feedlist.adapter.delegate.PooledDelegate;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.ViewEventHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One row of a feed list: its data, its layout and holder binding, and the actions it raises
 * through the dispatcher.
 */
public abstract class ViewObject<T extends RecyclerView.ViewHolder> {
    private final Context context;
    private final Object data;
    private final Dispatcher dispatcher;
    private final ItemCreator itemCreator;
    private CollectionAdapter adapter;
    /**
     * Set only by same-package code, through setParent.
     */
    private ViewObjectGroup parent;

    public enum LifeCycleEvent {
        onScrollIn, onScrollOut, onRecyclerViewAttached, onRecyclerViewDetached
    }

    public ViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator itemCreator) {
        this.context = context;
        this.data = data;
        this.dispatcher = dispatcher;
        this.itemCreator = itemCreator;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(T holder);

    public Context getContext() {
        return context;
    }

    public Object getData() {
        return data;
    }

    public ItemCreator getItemCreator() {
        return itemCreator;
    }

    public void raiseAction(int actionId) {
        // Uses the row's own data as the event data.
        raiseAction(actionId, data);
    }

    public void raiseAction(int actionId, Object eventData) {
        // With no dispatcher, actions are dropped silently.
        if (dispatcher == null) {
            return;
        }
        // The handler is chosen by the event data, not by the row, so raising with different data
        // can reach a different handler.
        ViewEventHandler handler = dispatcher.getHandler(eventData);
        if (handler != null) {
            // Passes the runtime subclass, so one handler can tell row kinds apart.
            handler.handle(context, getClass(), actionId, eventData, this);
        }
    }

    public void setAdapter(CollectionAdapter adapter) {
        this.adapter = adapter;
    }

    public CollectionAdapter getAdapter() {
        return adapter;
    }

    public ViewObjectGroup getParent() {
        return parent;
    }

    void setParent(ViewObjectGroup parent) {
        this.parent = parent;
    }

    public ViewObject getPrevSibling() {
        return sibling(-1);
    }

    public ViewObject getNextSibling() {
        return sibling(1);
    }

    private ViewObject sibling(int offset) {
        if (adapter == null) {
            return null;
        }
        List<ViewObject> items = adapter.getItems();
        // indexOf compares with equals; a row that is not in the list gets no sibling.
        int index = items.indexOf(this);
        // Bounds at either end are left to getItemAt; for the first row, the previous sibling asks
        // for index -1.
        return index < 0 ? null : adapter.getItemAt(index + offset);
    }

    public void replaceBy(ViewObject newObject) {
        if (adapter != null && newObject != null) {
            // Does nothing before an adapter is set or when given null.
            adapter.replaceItem(this, newObject);
        }
    }

    public void notifyChanged() {
        if (adapter != null) {
            adapter.updateItem(this);
        }
    }

    public void destory() {
        // Only the adapter link is cleared; parent, data and dispatcher stay.
        adapter = null;
    }

    /**
     * The holder class is the type argument given for T by the concrete subclass.
     */
    public AdapterDelegate getAdapterDelegate() {
        // The holder class is found by reflection each time this is called.
        return new AdapterDelegate(this, new PooledDelegate(getLayoutId(), holderClass(), false));
    }

    private Class holderClass() {
        // Walks up from the runtime class, so deeper subclasses still resolve: with class A
        // extends ViewObject<H> and class B extends A, B gives H.
        for (Class c = getClass(); c != null && c != ViewObject.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // Only a concrete class counts. A type variable left open by a generic
                // intermediate subclass is skipped, and the walk goes on.
                if (arg instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class) arg)) {
                    return (Class) arg;
                }
            }
        }
        // Null when no class in the chain sets T to a concrete holder class.
        return null;
    }

    public void dispatchLifeCycleNotify(LifeCycleEvent event) {
        // Public entry that forwards to the protected hook, so subclasses override
        // onLifeCycleNotify instead.
        onLifeCycleNotify(event);
    }

    protected void onLifeCycleNotify(LifeCycleEvent event) {
    }

    public void onViewRecycled() {
    }

    public int getSpanSize() {
        // Spans the adapter's full column count; with no adapter, 1.
        return adapter == null ? 1 : adapter.getSpanCount();
    }

    public int getSideMarginForMultiColumn() {
        // 0 unless a subclass returns a side margin.
        return 0;
    }
}
