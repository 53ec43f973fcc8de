/*
 * Shows the brand list with a right-hand drawer of the chosen brand's serials, plus an optional
 * header of quick conditions, hot brands and hot serials. onActivityCreated builds the presenter
 * and starts loadBrands; the presenter calls back with showHotItems and showBrands. Picking a
 * brand stores selectedBrandId and opens the drawer, and onDrawerOpened asks for that brand's
 * serials, which showSerials accepts only while the drawer is open and the brand still matches.
 * The pick_serial argument drops the header and changes what a serial click does: return it to the
 * caller or open a list, instead of the detail page.
 */
package com.miui.media.auto.android.pickauto.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.analytics.Analytics;
import com.miui.media.android.analytics.ParamBuilder;
import com.miui.media.android.component.fragment.ActionBarFragment;
import com.miui.media.android.component.fragment.BaseFragment;
import com.miui.media.android.component.provider.PageProvider;
import com.miui.media.android.component.widget.AutoDrawerLayout;
import com.miui.media.android.component.widget.PublicLoadLayout;
import com.miui.media.android.component.widget.list.IndexListView;
import com.miui.media.android.component.widget.list.SpaceItemDecoration;
import com.miui.media.android.core.entity.AutoBrand;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.BrandIndex;
import com.miui.media.android.core.entity.QuickCondition;
import com.miui.media.android.core.entity.QuickSelectFilter;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.ResourceIds;
import com.miui.media.auto.android.pickauto.auto.AutoListActivity;
import com.miui.media.auto.android.pickauto.condition.ConditionListActivity;
import com.miui.media.auto.android.pickauto.condition.QuickConditionManager;
import com.miui.media.auto.android.pickauto.data.AutoApi;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;
import com.miui.media.auto.android.pickauto.filter.FilterResultListActivity;

import java.util.List;

public class PickAutoFragment extends ActionBarFragment implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        PageProvider,
        AutoDrawerLayout.DrawerListener,
        PickAutoContract.PickAutoView{
    @BindView(ResourceIds.Id.layout_load)
    PublicLoadLayout mRootView;
    @BindView(ResourceIds.Id.drawer_layout)
    AutoDrawerLayout mDrawerLayout;
    @BindView(ResourceIds.Id.index_list_view)
    IndexListView mBrandListView;
    @BindView(ResourceIds.Id.left_drawer)
    RecyclerView mSerialRecyclerView;
    /**
     * 是否为选择车系模式，该模式下不显示热门推荐头部
     */
    private boolean pickSerial;

    /**
     * Quick-condition tags laid out as two rows of four, filled from the header's two tag groups.
     */
    private TextView[][] conditionViews = new TextView[2][4];
    /**
     * Up to five hot-brand cells from the header.
     */
    private View[] brandViews = new View[5];
    /**
     * Up to three hot-serial cells from the header.
     */
    private View[] serialViews = new View[3];

    private View headerView;
    PickAutoContract.Presenter presenter;

    private BrandListAdapter brandAdapter;
    private AutoSerialListAdapter serialAdapter;
    /**
     * Brand whose serials the drawer is meant to show; checked against each incoming serial
     * result.
     */
    private String selectedBrandId;

    public static PickAutoFragment newInstance(int source, boolean pickSerial) {
        PickAutoFragment pickAutoFragment = new PickAutoFragment();
        Bundle args = new Bundle();
        // Both arguments are read back later: pick_serial in onCreate and source when a serial is
        // clicked in pick mode.
        args.putBoolean("pick_serial", pickSerial);
        args.putInt("source", source);
        pickAutoFragment.setArguments(args);
        return pickAutoFragment;
    }

    private int source;
    @Override
    public BaseFragment setPage(int source) {
        this.source = source;
        return this;
    }

    @Override
    public int getSource() {
        return source;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears shared quick-condition state held by the manager singleton when this screen's
        // views go away.
        QuickConditionManager.getInstance().clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments mean normal mode, with the hot-items header.
        pickSerial = bundle == null ? false : bundle.getBoolean("pick_serial");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(ResourceIds.PickAutoLayouts.fragment_pick_auto, container, false);
        // The header view exists only outside pick mode. The status-bar padding is also applied
        // only then.
        if (!pickSerial) {
            headerView = inflater.inflate(ResourceIds.PickAutoLayouts.header_brand_list, null);
            root.setPadding(0, DimenUtils.getStatusBarHeight(), 0, 0);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initActionBar(view);
        setTitleRes(ResourceIds.Strings.text_pick_auto);

        // Binds the annotated fields; every setup step below uses them, so this must run first.
        bindViews(view);

        // The load layout's retry action reruns the brand load.
        mRootView.setReloadCallback(() -> requestData());


        mDrawerLayout.setEdgeTrackingEnabled(false);
        // Zero scrim color keeps the brand list undimmed behind the open drawer.
        mDrawerLayout.setScrimColor(0);
        mDrawerLayout.addDrawerListener(this);
        mDrawerLayout.setInterceptForTap(false);

        mBrandListView.setFastScrollEnabled(true);
        mBrandListView.setShadowVisible(false);
        mBrandListView.setOnItemClickListener(this);
        mBrandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any drag or fling of the brand list closes an open serial drawer.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isDrawerOpen() && mDrawerLayout != null) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        if (!pickSerial) {
            // The header is added before any adapter is set, so list position 0 is the header and
            // brand rows start at 1.
            mBrandListView.addHeaderView(headerView);
            initHeaderViews(headerView);
        }

        mSerialRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSerialRecyclerView.setHasFixedSize(true);
        mSerialRecyclerView.addItemDecoration(new SpaceItemDecoration());
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(), ResourceIds.DividerDimen.divider_list_left_padding));
        mSerialRecyclerView.addItemDecoration(dividerDecoration);
        serialAdapter = new AutoSerialListAdapter(this);
        serialAdapter.setHasFooter(true);
        mSerialRecyclerView.setAdapter(serialAdapter);
    }

    private void initHeaderViews(View root) {
        View more = root.findViewById(ResourceIds.Id.tv_more_condition);
        more.setOnClickListener(this);
        ViewGroup conditionGroup = (ViewGroup) root.findViewById(ResourceIds.Id.tag_conditions_1);
        // Each tag group fills one row of conditionViews; a group with more than four children
        // would overrun the row.
        for (int i = 0; i < conditionGroup.getChildCount(); i++) {
            conditionViews[0][i] = (TextView) conditionGroup.getChildAt(i);
            conditionViews[0][i].setOnClickListener(this);
        }
        conditionGroup = (ViewGroup) root.findViewById(ResourceIds.Id.tag_conditions_2);
        for (int i = 0; i < conditionGroup.getChildCount(); i++) {
            conditionViews[1][i] = (TextView) conditionGroup.getChildAt(i);
            conditionViews[1][i].setOnClickListener(this);
        }
        ViewGroup brandGroup = (ViewGroup) root.findViewById(ResourceIds.Id.hot_brand);
        // Five equal square icons share the width left after the margin, e.g. (1080 - 80) / 5 =
        // 200 px per side.
        int brandIconSide = (DimenUtils.getScreenWidth() - getResources().getDimensionPixelSize(ResourceIds.Dimen.hot_brand_margin)) / 5;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(brandIconSide, brandIconSide);
        for (int i = 0; i < brandGroup.getChildCount(); i++) {
            View brandItem = brandGroup.getChildAt(i);
            brandItem.setOnClickListener(this);
            brandViews[i] = brandItem;
            SimpleDraweeView brandIcon = (SimpleDraweeView) brandItem.findViewById(ResourceIds.Id.iv_brand_icon);
            brandIcon.setLayoutParams(lp);
        }
        ViewGroup serialGroup = (ViewGroup) root.findViewById(ResourceIds.Id.hot_serial);
        int serialW = (DimenUtils.getScreenWidth() - getResources().getDimensionPixelSize(ResourceIds.Dimen.hot_serial_margin)) / 3;
        // Serial images use a 9:6 box, e.g. width 340 gives height 340 * 6 / 9 = 226 with integer
        // division.
        int serialH = serialW * 6 / 9;
        // One LayoutParams object is shared by all three serial images, as is the one for the
        // brand icons.
        lp = new LinearLayout.LayoutParams(serialW, serialH);
        for (int i = 0; i < serialGroup.getChildCount(); i++) {
            View serialItem = serialGroup.getChildAt(i);
            serialItem.setOnClickListener(this);
            serialViews[i] = serialItem;
            SimpleDraweeView serialIcon = (SimpleDraweeView) serialItem.findViewById(ResourceIds.Id.iv_serial_icon);
            serialIcon.setLayoutParams(lp);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists only from here on; requestData is guarded for calls that arrive
        // before this.
        presenter = new AutoBrandPresenter(AutoApi.getInstance(), this);
        requestData();
    }

    private void requestData() {
        if (presenter != null) {
            // Shows the loading state, then asks for brands, passing the inverse of pickSerial.
            mRootView.showLoading();
            presenter.loadBrands(!pickSerial);
        }
    }


    @Override
    public void showHotItems(QuickSelectFilter quickSelectFilter) {
        // A null filter leaves the header as inflated.
        if (quickSelectFilter != null) {
            showHotItems2(quickSelectFilter);
        }
    }

    private void showHotItems2(QuickSelectFilter quickSelectFilter) {
        int i = 0;

        if (!StringUtil.isEmpty(quickSelectFilter.conditionList)) {
            i = 0;
            while (i < quickSelectFilter.conditionList.size()) {
                // Fills the 2x4 grid row by row: index 5 goes to row 1, column 1, and gets
                // position 6.
                int row = i / 4;
                int col = i % 4;
                // Positions are 1-based and reported with click analytics.
                quickSelectFilter.conditionList.get(i).position = i + 1;
                conditionViews[row][col].setText(quickSelectFilter.conditionList.get(i).name);
                conditionViews[row][col].setTag(quickSelectFilter.conditionList.get(i));
                i++;
            }
        }
        if (!StringUtil.isEmpty(quickSelectFilter.quickBrandList)) {
            i = 0;
            while (i < quickSelectFilter.quickBrandList.size()) {
                AutoBrand brand = quickSelectFilter.quickBrandList.get(i);
                brand.position = i + 1;
                // The tag carries the AutoBrand so onClick can tell the cell type and open the
                // drawer for it.
                brandViews[i].setTag(brand);
                SimpleDraweeView brandIcon = (SimpleDraweeView) brandViews[i].findViewById(ResourceIds.Id.iv_brand_icon);
                brandIcon.setImageURI(brand.logo);
                TextView brandName = (TextView) brandViews[i].findViewById(ResourceIds.Id.tv_brand_name);
                brandName.setText(brand.name);
                i++;
            }
        }
        if (!StringUtil.isEmpty(quickSelectFilter.quickSerialList)) {
            i = 0;
            while (i < quickSelectFilter.quickSerialList.size()) {
                AutoSerial serial = quickSelectFilter.quickSerialList.get(i);
                // Serial positions follow the hot brands, so with five brands the first serial is
                // position 6.
                serial.position = (quickSelectFilter.quickBrandList.size() + i) + 1;
                serialViews[i].setTag(serial);
                SimpleDraweeView serialIcon = (SimpleDraweeView) serialViews[i].findViewById(ResourceIds.Id.iv_serial_icon);
                serialIcon.setImageURI(serial.pic);
                TextView serialName = (TextView) serialViews[i].findViewById(ResourceIds.Id.tv_serial_name);
                serialName.setText(serial.name);
                i++;
            }
        }
    }

    @Override
    public void showBrands(BrandIndex brandIndex) {
        // Switches the load layout to content before filling the list.
        mRootView.showContent();
        String[] arr = null;
        if (!StringUtil.isEmpty(brandIndex.brandLetterList)) {
            if(!pickSerial){
                // The extra "#" entry stands for the header, which getPositionForSection maps to
                // position 0 as section 0. It is added only when the header exists.
                brandIndex.brandLetterList.add(0, "#");
            }
            arr = new String[brandIndex.brandLetterList.size()];
            brandIndex.brandLetterList.toArray(arr);
        }
        if (!StringUtil.isEmpty(brandIndex.brandList)) {
            // Without brands no adapter is set, so the list stays as it was.
            brandAdapter = new BrandListAdapter(getContext(), arr, !pickSerial);
            brandAdapter.setItems(brandIndex.brandList);
            mBrandListView.setAdapter(brandAdapter);
        }
    }

    @Override
    public void showSerials(String brandId,List<AutoSerial> serials) {
        // The old list is always cleared, even when the result below is dropped.
        serialAdapter.clear();
        // Results for a brand other than the selected one, or arriving after the drawer closed,
        // are discarded.
        if (isDrawerOpen() && TextUtils.equals(selectedBrandId, brandId)) {
            serialAdapter.setSerials(serials);
            ((LinearLayoutManager)mSerialRecyclerView.getLayoutManager()).scrollToPosition(0);
        }
    }

    @Override
    public void showLoading2() {
        mRootView.showNetworkError();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoInternet() {
        if(isDrawerOpen()){
            serialAdapter.setEmptyView(ResourceIds.PickAutoLayouts.item_no_internet, mSerialRecyclerView);
        }
    }

    @Override
    public int getActionBarId() {
        return ResourceIds.Id.navigation_bar;
    }

    @Override
    public int getTitleViewId() {
        return ResourceIds.Id.tv_navigation_bar_title;
    }

    @Override
    public int getBackViewId() {
        return ResourceIds.Id.iv_navigation_icon;
    }

    @Override
    protected int getBackIconRes() {
        // Outside pick mode the base back icon is replaced with 0.
        return pickSerial ? super.getBackIconRes() : 0;
    }

    @Override
    public void onClick(View v) {
        // Header cells carry their data as tags; only the "more conditions" link has no tag and is
        // told apart by its id.
        Object data = v.getTag();
        if (data != null) {
            if (data instanceof AutoBrand) {
                AutoBrand brand = (AutoBrand) data;
                // A hot brand goes through the same drawer flow as a brand picked from the list.
                selectBrand(brand.id);
                Analytics.trackEventWithParams("click", "XC_RMTJ", new ParamBuilder().addParam("position", brand.position + "").getParams());
            }
            else if (data instanceof AutoSerial) {
                AutoSerial serial = (AutoSerial) data;
                AutoDetail3Activity.startWithSerial(getContext(), serial);
                Analytics.trackEventWithParams("click", "XC_RMTJ", new ParamBuilder().addParam("position", serial.position + "").getParams());
            }
            else if (data instanceof QuickCondition) {
                QuickCondition condition = (QuickCondition) data;
                FilterResultListActivity.start(getContext(), condition);
                Analytics.trackEventWithParams("click", "XC_KJTJ", new ParamBuilder().addParam("position", condition.position + "").getParams());
            }
        }else{
            if(v.getId() == ResourceIds.Id.tv_more_condition){
                ConditionListActivity.start(getContext());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null parent means a click on the serial drawer, not the brand list.
        if (parent == null) {
            // With no serial rows shown, the click reloads the selected brand's serials instead of
            // opening one.
            if(serialAdapter.getItemCount() == 0){
                presenter.loadSerials(selectedBrandId);
                return;
            }
            AutoSerial serial = (AutoSerial) serialAdapter.getItem(position);
            if(serial == null)return;
            if (pickSerial && getArguments() != null) {
                int source = getArguments().getInt("source");
                // With source 4 the serial is returned to the calling activity as the "serial"
                // extra, and the activity finishes.
                if(source == 4){
                    Intent intent = new Intent();
                    intent.putExtra("serial", serial);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }else {
                    // Other sources open the serial's car list, passing the source through.
                    AutoListActivity.start(getContext(), serial.name, serial.id, source);
                }
            } else {
                AutoDetail3Activity.startWithSerial(getContext(), serial);
                Analytics.trackEventWithParams("click", "XC_CXXZ", new ParamBuilder().addParam("auto_serial", serial.name).getParams());
            }
        } else {
            if (position > 0) {
                // Converts a list position into an adapter position by removing header views
                // before looking up the row.
                int pos = position - mBrandListView.getHeaderViewsCount();
                int type = brandAdapter.getItemViewType(pos);
                // Only brand rows (type 0) react; letter headers are ignored.
                if (type == 0) {
                    AutoBrand brand = brandAdapter.getItem(pos);
                    selectBrand(brand.id);
                    Analytics.trackEventWithParams("click", "XC_PPXZ", new ParamBuilder().addParam("brand", brand.name).getParams());
                }
            }
        }
    }

    private void selectBrand(String brandId) {
        // With the drawer open, serials reload only when the brand changed; reselecting the same
        // brand keeps the list shown.
        if (isDrawerOpen()) {
            if (!TextUtils.equals(selectedBrandId, brandId)) {
                // the brand changed, reload its serials
                presenter.loadSerials(brandId);
            }
            selectedBrandId = brandId;
        } else if (isDrawerIdle()) {
            selectedBrandId = brandId;
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    private boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.END);
    }

    private boolean isDrawerIdle() {
        // 0: drawer idle
        return mDrawerLayout != null && mDrawerLayout.getDrawerState() == 0;
    }

    @Override
    public void onPageResume() {
    }

    @Override
    public String getPageName() {
        return "PickAutoFragment";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onActivityCreated having created the presenter.
        presenter.stop();
    }

    @Override
    public void onPageStop() {
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPagePause() {
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only to close an open drawer; otherwise the host handles it.
        if(isAdded() && isDrawerOpen()){
            mDrawerLayout.closeDrawer(Gravity.END);
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Loads serials for the brand stored by selectBrand just before opening.
        presenter.loadSerials(selectedBrandId);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Closing drops any selected serial row so the next opening starts clean.
        serialAdapter.clearSelection();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public void setSource(int source) {
        this.source = source;
    }


    @Override
    public void attach(PickAutoContract.Presenter presenter) {
    }

    @Override
    public void showLoading() {
        mRootView.showLoading();
    }

    @Override
    public void hideLoading() {
        mRootView.showContent();
    }

    /**
     * Tells the host whether the press was used here (closing the drawer).
     */
    @Override
    public boolean isAttached() {
        // Closes an open drawer as a side effect, the same as onBackPressed.
        return onBackPressed();
    }

    public void setContainerId(int containerId) {
        getFragment(containerId);
    }

    public boolean handleBackPressed() {
        return onBackPressed();
    }

    /**
     * The host adds the fragment under this tag into the container it set.
     */
    @Override
    public String getTitle() {
        // Reuses the page name as the title.
        return getPageName();
    }
}
