/*
 * Renders a list of topic focus items as one feed row holding an auto-advancing image carousel
 * with a dot indicator. Binding creates a pager adapter over the row's data, starts a repeating
 * main-thread timer that moves the pager one page forward, and attaches the dot index sized to the
 * item count. The inner adapter turns each page position into an item by modulo, so several items
 * page endlessly. A tap on a page raises the item-click action with that item, a tap on the row
 * raises the plain click action, and destory() stops the timer.
 */
package com.miui.media.auto.android.feedlist.vo;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.widget.viewpager.CustomViewPager;
import com.miui.media.android.component.widget.viewpager.PagerDotIndex;
import com.miui.media.android.core.entity.TopicFocusItemModel;
import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.auto.android.feedlist.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TopicFocusImageViewObject extends ThemedViewObjectBase<TopicFocusImageViewObject.ViewHolder> {
    /**
     * Handle of the carousel timer; each rebind replaces it, and destory() disposes it.
     */
    private Disposable disposable;
    private TopicImagePagerAdapter pagerAdapter;

    /**
     * Wraps the whole list in a single view object rather than one view object per item.
     */
    public static ViewObject createViewObject(List<TopicFocusItemModel> data, Context context, Dispatcher dispatcher, ItemCreator itemCreator) {
        return new TopicFocusImageViewObject(context, data, dispatcher, itemCreator);
    }

    public TopicFocusImageViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, data, dispatcher, itemCreator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_focus_viewpager;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);

        pagerAdapter = new TopicImagePagerAdapter((List<TopicFocusItemModel>) getData(), getContext());
        // Keeps up to four pages on each side of the current one alive.
        holder.viewpager.setOffscreenPageLimit(4);
        holder.viewpager.setAdapter(pagerAdapter);

        // advance the carousel every three seconds
        if (disposable != null) {
            // A rebind disposes the previous timer first, so timers do not pile up and move the
            // pager several pages per tick.
            disposable.dispose();
        }
        // The first tick comes after 3000 ms and then one every 3000 ms; each tick reads the
        // current page and sets the next one.
        disposable = AndroidSchedulers.mainThread().createWorker().schedulePeriodically(() -> holder.viewpager.setCurrentItem(holder.viewpager.getCurrentItem() + 1), 3000, 3000, TimeUnit.MILLISECONDS);
        holder.pagerDotIndex.setSelectedDotResId(R.drawable.bg_viewpager_dot_press);
        holder.pagerDotIndex.setDefaultDotResId(R.drawable.bg_viewpager_dot);
        holder.pagerDotIndex.setDotPadding(ScreenUtil.dpToPixelInt(1.0f));
        // The dot count is the real item count, e.g. 3 items give 3 dots while the pager reports
        // Integer.MAX_VALUE pages.
        holder.pagerDotIndex.attachViewPager(holder.viewpager, ((List<TopicFocusItemModel>) getData()).size());
        holder.itemView.setOnClickListener(v -> raiseAction(R.id.vo_action_id_click));
    }

    @Override
    public void destory() {
        if(disposable != null) {
            disposable.dispose();
        }
        if(pagerAdapter != null) {
            pagerAdapter = null;
        }
        super.destory();
    }

    public class TopicImagePagerAdapter extends PagerAdapter {
        private Context context;
        private List<TopicFocusItemModel> items;

        public TopicImagePagerAdapter(List<TopicFocusItemModel> items, Context context) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // more than one image pages endlessly
            if (items.size() >1) {
                return Integer.MAX_VALUE;
            }
            // With zero or one item the count is the list size, so nothing wraps.
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches a view to its page.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView view = (SimpleDraweeView) ViewGroup.inflate(context, R.layout.item_vo_focus_image, null);
            // A page position maps to item position % size, e.g. with 3 items page 7 shows and
            // reports item 1, the second one.
            if (items != null && !items.isEmpty()) {
                ((SimpleDraweeView) view).setImageURI(Uri.parse(items.get(position % items.size()).getImg()));
                ((SimpleDraweeView) view).setOnClickListener(v -> TopicFocusImageViewObject.this.raiseAction(R.id.vo_action_id_item_click, items.get(position % items.size())));
            }
            container.addView(view);
            return view;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomViewPager viewpager;
        private PagerDotIndex pagerDotIndex;

        public ViewHolder(View itemView) {
            super(itemView);
            viewpager = (CustomViewPager) itemView.findViewById(R.id.viewpager);
            pagerDotIndex = (PagerDotIndex) itemView.findViewById(R.id.page_dot_index);
        }
    }
}
