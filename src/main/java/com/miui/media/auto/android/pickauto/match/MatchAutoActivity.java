/*
 * Shows the saved autos delivered by MatchAutoLoader as a checkable list, with a header row that
 * opens BrandListActivity to add more. Outside edit mode, tapping a row records its selected state
 * through the loader, and the match button reflects the count. In edit mode the header is hidden
 * and row taps collect ids in selectedIds, which the clear and delete buttons use through the
 * loader. editMode, selectedIds, the menu title and the button visibility change together in
 * onOptionsItemSelected and onBackPressed.
 */
package com.miui.media.auto.android.pickauto.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.config.AutoConfigActivity;
import com.miui.media.auto.android.pickauto.data.SelectedAutoManager;
import com.miui.media.auto.android.pickauto.pick.BrandListActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchAutoActivity extends BaseActionBarActivity implements AdapterView.OnItemClickListener, MatchContract.MatchView {

    private MatchAutoLoader presenter;
    private MatchAutoListAdapter adapter;
    private boolean editMode;// 编辑模式(车辆删除)
    private View headerView;
    private Menu optionsMenu;

    @BindView(R.id.recycler_auto_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_match)
    Button mBtnMatch;
    @BindView(R.id.btn_clear)
    Button mBtnClear;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    private List<String> selectedIds;

    /**
     * 开启车辆匹配模式
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, MatchAutoActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward and
        // the activities above it are removed, instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_auto);
        // hideLoading builds the list and adapter and uses mRecyclerView. It must run after
        // bindViews and before startLoading, whose results go to adapter in showMatchedAutos.
        bindViews();
        setActionBarTitle(R.string.pick_auto_match_title);
        hideLoading();
        presenter = new MatchAutoLoader(SelectedAutoManager.getInstance(), this);
        presenter.startLoading(getSupportLoaderManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so onBackPressed can reset the edit item's title.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // The title is chosen from the old mode before it flips: entering edit mode shows the
            // finish text, and leaving shows the edit text.
            item.setTitle(editMode ? R.string.text_edit : R.string.text_finish);
            editMode = !editMode;
            applyEditMode(editMode);
            if (editMode) {
                // selectedIds is created the first time edit mode is entered. editMode only
                // becomes true here, so selectedIds is never null in the else branch.
                if (selectedIds == null) {
                    selectedIds = new ArrayList<>();
                }
            } else {
                selectedIds.clear();
            }
        }
        // Every item returns true and super is never called.
        return true;
    }

    /**
     * Edit mode swaps the match button for the clear and delete buttons and drops the header, so
     * list positions map straight to data indices. Leaving edit mode puts the same headerView
     * back.
     */
    private void applyEditMode(boolean editMode) {
        mBtnMatch.setVisibility(editMode ? View.GONE : View.VISIBLE);
        mBtnClear.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mBtnDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.setEditMode(editMode);
        if (editMode) {
            adapter.removeHeader();
        } else {
            adapter.addHeader(headerView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode instead of closing the screen, doing the same as the edit menu
        // item. The menu check covers a menu that has not been created yet.
        if (editMode) {
            editMode = false;
            if (selectedIds != null) {
                selectedIds.clear();
            }
            if (optionsMenu != null) {
                final MenuItem item = optionsMenu.findItem(R.id.action_edit);
                if (item != null) {
                    item.setTitle(R.string.text_edit);
                }
            }
            applyEditMode(editMode);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void attach(MatchContract.MatchPresenter presenter) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        final DividerItemDecoration dp10 = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dp10.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_list_left_rignt_padding));
        mRecyclerView.addItemDecoration(dp10);//添加分割线
        adapter = new MatchAutoListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        headerView = getLayoutInflater().inflate(R.layout.header_match_list, mRecyclerView, false);
        final View innerLayout = headerView.findViewById(R.id.fl_match);
        final Button button = (Button) headerView.findViewById(R.id.btn_add_match);
        innerLayout.setOnClickListener(v -> BrandListActivity.start(this, 2));
        button.setOnClickListener(v -> BrandListActivity.start(this, 2));
        adapter.addHeader(headerView);
    }

    @Override
    public void showMatchedAutos(List<Auto> autos) {
        adapter.setData(autos);
        // The count comes from the loader's SelectedAutoManager size, not from autos.size().
        updateMatchButton(presenter.getMatchCount());
    }

    private void updateMatchButton(int count) {
        // Example: count 3 gives the with-count text formatted with 3 and an enabled button; count
        // 0 gives the match-now text and a disabled button.
        final String text = count > 0 ? getString(R.string.pick_auto_match_with_count, count)
                : getString(R.string.pick_auto_match_now);
        mBtnMatch.setText(text);
        mBtnMatch.setEnabled(count > 0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String[] getRequiredPermissions() {
        return null;
    }

    public int getLayoutFlags() {
        return 0;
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
        return MatchAutoActivity.class.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (editMode) {
            final Auto item = adapter.getItem(position);
            if (selectedIds != null && item != null) {
                // In edit mode the raw position is used with no header offset, because the header
                // is removed in that mode; a second tap takes the id out again.
                if (!selectedIds.remove(item.id)) selectedIds.add(item.id);
            }
        } else {
            // Outside edit mode the header sits at position 0 and its taps are ignored here. Item
            // positions are shifted by the header count, so with one header, position 2 maps to
            // data index 1.
            if (adapter.getHeaderCount() > 0
                    && position == 0) {
                return;//点击头部
            }
            // The cast needs the clicked row view to be a CheckedTextView. The holder has already
            // flipped its check, so isChecked is the new state, and that is what gets stored on
            // the item.
            CheckedTextView checkedTextView = (CheckedTextView) view;
            final int index = position - adapter.getHeaderCount();
            final Auto item = adapter.getItem(index);
            if (item != null) {//Item仍然存在
                item.selected = checkedTextView.isChecked();
                presenter.updateSelection(item);
            }
        }
    }

    @OnClick(R.id.btn_delete)
    void deleteSelectedAuto() {
        if (!StringUtil.isEmpty(selectedIds)) {
            presenter.deleteAutos(selectedIds.toArray(new String[selectedIds.size()]));
        }
    }

    @OnClick(R.id.btn_clear)
    void clearAuto() {
        if (!StringUtil.isEmpty(selectedIds)) {
            selectedIds.clear();
        }
        // Called with no ids, so clearSelected gets an empty array, unlike deleteSelectedAuto,
        // which passes the chosen ids.
        presenter.deleteAutos();
    }

    @OnClick(R.id.btn_match)
    void gotoConfigActivity() {
        AutoConfigActivity.startMatchMode(this);
    }
}
