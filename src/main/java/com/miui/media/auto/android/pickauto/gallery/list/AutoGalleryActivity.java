/*
 * Shows the image gallery of a car series, optionally narrowed to one model, as a tabbed pager of
 * image lists with a year-and-colour filter panel. Launch extras supply either a series id or an
 * Auto. onCreate builds the pager, tabs and filter widgets, then asks ImageGroupPresenter to load
 * groups, and the presenter reports back through showYears, showColors and onColorFilterRequested.
 * A chosen colour or a new model is pushed to each ImageListFragment the pager adapter has
 * created, and that fragment reloads itself. The colour menu item's state lives in
 * colorMenuEnabled and colorSelected, and its title colour follows those flags.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.component.widget.slidingtab.SmartTabLayout;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.entity.CarColor;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.auto.AutoListActivity;
import com.miui.media.auto.android.pickauto.condition.TagGroup;
import com.miui.media.auto.android.pickauto.data.ImageApi;

import java.util.ArrayList;
import java.util.List;

public class AutoGalleryActivity extends BaseActionBarActivity implements AutoGalleryContract.View2 {

    @BindView(R.id.rg_year)
    RadioGroup mGroupYear;
    @BindView(R.id.view_color)
    View mViewColor;
    @BindView(R.id.tab)
    SmartTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tag_colors)
    TagGroup mTagColors;

    private String serialId;
    private ImagePagerAdapter pagerAdapter;
    private String serialName;
    private Auto auto;
    private ImageGroupPresenter presenter;
    private Menu menu;
    private boolean colorMenuEnabled = false;
    private boolean colorSelected = false;
    private List<CarColor> colors;
    /**
     * One-based index of the selected pager page, kept as position + 1 by the page listener and
     * passed to the presenter; page changes to pages 1 and 2 enable the colour menu.
     */
    private int currentPage = 1;
    /**
     * Colour value of the chosen tag, already prefixed with "#" by showColors, or null when the
     * colour list is empty.
     */
    private String selectedColor;

    public static void launch(Context context, String autoId, String serialName) {
        launch(context, autoId, serialName, 0);
    }

    /**
     * Opens the gallery for a series id alone; with no Auto extra, onCreate uses the all-models
     * title.
     */
    public static void launch(Context context, String autoId, String serialName, int pageIdx) {
        Intent intent = new Intent(context, AutoGalleryActivity.class);
        intent.putExtra("serialId", autoId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("pageIndex", pageIdx);
        context.startActivity(intent);
    }

    public static void launch(Context context, Auto auto, String serialName, boolean newTask) {
        launch(context, auto, serialName, 0, newTask);
    }

    /**
     * Opens the gallery for a given model. The series id is not put in the intent but read from
     * auto.serialId in onCreate, so a null auto leaves serialId null. With newTask, SINGLE_TOP
     * plus CLEAR_TOP bring an existing instance in the task to the top, and it receives
     * onNewIntent instead of a new copy being created.
     */
    public static void launch(Context context, Auto auto, String serialName, int pageIdx, boolean newTask) {
        Intent intent = new Intent(context, AutoGalleryActivity.class);
        if (auto != null)
            intent.putExtra("auto", auto);
        intent.putExtra("serialName", serialName);
        intent.putExtra("pageIndex", pageIdx);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pageIndex;
        setContentView(R.layout.activity_auto_gallery);
        initToolbar();
        // An Auto extra takes priority: when present, its serialId and name are used; otherwise
        // the serialId extra and a generic title are used.
        auto = getIntent().getParcelableExtra("auto");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        if (auto == null) {
            serialId = getIntent().getStringExtra("serialId");
            serialName = getIntent().getStringExtra("serialName");
            setActionBarTitle(R.string.pick_auto_all_auto_model);
        } else {
            serialId = auto.serialId;
            serialName = getIntent().getStringExtra("serialName");
            setActionBarTitle(auto.name);
        }
        initViews();
        // initViews must set the adapter before this call for the index to apply. The listener
        // added there also updates currentPage when the index moves the pager.
        mViewPager.setCurrentItem(pageIndex);
        presenter = new ImageGroupPresenter(ImageApi.getInstance(), this);
        // Groups are loaded for the whole series here, with no model id.
        presenter.loadGroups(serialId, null);
    }

    /**
     * Wires the pager, tabs, year radio group and colour tags; it reads serialId and auto, so
     * onCreate must set them first.
     */
    public void initViews() {
        pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), serialId, auto == null ?
                "" : auto.id);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position + 1;
                // Positions 0 and 1 (pages 1 and 2) enable the colour menu; the current selected
                // flag is carried over unchanged.
                boolean colorEnabled = currentPage == 1 || currentPage == 2;
                updateColorMenu(colorEnabled, colorSelected);
            }
        });
        mTab.setDistributeEvenly(true);
        mTab.setViewPager(mViewPager);

        // Year buttons carry ids offset from radio_year, so the year is recovered from the checked id.
        mGroupYear.setOnCheckedChangeListener((group, checkedId) -> {
            // Example: a button added for year Y has id radio_year - Y, so radio_year -
            // (radio_year - Y) gives back Y, which is sent with the one-based page to the
            // presenter.
            int year = R.id.radio_year - checkedId;
            presenter.showImages(currentPage, year);
        });

        // Single choice, so checkedIds holds one index into colors.
        mTagColors.setIsMultiChoice(false);
        mTagColors.setTagContentGravity(Gravity.CENTER_VERTICAL);
        mTagColors.setTagContentPadding(DimenUtils.dp2px(10.0F));
        mTagColors.setTagContentDrawablePadding(DimenUtils.dp2px(10.0F));
        mTagColors.setColumn(2);
        mTagColors.setOnTagCheckStateChangedListener((group, checkedIds) -> {
            // The checked index maps to the same position in colors because showColors builds the
            // tags in list order; when StringUtil.isEmpty reports the list empty, null is sent to
            // the fragments instead.
            selectedColor = StringUtil.isEmpty(colors)
                    ? null
                    : colors.get(checkedIds.get(0)).colorValue;
            // Picking a colour hides the panel, marks the menu enabled and selected, then filters
            // every created page.
            toggleColorView();
            updateColorMenu(true, true);
            applyColorFilter(selectedColor);
        });
    }

    /**
     * Sends the colour to each fragment the adapter has created and returns to the first page;
     * positions with no fragment are skipped.
     */
    private void applyColorFilter(String colorValue) {
        for (int i = 0, len = pagerAdapter.getCount(); i < len; i++) {
            ImageListFragment fragment = pagerAdapter.getFragment(i);
            if (fragment != null)
                fragment.onColorChanged(colorValue);
        }
        mViewPager.setCurrentItem(0);
    }

    /**
     * Reached when a newTask launch finds this activity already running. serialId is kept and only
     * the model changes, with a null Auto meaning all models of the series.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        auto = intent.getParcelableExtra("auto");
        if (auto == null) {
            setActionBarTitle(R.string.pick_auto_all_auto_model);
            resetForSerial(null);
        } else {
            setActionBarTitle(auto.name);
            resetForSerial(auto.id);
        }
    }

    /**
     * Resets shared state for a new model. Each created fragment drops its colour and reloads, the
     * pager returns to page 0, and the colour menu is disabled and unselected. The year and colour
     * widgets are then emptied before the presenter repopulates them through loadGroups.
     */
    private void resetForSerial(String autoId) {
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageListFragment fragment = pagerAdapter.getFragment(i);
            if (fragment != null)
                fragment.onAutoChanged(autoId);
        }
        mViewPager.setCurrentItem(0);
        updateColorMenu(false, false);
        // showYears only appends buttons, so clearing here keeps the new load from adding
        // duplicates.
        mGroupYear.removeAllViews();
        mTagColors.removeAllViews();
        presenter.loadGroups(serialId, autoId);
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so updateColorMenu can restyle the item later; until it exists,
        // updateColorMenu only records its flags.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.choose_color, menu);
        updateColorMenu(false, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps are consumed while the colour menu is disabled, so the panel cannot be opened from
        // the menu.
        if (!colorMenuEnabled)
            return true;
        if (item.getItemId() == R.id.choose_color) {
            toggleColorView();
        }
        return true;
    }

    /**
     * Records both flags, then recolours the whole item title. Enabled and selected uses
     * text_0dd4e0, enabled but unselected uses text_333333, and disabled uses text_9a9c9f.
     */
    private void updateColorMenu(boolean enabled, boolean colorSelected) {
        this.colorMenuEnabled = enabled;
        this.colorSelected = colorSelected;
        if (menu == null)
            return;
        MenuItem item = menu.findItem(R.id.choose_color);
        SpannableString title = new SpannableString(item.getTitle());
        int textColor = enabled ? (colorSelected ? R.color.text_0dd4e0 : R.color.text_333333)
                : R.color.text_9a9c9f;
        title.setSpan(new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(this, textColor)),
                0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(title);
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
    public String getPageName() {
        return AutoGalleryActivity.class.getName();
    }

    @OnClick(R.id.view_background)
    void toggleColorView() {
        // isShown is also false when an ancestor is hidden; in that case this sets the panel
        // visible.
        mViewColor.setVisibility(mViewColor.isShown() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.actionbar_title)
    void gotoSelectAuto() {
        // The colour panel is closed after starting the model picker, so it is not left open
        // behind it.
        AutoListActivity.launch(this, serialName, serialId, 3);
        if (mViewColor.isShown())
            toggleColorView();
    }

    /**
     * Builds one tinted round swatch and one label per colour, in list order, so tag index i
     * matches colors.get(i). Colour values without a leading "#" are rewritten in place on the
     * CarColor objects, because Color.parseColor needs that prefix and throws
     * IllegalArgumentException otherwise.
     */
    @Override
    public void showColors(List<CarColor> colors) {
        this.colors = colors;
        Drawable[] src = new Drawable[colors.size()];
        String[] states = new String[colors.size()];
        for (int i = 0; i < src.length; i++) {
            CarColor carColor = colors.get(i);
            if (!carColor.colorValue.startsWith("#"))
                carColor.colorValue = "#" + carColor.colorValue;
            Drawable tintDrawable = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ic_auto_color_round);
            DimenUtils.tintDrawable(tintDrawable, Color.parseColor(carColor.colorValue));
            src[i] = tintDrawable;
            states[i] = carColor.colorName;
        }
        mTagColors.setTags(states, src);
    }

    /**
     * Adds one radio button per group year in list order, then checks the first. Checking it fires
     * the group's listener, which asks the presenter for that year's images on the current page.
     */
    @Override
    public void showYears(List<Pair<Integer, ArrayList<CarColor>>> colorGroups) {
        for (Pair<Integer, ?> group : colorGroups) {
            addYearButton(group.first);
        }
        ((RadioButton) mGroupYear.getChildAt(0)).setChecked(true);
    }

    private void addYearButton(int year) {
        // mViewColor serves only as the parent for layout params and must be a ViewGroup for this
        // cast; the button is attached to mGroupYear instead.
        RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_color_year, (ViewGroup) mViewColor, false);
        button.setText(getString(R.string.pick_auto_year, year));
        // The id is radio_year minus the year, and the check listener reverses this.
        button.setId(R.id.radio_year - year);
        mGroupYear.addView(button);
    }

    /**
     * Enables the colour menu as unselected and asks the presenter for the group of the current
     * one-based page.
     */
    @Override
    public void onColorFilterRequested() {
        colorMenuEnabled = true;
        updateColorMenu(true, false);
        presenter.showGroup(currentPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void attach(AutoGalleryContract.Presenter presenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String[] getRequiredPermissions() {
        return null;
    }
}
