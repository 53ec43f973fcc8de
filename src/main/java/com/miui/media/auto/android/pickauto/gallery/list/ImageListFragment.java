/*
 * Shows one tab of gallery images as a three-column grid, loaded page by page through an attached
 * ImageListContract.Presenter. The first page is requested lazily once the view exists and the tab
 * is visible, tracked by the visible, viewCreated and loadPending flags; later pages come from the
 * refresh layout's load-more callback. page is the next page to request and advances only when a
 * result arrives. Model or colour changes from the activity reset page to 1, then either reload at
 * once or mark a load as pending.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.miui.media.android.component.fragment.BaseFragment;
import com.miui.media.android.component.widget.CustomToast;
import com.miui.media.android.component.widget.GridSpacingDecoration;
import com.miui.media.android.component.widget.PublicLoadLayout;
import com.miui.media.android.component.widget.refresh.SmartRefreshLayout;
import com.miui.media.android.core.entity.AtlasGallery;
import com.miui.media.android.core.entity.ImageList;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.gallery.detail.ImageDetailActivity;

public class ImageListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ImageListContract.View2 {
    /**
     * Set through attach; while it is null, every image request is skipped.
     */
    private ImageListContract.Presenter presenter;
    private boolean visible;
    private boolean viewCreated;
    private String serialId;
    private String autoId;
    /**
     * Group sent with each request; group 1 is also the only one reloaded at once by
     * resetAndReload.
     */
    private int groupId;
    /**
     * Colour filter sent with each request; null when none is chosen and cleared when the model
     * changes.
     */
    private String colorValue;
    /**
     * One-based number of the next page to request, incremented after each non-null result.
     */
    private int page = 1;

    private ImageListAdapter adapter;
    /**
     * Stays true until a first load runs, and is set again when a filter change cannot reload at
     * once or when the view is destroyed.
     */
    private boolean loadPending = true;

    @BindView(R.id.rv_image_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private PublicLoadLayout loadLayout;
    /**
     * Accumulates every loaded page and is handed whole to the detail screen.
     */
    private ImageList imageList;

    public static ImageListFragment newInstance(int groupId, String serialId, String autoId) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putString("serialId", serialId);
        args.putString("autoId", autoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values are read first, but the arguments then overwrite serialId and autoId, so
        // when arguments exist, only colorValue comes from saved state.
        if (savedInstanceState != null) {
            autoId = savedInstanceState.getString("autoId");
            serialId = savedInstanceState.getString("serialId");
            colorValue = savedInstanceState.getString("colorValue");
        }
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getInt("groupId");
            serialId = args.getString("serialId");
            autoId = args.getString("autoId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout is wrapped so the fragment can switch between the grid and a no-data
        // placeholder.
        loadLayout = PublicLoadLayout.wrap(getContext(), inflater.inflate(R.layout.fragment_image_list, container, false));
        return loadLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        viewCreated = true;
        // Load-more requests the current value of page, which showImageList has already advanced
        // past the last page shown.
        mRefreshLayout.setOnLoadmoreListener(refreshLayout -> requestImages());
        // Three columns, matched by the decoration's column count of 3 with 5dp spacing.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, DimenUtils.dp2px(5.0F), false, 1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("autoId", autoId);
        outState.putString("serialId", serialId);
        outState.putString("colorValue", colorValue);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a tab made visible before its view existed; setUserVisibleHint covers the reverse
        // order.
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        loadIfReady();
    }

    // Loads the first page only once the view exists and the page is visible.
    private void loadIfReady() {
        // Example: setUserVisibleHint(true) before the view exists does nothing, then
        // onActivityCreated finds all three flags true, requests page 1 and clears loadPending so
        // later visibility changes do not repeat it.
        if (visible && viewCreated && loadPending) {
            requestImages();
            loadPending = false;
        }
    }

    private void requestImages() {
        if (presenter != null)
            presenter.loadImageList(serialId, autoId, colorValue, groupId, page);
    }

    @Override
    public void attach(ImageListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showImageList(ImageList imageList) {
        if (imageList == null)
            return;

        // The adapter is built on the first result and dropped in onDestroyView, so a recreated
        // view gets a fresh adapter bound to its new RecyclerView.
        if (adapter == null) {
            adapter = new ImageListAdapter(this);
            adapter.addHeader(createSpaceView());
            adapter.addFooter(createSpaceView());
            mRecyclerView.setAdapter(adapter);
        }

        // Example: after the first page arrives, page is 2, so the next result is appended to both
        // the stored list and the adapter; an empty follow-up marks the refresh layout as having
        // no more data.
        if (page > 1) {
            if (!StringUtil.isEmpty(imageList.images)) {
                this.imageList.images.addAll(imageList.images);
                this.imageList.urls.addAll(imageList.urls);
            }
            if (!StringUtil.isEmpty(imageList.images)) {
                adapter.addItems(imageList.images);
                mRefreshLayout.finishLoadmore();
            } else {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            // A first page replaces the stored list, and an empty one shows the no-image
            // placeholder.
            this.imageList = imageList;
            if (StringUtil.isEmpty(imageList.images))
                loadLayout.showNoData(R.drawable.img_no_content_normal,
                        R.string.pick_auto_no_image);
            else
                loadLayout.showContent();
            adapter.setItems(imageList.images);
        }
        // Advances for every non-null result, including an empty follow-up page.
        page++;
    }

    private View createSpaceView() {
        View spaceView = getLayoutInflater().inflate(R.layout.item_space, mRecyclerView, false);
        ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DimenUtils.dp2px(15.0F);
            spaceView.setLayoutParams(layoutParams);
        }
        return spaceView;
    }

    @Override
    public void showAtlasList(AtlasGallery atlasGallery) {

    }

    @Override
    public void showError(String errMsg) {
        CustomToast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        // Stops the load-more spinner for a failed follow-up page; a failed first page only shows
        // the toast and leaves page at 1.
        if (page > 1)
            mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        // Resetting these flags makes the next created view load page 1 again through loadIfReady.
        viewCreated = false;
        adapter = null;
        resetPage();
        loadPending = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.stop();
        super.onDestroy();
    }

    public void onShow() {

    }

    public void onHide() {

    }

    @Override
    public void showLoading() {

    }

    public void initViews() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Removes the header offset, so position indexes imageList.images.
        int position = i - adapter.getHeaderCount();
        if (imageList == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("autoId", autoId);
        bundle.putString("colorValue", colorValue);
        bundle.putInt("groupId", groupId);
        // page here is the next page to load, passed both in the bundle and as an argument
        // alongside the filters.
        bundle.putInt("pageIndex", page);
        ImageDetailActivity.start(getContext(), imageList, bundle, page, position);
    }

    /**
     * Called by the activity for a new model; it clears the colour filter as well, then reloads
     * from page 1.
     */
    protected void onAutoChanged(String id) {
        this.autoId = id;
        this.colorValue = null;
        resetAndReload();
    }

    /**
     * Called by the activity when a colour is picked; the model stays and the list restarts at
     * page 1.
     */
    protected void onColorChanged(String id) {
        this.colorValue = id;
        resetAndReload();
    }

    // Group 1 reloads at once while visible; other pages reload when they are next shown.
    private void resetAndReload() {
        // Example: for an off-screen tab of another group, loadPending is set, and the next
        // setUserVisibleHint(true) with a live view requests page 1 through loadIfReady.
        resetPage();
        if (groupId == 1 && visible)
            requestImages();
        else
            loadPending = true;
    }

    private void resetPage() {
        this.page = 1;
    }

    public String getPageName() {
        return "ImageList";
    }

    public int getTitleId() {
        return 0;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public String getTitle() {
        return getPageName();
    }
}
