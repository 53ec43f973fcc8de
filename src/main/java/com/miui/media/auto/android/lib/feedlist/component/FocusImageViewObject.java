package com.miui.media.auto.android.lib.feedlist.component;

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
import com.miui.media.android.core.entity.RefactorNewsFocusModel;
import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.android.lib.feed.res.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 焦点图
 */
public class FocusImageViewObject extends ThemedViewObjectBase<FocusImageViewObject.ViewHolder> {

    public static ViewObject createViewObject(List<RefactorNewsFocusModel> news, Context context,
                                              Dispatcher dispatcher,
                                              ItemCreator rootCreator){
        FocusImageViewObject vo = new FocusImageViewObject(context,news,dispatcher,rootCreator);
        return vo;
    }
    private ImagePagerAdapter pagerAdapter;
    private Disposable disposable;
    private ViewHolder currentHolder;

    public FocusImageViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator rootCreator) {
        super(context, data, dispatcher, rootCreator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_focus_viewpager;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        super.onBindViewHolder(holder);

        // A new adapter is made on every bind, replacing the previous one in the field.
        pagerAdapter = new ImagePagerAdapter((List) getData(),getContext());
        // Keeps four pages on each side of the current one alive.
        holder.viewpager.setOffscreenPageLimit(4);
        holder.viewpager.setAdapter(pagerAdapter);

        // The auto-advance timer is started once per object; later binds reuse it, and the
        // lambda reads the most recently bound holder.
        currentHolder = holder;
        if(disposable == null){
            disposable = AndroidSchedulers.mainThread().createWorker().schedulePeriodically(
                    // Run task
                    ()->{
                        // Advances one page every three seconds; with more than one item the count
                        // is Integer.MAX_VALUE, so the index keeps growing and wraps through the
                        // list by modulo.
                        currentHolder.viewpager.setCurrentItem(currentHolder.viewpager.getCurrentItem() + 1);
                    },
                    3000, /* 3 seconds delay before the first run */
                    3000, /* 3 seconds before subsequent runs */
                    TimeUnit.MILLISECONDS
            );
        }

        // 添加pageDotIndex
        holder.pagerDotIndex.setSelectedDotResId(R.drawable.bg_viewpager_dot_press);
        holder.pagerDotIndex.setDefaultDotResId(R.drawable.bg_viewpager_dot);

        holder.pagerDotIndex.setDotPadding(ScreenUtil.dpToPixelInt(1));
        // The dot indicator uses the real list size, not the adapter count, so it shows one dot
        // per focus item.
        holder.pagerDotIndex.attachViewPager(holder.viewpager,((List) getData()).size());

        holder.itemView.setOnClickListener(v->{
            raiseAction(R.id.vo_action_id_click);
        });
    }

    @Override
    public void destory() {
        if(disposable != null){
            disposable.dispose();
        }
        if(pagerAdapter != null){
            pagerAdapter = null;
        }
        super.destory();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CustomViewPager viewpager;
        private PagerDotIndex pagerDotIndex;
        public ViewHolder(View itemView) {
            super(itemView);
            viewpager = itemView.findViewById(R.id.viewpager);
            pagerDotIndex = itemView.findViewById(R.id.page_dot_index);
        }
    }

    /**
     * Pager over the focus items; with more than one item it presents an effectively endless
     * sequence that maps each position onto the list by modulo.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private List<RefactorNewsFocusModel> items;
        private Context context;

        public ImagePagerAdapter( List<RefactorNewsFocusModel> items,Context context){
            this.context   = context;
            this.items     = items;
        }

        /**
         * @param container The containing View in which the page will be shown.
         * @param position The page position to be instantiated.
         * @return Returns an Object representing the new page. This does not
         * necessarily need to be a View, but can be some other container of the
         * page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final SimpleDraweeView view   =  (SimpleDraweeView)ViewGroup.inflate(context, R.layout.item_vo_focus_image,null);
            if(items != null && !items.isEmpty()){
                // With three items, position 7 shows item 1 (7 % 3); the empty check also avoids a
                // division by zero.
                view.setImageURI(Uri.parse(items.get(position % items.size()).getUrl()));
                view.setOnClickListener(v->{
                    // The clicked item is looked up the same modulo way, so the action carries the
                    // model behind the visible page.
                    raiseAction(R.id.vo_action_id_item_click,items.get(position % items.size()));
                });
            }
            container.addView(view);
            return view;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            // A single item or an empty list gives a count of 1 or 0, so it does not scroll
            // endlessly.
            return items.size() > 1 ? Integer.MAX_VALUE : items.size();
        }

        /**
         * Remove a page for the given position. The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View from which the page will be removed.
         * @param position The page position to be removed.
         * @param object The same object that was returned by
         * {@link #instantiateItem(ViewGroup, int)}.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Determines whether a page View is associated with a specific key object
         * as returned by {@link #instantiateItem(ViewGroup, int)}.
         *
         * @param view View to check for association with <code>object</code>
         * @param object Object to check for association with <code>view</code>
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, as instantiateItem returns the view.
            return view == object;
        }
    }
}
