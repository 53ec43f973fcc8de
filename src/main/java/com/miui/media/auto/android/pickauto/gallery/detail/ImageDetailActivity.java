/*
 * Shows pictures full screen in a ViewPager whose adapter reads the shared urls list. In gallery
 * mode onCreate takes the already loaded urls, the query and the next page from the intent, and
 * jumps to the tapped position. Selecting the last picture calls loadMore, which asks the
 * presenter for that page and gets the answer back in showImageList. In atlas mode the presenter
 * loads the atlas by id into showAtlasList, and noMore stays true so no paging happens.
 */
package com.miui.media.auto.android.pickauto.gallery.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.core.entity.AtlasGallery;
import com.miui.media.android.core.entity.ImageList;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.data.ImageApi;
import com.miui.media.auto.android.pickauto.gallery.list.ImageListContract;
import com.miui.media.auto.android.pickauto.gallery.list.ImageListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, swiped one by one: the pictures of a serial's gallery from the tapped one
 * (reaching the last one loads the gallery's next page), or an atlas opened by "itemId" (route
 * /pickauto/activity_atlas).
 */
public class ImageDetailActivity extends BaseActivity implements ImageListContract.View2 {

    /**
     * @param query  serialId, autoId, colorValue and groupId of the gallery page
     * @param page   the next page of the gallery to load
     */
    public static void start(Context context, ImageList imageList, Bundle query, int page, int position) {
        // The query bundle is stored as given; loadMore reads serialId, autoId and colorValue from
        // it as strings and groupId as an int.
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("imageList", imageList);
        intent.putExtra("query", query);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * The only list the adapter reads. It only grows, by appending, so positions already shown
     * keep their picture.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Assigned only through attach.
     */
    private ImageListContract.Presenter presenter;
    private ViewPager pager;
    private TextView indexView;
    private Bundle query;
    /**
     * Number of the next gallery page to ask for; it advances on each answer, empty or not.
     */
    private int page;
    private boolean loading;
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail_pickauto);
        pager = (ViewPager) findViewById(R.id.pager_image);
        indexView = (TextView) findViewById(R.id.tv_image_index);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
                // Selecting the last picture loads the next page; with 20 urls that is position
                // 19.
                if (position == urls.size() - 1) loadMore();
            }
        });
        ImageListPresenter imagePresenter = new ImageListPresenter(ImageApi.getInstance(), this);

        ImageList imageList = getIntent().getParcelableExtra("imageList");
        if (imageList != null) {
            query = getIntent().getBundleExtra("query");
            // 1 is used when no page was passed.
            page = getIntent().getIntExtra("page", 1);
            showUrls(imageList.urls, getIntent().getIntExtra("position", 0));
        } else {
            // Atlas mode has no query and no further pages, so loadMore must never run here.
            noMore = true;
            imagePresenter.loadAtlas(getIntent().getStringExtra("itemId"));
        }
    }

    private void showUrls(List<String> more, int position) {
        if (!StringUtil.isEmpty(more)) urls.addAll(more);
        // The adapter is told before the jump, so setCurrentItem sees the new count and can reach
        // position.
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(position, false);
        showIndex();
    }

    private void showIndex() {
        // Shows the 1-based position over the total, e.g. "3/12" at item 2 of 12, and stays blank
        // while nothing is loaded.
        indexView.setText(urls.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + urls.size());
    }

    private void loadMore() {
        // query is null in atlas mode and when no bundle was passed.
        if (loading || noMore || query == null) return;
        loading = true;
        presenter.loadImageList(query.getString("serialId"), query.getString("autoId"),
                query.getString("colorValue"), query.getInt("groupId"), page);
    }

    @Override
    public void showImageList(ImageList imageList) {
        loading = false;
        page++;
        if (StringUtil.isEmpty(imageList.urls)) {
            noMore = true;
        } else {
            // Keeps the current picture in place while the new ones are appended after it; the
            // index text updates to the larger total.
            showUrls(imageList.urls, pager.getCurrentItem());
        }
    }

    @Override
    public void showAtlasList(AtlasGallery atlasGallery) {
        showUrls(atlasGallery.urls, 0);
    }

    @Override
    public void showError(String msg) {
        // Only the loading flag is cleared, so reaching the last picture again retries the same
        // page.
        loading = false;
    }

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the image views themselves, as instantiateItem returns them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            image.setImageURI(urls.get(position));
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void attach(ImageListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public String getPageName() {
        return ImageDetailActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return null;
    }
}
