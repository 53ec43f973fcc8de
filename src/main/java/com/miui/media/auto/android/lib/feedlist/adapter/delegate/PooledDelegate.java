/*
 * Creates view holders for one layout and can keep a small pool of holders that
 * AsyncLayoutInflater inflates off the main thread. Each holder is built by reflection from
 * holderClass's View constructor, with DefaultViewHolder as the fallback. When the pool runs low,
 * a batch of two async inflations starts, and until it lands callers get a holder inflated
 * synchronously.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.delegate;

import android.support.v4.view.AsyncLayoutInflater;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class PooledDelegate implements ViewHolderCreator {
    private int layoutRes;
    private Class holderClass;
    private boolean prefetch;
    private List<RecyclerView.ViewHolder> recycledHolders;
    /**
     * Counts async inflations started but not yet delivered; a nonzero value blocks a new batch.
     */
    private int pendingCount;

    public PooledDelegate(int layoutRes, Class holderClass, boolean prefetch) {
        this.recycledHolders = new ArrayList<>();
        this.pendingCount = 0;
        this.layoutRes = layoutRes;
        this.holderClass = holderClass;
        this.prefetch = prefetch;
        // A null or abstract class cannot be instantiated, so DefaultViewHolder is used instead.
        if (holderClass == null || Modifier.isAbstract(holderClass.getModifiers())) {
            this.holderClass = AdapterDelegate.DefaultViewHolder.class;
        }
    }

    /**
     * 1、从缓存池中取
     * 2、异步创建
     * 3、同步创建
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder holder = null;
        if (prefetch) {
            // Example: with one pooled holder and no batch pending, two more inflations start. The
            // pooled holder is still returned now, and the pool refills to two once both callbacks
            // run.
            if (recycledHolders.size() < 2) {
                prefetchHolders(parent, 2);
            }

            if (recycledHolders.size() > 0) {
                holder = recycledHolders.remove(0);
            }
        }

        // With prefetch off, or with an empty pool, the layout is inflated on the calling thread.
        // The first call is always such a case, because inflation is asynchronous.
        return holder == null ? inflateHolder(parent) : holder;
    }

    private RecyclerView.ViewHolder inflateHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return newHolder(itemView);
    }

    private void prefetchHolders(ViewGroup parent, int maxCount) {
        if (pendingCount != 0) {
            return;
        }
        // Inflate max two views
        pendingCount = maxCount;
        AsyncLayoutInflater prefetcher = new AsyncLayoutInflater(parent.getContext());
        for (int i = 0; i < maxCount; i++) {
            // AsyncLayoutInflater runs this callback on the main thread, where the pool and
            // counter are updated. The counter drops even when no holder could be built.
            prefetcher.inflate(layoutRes, parent, (view, resId, viewParent) -> {
                RecyclerView.ViewHolder viewHolder = newHolder(view);
                if (viewHolder != null) {
                    recycledHolders.add(viewHolder);
                }
                pendingCount--;
            });
        }
    }

    private RecyclerView.ViewHolder newHolder(View itemView) {
        try {
            // setAccessible allows non-public constructors. A class without a (View) constructor
            // throws here, and the code falls through to DefaultViewHolder.
            Constructor constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (RecyclerView.ViewHolder) constructor.newInstance(itemView);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            return new AdapterDelegate.DefaultViewHolder(itemView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
