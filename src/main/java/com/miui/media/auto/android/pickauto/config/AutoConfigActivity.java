/*
 * Shows a side-by-side table for the cars picked for comparison. onCreate joins the picked ids
 * into one comma-separated string, fetches the table on an io thread and hands it to showTable on
 * the main thread. showTable builds one TableRow per line through row, and row builds each
 * TextView through cell. The title styling comes down from the flag that showTable picks for each
 * line.
 */
package com.miui.media.auto.android.pickauto.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.core.entity.CarCompareTable;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.ResultSubscriber;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.data.AutoApi;
import com.miui.media.auto.android.pickauto.data.SelectedAutoManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The configuration of the cars chosen for comparison, side by side: a row of car names, then a
 * row per parameter; a column with index -1 is a group title.
 */
public class AutoConfigActivity extends BaseActionBarActivity {

    public static void startMatchMode(Context context) {
        // Takes no extras; the ids come from SelectedAutoManager when the page is created.
        context.startActivity(new Intent(context, AutoConfigActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_config_pickauto);
        setActionBarTitle(R.string.pick_auto_config_title);
        // The chosen cars may belong to different serials, so no serial is given.
        AutoApi.getInstance().getSerialDetail(null, TextUtils.join(",", SelectedAutoManager.getInstance().getIds()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResponse<CarCompareTable>>(null) {
                    @Override
                    public void onResult(ApiResponse<CarCompareTable> response) {
                        // A response without data leaves the table empty; nothing else is shown.
                        if (response.data != null) showTable(response.data);
                    }
                });
    }

    private void showTable(CarCompareTable table) {
        TableLayout layout = (TableLayout) findViewById(R.id.table_config);
        // The car-name row is always added and styled as a title. Its first cell is empty so the
        // names line up above the value columns; with three cars it holds four cells, the blank
        // one and three names.
        layout.addView(row("", table.carNameList, true));
        if (table.columnList == null || table.values == null) return;
        // Walks both lists together and stops at the shorter one, so a parameter with no value
        // list, or a value list with no parameter, is dropped.
        for (int i = 0; i < table.columnList.size() && i < table.values.size(); i++) {
            layout.addView(row(table.columnList.get(i).columnName, table.values.get(i), table.columnList.get(i).index < 0));
        }
    }

    private TableRow row(String name, List<String> cells, boolean title) {
        TableRow row = new TableRow(this);
        row.addView(cell(name, title));
        // A null cell list still yields a row holding just the name cell.
        if (cells != null) {
            for (String value : cells) row.addView(cell(value, title));
        }
        if (title) row.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return row;
    }

    private TextView cell(String text, boolean title) {
        TextView cell = new TextView(this);
        // 8 dp converted to pixels and truncated; at density 2.0 this is 16 px, at 1.5 it is 12.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setText(text);
        cell.setTextColor(Color.parseColor(title ? "#333333" : "#666666"));
        return cell;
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
        return AutoConfigActivity.class.getName();
    }
}
