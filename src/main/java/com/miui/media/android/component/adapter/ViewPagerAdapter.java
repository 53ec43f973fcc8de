/*
 * Turns each list item into one page view: instantiateItem gets the view from the subclass's
 * createView, attaches an optional click listener, tags it and adds it to the container. The view
 * itself is returned as the page key, which isViewFromObject compares by identity. destroyItem
 * calls the releaseItem hook before removing the view.
 */
package com.miui.media.android.component.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.miui.media.android.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动切换ViewPager Adapter
 */
public abstract class ViewPagerAdapter<T> extends PagerAdapter {
    protected List<T> items;
    private OnPageClickListener adapter;

    public ViewPagerAdapter(OnPageClickListener listener, List<T> items) {
        this.adapter = listener;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
    }

    @Override
    public int getCount() {
        // items is never null after the constructor; 0 is returned when StringUtil.isEmpty reports
        // it empty.
        return StringUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        releaseItem(container, position, object);
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = createView(container, items.get(position), position);
        // The listener reports the position captured when the page was instantiated.
        if (adapter != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onPageClick(v, position);
                }
            });
        }
        // The tag is "page" plus the position, e.g. "page2" for position 2.
        view.setTag("page" + position);
        container.addView(view);
        return view;
    }

    public abstract View createView(final ViewGroup container, final T item, int position);

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Called before the page view is removed from the container; does nothing by default.
     */
    public void releaseItem(ViewGroup container, int position, Object object) {

    }

    public interface OnPageClickListener {
        public void onPageClick(View v, int position);
    }

}
