/*
 * Screen where the user narrows cars with a price range bar and a column of tag groups, and sees a
 * live match count. Selections live in the QuickConditionManager singleton. The tag and range
 * listeners write into it, then ask the presenter for a count, which comes back through
 * showResultCount. The tag groups are built once, on the first onResume, by hideLoading; after
 * that, any selections the manager already holds are pushed back into the widgets. Container child
 * i, from 1 up to childCount - 2, holds tag group i - 1.
 */
package com.miui.media.auto.android.pickauto.condition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.analytics.Analytics;
import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.component.widget.rangeview.RangeBar;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.data.ConditionQuery;
import com.miui.media.auto.android.pickauto.filter.FilterResultListActivity;

import java.util.List;

public class ConditionListActivity extends BaseActionBarActivity
        implements RangeBar.OnRangeBarChangeListener, RangeBar.PinTextFormatter,
        TagGroup.OnTagSelectedListener, ConditionContract.View {

    private ConditionListPresenter presenter;

    @BindView(R.id.range_bar)
    RangeBar mRangeBar;

    @BindView(R.id.tv_condition_price)
    TextView mTvPrice;

    @BindView(R.id.container)
    ViewGroup mContainer;

    @BindView(R.id.tv_search_result)
    TextView mTvCount;

    /**
     * Guards the one-time build and load in onResume, so returning to the screen does not rebuild
     * the tag groups or reload data.
     */
    private boolean loaded = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConditionListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition_list);
        initToolbar();
        setActionBarTitle(R.string.pick_auto_condition);

        presenter = new ConditionListPresenter(ConditionQuery.getInstance(), this);
        presenter.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores bar indices, not prices; the same keys are read back in onRestoreInstanceState.
        outState.putInt("minPrice", mRangeBar.getLeftIndex());
        outState.putInt("maxPrice", mRangeBar.getRightIndex());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        int minPrice = savedInstanceState.getInt("minPrice");
        int maxPrice = savedInstanceState.getInt("maxPrice");

        mRangeBar.setRangeIndices(minPrice, maxPrice);

        // Walks the same tag-group children as hideLoading. Child i maps to manager group i - 1,
        // and groups with nothing checked are left as the manager has them.
        int count = mContainer.getChildCount() - 1;
        for (int i = 1; i < count; i++) {
            View parent = mContainer.getChildAt(i);
            TagGroup tagGroup = (TagGroup) parent.findViewById(R.id.tags_condition);
            int j = i - 1;
            List<Integer> indices = tagGroup.getCheckedTagsIndex();
            if (!StringUtil.isEmpty(indices)) {
                QuickConditionManager.getInstance().setCheckedTags(j, indices);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // hideLoading must run first: it creates the tags that restoreSelections then checks, so
        // the two calls cannot swap places.
        if (!loaded) {
            hideLoading();
            presenter.loadData();
            loaded = true;

            // Selections are pushed into the widgets only when the manager reports that it holds
            // some.
            if (!QuickConditionManager.getInstance().isEmpty()) {
                restoreSelections();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Despite its name, this builds the whole filter UI: it resets the count label, hooks up
        // the range bar and fills each tag group from QuickConditionManager.
        mTvCount.setText(R.string.pick_auto_filter_empty);

        mRangeBar.setPinTextListener(this);
        mRangeBar.setOnRangeBarChangeListener(this);
        // The label starts at 0 to 100+, matching the texts getPinText gives for indices 0 and
        // 101.
        mTvPrice.setText(getString(R.string.pick_auto_price_config, "0", "100+"));

        // the children between the first and the last one hold the tag groups
        int count = mContainer.getChildCount() - 1;
        int level = QuickConditionManager.getInstance().getGroupCount();
        // The layout must have exactly groupCount + 2 children. Example: 10 groups need 12
        // children, so count is 11 and the loop covers children 1 to 10, which are groups 0 to 9.
        // Any mismatch throws.
        if (count != (level + 1)) {
            throw new RuntimeException("child count in xml is not equal " + level);
        }

        for (int i = 1; i < count; i++) {
            View parent = mContainer.getChildAt(i);
            TextView tvLabel = (TextView) parent.findViewById(R.id.tv_condition_label);
            TagGroup tagGroup = (TagGroup) parent.findViewById(R.id.tags_condition);

            int j = i - 1;
            int res = QuickConditionManager.getInstance().getGroupLabel(j);
            tvLabel.setText(res);

            tagGroup.setOnTagCheckStateChangedListener(this);
            // The group index is stored as the view's tag, so onTagCheckStateChanged can map a
            // change back to its manager group.
            tagGroup.setTag(j);

            // The level group is matched by its label resource and laid out as a three-column,
            // multi-choice grid of icons.
            if (res == R.string.pick_auto_level) {
                tagGroup.setIsMultiChoice(true);
                tagGroup.setBorderVisible(false);
                tagGroup.setColumn(3);
                tagGroup.setTagHeight(DimenUtils.dpToPx(75.0F));
                tagGroup.setHorizontalSpacing(DimenUtils.dpToPx(32.0F));
                tagGroup.setVerticalSpacing(DimenUtils.dpToPx(6.0F));
                tagGroup.setTagsWithIcons(QuickConditionManager.getInstance().getTags(j),
                        QuickConditionManager.LEVEL_ICONS);
            } else {
                // Layout is chosen by label. Country, body, transmission and intake are
                // multi-choice in 4 columns. Discharge, seat, fuel and drive are single choice in
                // 4 columns. Config is multi-choice in 3 columns. Any other label gets single
                // choice with column 0.
                final boolean multichoice;
                final int column;
                if (res == R.string.pick_auto_country
                        || res == R.string.pick_auto_body
                        || res == R.string.pick_auto_transmission
                        || res == R.string.pick_auto_intake) {
                    multichoice = true;
                    column = 4;
                } else if (res == R.string.pick_auto_discharge
                        || res == R.string.pick_auto_seat
                        || res == R.string.pick_auto_fuel
                        || res == R.string.pick_auto_drive) {
                    multichoice = false;
                    column = 4;
                } else if (res == R.string.pick_auto_config) {
                    multichoice = true;
                    column = 3;
                } else {
                    multichoice = false;
                    column = 0;
                }

                tagGroup.setIsMultiChoice(multichoice);
                tagGroup.setColumn(column);
                tagGroup.setTags(QuickConditionManager.getInstance().getTags(j));
            }
        }
    }

    private void restoreSelections() {
        if (QuickConditionManager.getInstance().hasPriceRange()) {
            int min = QuickConditionManager.getInstance().getMinPrice();
            int max = QuickConditionManager.getInstance().getMaxPrice();
            // Stored prices are clamped to 101, the top index that resetPriceRange also uses; the
            // minimum is not clamped from below here.
            min = min > 101 ? 101 : min;
            max = max > 101 ? 101 : max;
            mRangeBar.setRangeIndices(min, max);
            // The label uses the bar's pin values after the indices are set, so an index of 101
            // shows as 100+.
            mTvPrice.setText(
                    getString(R.string.pick_auto_price_config,
                            mRangeBar.getLeftPinValue(),
                            mRangeBar.getRightPinValue()));
        }

        // Keys are group indices, so a group's view is child key + 1; groups whose list is empty
        // are skipped.
        SparseArray<List<Integer>> list = QuickConditionManager.getInstance().getCheckedTags();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            int key = list.keyAt(i);
            List<Integer> selectedIndices = list.valueAt(i);
            if (!StringUtil.isEmpty(selectedIndices)) {
                TagGroup tagGroup = (TagGroup)
                        mContainer.getChildAt(key + 1)
                                .findViewById(R.id.tags_condition);
                tagGroup.checkTags(selectedIndices);
            }
        }
    }

    @Override
    public void onTagSelected(int position, int id) {
        // Positions at or past count are ignored. A negative position together with a negative id
        // means: reset the price range only, with no count query.
        int count = mContainer.getChildCount() - 1;
        if (position >= count) {
            return;
        }

        if (position < 0 && id < 0) {
            resetPriceRange();
            return;
        }

        TagGroup tagGroup = (TagGroup) mContainer.getChildAt(position + 1)
                .findViewById(R.id.tags_condition);
        tagGroup.toggleTag(id);

        // The count query reads the manager after the toggle and uses its stored prices rather
        // than the bar's.
        presenter.queryCount(QuickConditionManager.getInstance().getCheckedTags()
                , QuickConditionManager.getInstance().getMinPrice()
                , QuickConditionManager.getInstance().getMaxPrice());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reset, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item is reported as handled, but only the reset item acts.
        if (item.getItemId() == R.id.action_reset) {
            resetFilters();
        }

        return true;
    }

    private void resetFilters() {
        // Clears the manager first, then each tag group's checks, then the bar. It then asks for a
        // count with no tags over the full index range 0 to 101.
        QuickConditionManager.getInstance().reset();
        int count = mContainer.getChildCount() - 1;
        for (int i = 1; i < count; i++) {
            View parent = mContainer.getChildAt(i);
            TagGroup tagGroup = (TagGroup) parent.findViewById(R.id.tags_condition);
            tagGroup.clearChecked();
        }

        resetPriceRange();
        presenter.queryCount(null, 0, 101);
    }

    private void resetPriceRange() {
        mRangeBar.setRangeIndices(0, 101);
        mTvPrice.setText(
                getString(R.string.pick_auto_price_config,
                        mRangeBar.getLeftPinValue(),
                        mRangeBar.getRightPinValue()));
    }

    @OnClick(R.id.ll_search_detail)
    public void goToSearchResultPage() {
        // The result page is opened with null, and the tracking call sends the manager's
        // parameters for the selection as it stands.
        FilterResultListActivity.start(this, null);
        Analytics.trackEventWithParams(
                "click",
                "XC_TJXC",
                QuickConditionManager.getInstance().getTrackParams());
    }

    @Override
    public void attach(ConditionContract.Presenter presenter) {

    }

    @Override
    protected void releaseResources() {
        // Pending count requests are cancelled before the base class releases its resources.
        presenter.cancelRequests();
        super.releaseResources();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPageName() {
        return ConditionListActivity.class.getName();
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getTitleViewId() {
        return R.id.actionbar_title;
    }

    @Override
    public String[] getRequiredPermissions() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Returns 0; the layout is set directly by setContentView in onCreate.
        return 0;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void onRangeChanged(RangeBar rangeBar,
                               int leftPinIndex,
                               int rightPinIndex,
                               String leftPinValue,
                               String rightPinValue) {
        // The label follows the pins on every change, before the indices are clamped to 0 through
        // 101.
        mTvPrice.setText(getString(R.string.pick_auto_price_config,
                leftPinValue, rightPinValue));

        if (leftPinIndex < 0) {
            leftPinIndex = 0;
        }

        if (rightPinIndex > 101) {
            rightPinIndex = 101;
        }

        // Only when the bar reports state 0 are the clamped indices stored and a count requested;
        // in other states only the label is refreshed.
        if (rangeBar.getState() == 0) {
            QuickConditionManager.getInstance().setMinPrice(leftPinIndex);
            QuickConditionManager.getInstance().setMaxPrice(rightPinIndex);

            presenter.queryCount(QuickConditionManager.getInstance().getCheckedTags(),
                    leftPinIndex, rightPinIndex);
        }
    }

    @Override
    public String getPinText(RangeBar rangeBar, int index) {
        // Example: index 101 reads 100+, index -1 reads 0, and index 55 reads 55.
        if (index > 100) {
            return "100+";
        }

        if (index < 0) {
            return "0";
        }

        return index + "";
    }

    @Override
    public void onTagCheckStateChanged(TagGroup tagGroup, List<Integer> indices) {
        int tagGroupIndex = (int) tagGroup.getTag();
        // The whole checked list replaces the group's entry in the manager, and the count query
        // uses the manager's stored prices.
        QuickConditionManager.getInstance().setCheckedTags(tagGroupIndex, indices);
        presenter.queryCount(QuickConditionManager.getInstance().getCheckedTags(),
                QuickConditionManager.getInstance().getMinPrice(),
                QuickConditionManager.getInstance().getMaxPrice());
    }

    @Override
    public void showResultCount(int count) {
        // Zero and negative counts both show the empty-result text.
        mTvCount.setText(count > 0 ?
                getString(R.string.pick_auto_filter_count, count)
                : getString(R.string.pick_auto_filter_empty));
    }
}
