/*
 * Shows one serial's cars in a ListView: onCreate wires the adapter and click handler, then asks
 * an AutoListPresenter for the cars of the serialId extra. displayAutos flattens the year pairs
 * into rows that mix Integer year titles with Auto objects, and the adapter picks a title or car
 * layout per row. A tap on a car acts according to the source extra, and onDestroy cancels the
 * presenter's requests.
 */
package com.miui.media.auto.android.pickauto.auto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.data.AutoApi;
import com.miui.media.auto.android.pickauto.data.SelectedAutoManager;
import com.miui.media.auto.android.pickauto.gallery.list.AutoGalleryActivity;
import com.miui.media.auto.android.pickauto.match.MatchAutoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars of one serial, by year and engine. "source" tells where the list was opened from.
 */
public class AutoListActivity extends BaseActionBarActivity implements AutoContract.AutoListView {

    /**
     * These extras are read back by onCreate and onAutoClicked: the title, the serial id to load
     * and the source mode.
     */
    public static void start(Context context, String serialName, String serialId, int source) {
        Intent intent = new Intent(context, AutoListActivity.class);
        intent.putExtra("serialName", serialName);
        intent.putExtra("serialId", serialId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public static void launch(Context context, String serialName, String serialId, int source) {
        start(context, serialName, serialId, source);
    }

    private AutoContract.Presenter presenter;
    private ListView listView;
    private final List<Object> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_list_pickauto);
        setActionBarTitle(getIntent().getStringExtra("serialName"));
        listView = (ListView) findViewById(R.id.list_auto);
        // The adapter is set before loading starts, so displayAutos has a list to refresh when
        // results come in.
        listView.setAdapter(adapter);
        // isEnabled leaves only car rows clickable, so the clicked row is cast to Auto; year and
        // engine rows report no clicks.
        listView.setOnItemClickListener((parent, view, position, id) -> onAutoClicked((Auto) rows.get(position)));
        presenter = new AutoListPresenter(this, AutoApi.getInstance());
        presenter.loadAutos(getIntent().getStringExtra("serialId"));
    }

    @Override
    protected void onDestroy() {
        // Pending loads are cancelled before the activity is torn down.
        presenter.cancelRequests();
        super.onDestroy();
    }

    /**
     * Source 2 (compare) adds the car to the chosen ones and goes back to the compare page; source
     * 3 (gallery) shows the car's pictures in the gallery it came from.
     */
    private void onAutoClicked(Auto auto) {
        // Any source other than 2 or 3 ignores the tap.
        int source = getIntent().getIntExtra("source", 0);
        if (source == 2) {
            SelectedAutoManager.getInstance().toggleAuto(auto);
            MatchAutoActivity.start(this);
        } else if (source == 3) {
            AutoGalleryActivity.launch(this, auto, getIntent().getStringExtra("serialName"), true);
        }
    }

    @Override
    public void showEmpty() {
        findViewById(R.id.tv_auto_empty).setVisibility(View.VISIBLE);
    }

    /**
     * Rows are a year title (Integer), then for each engine its title row and its cars.
     */
    @Override
    public void displayAutos(List<Pair<Integer, ArrayList<Auto>>> series) {
        // Example: [(2020, [engine row, car A, car B])] becomes rows 2020, engine row, car A, car
        // B; earlier rows are dropped first.
        rows.clear();
        for (Pair<Integer, ArrayList<Auto>> year : series) {
            rows.add(year.first);
            rows.addAll(year.second);
        }
        adapter.notifyDataSetChanged();
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView hand getView a recycled view of the matching layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            // Type 1 means a car, an Auto of type 0; type 0 covers Integer year titles and Auto
            // rows of any other type, which are the engine titles.
            return row instanceof Auto && ((Auto) row).type == 0 ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = rows.get(position);
            // Title rows share the pinned layout: a year is formatted into the year title string
            // and an engine row shows its engine text.
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinned_list, parent, false);
                }
                ((TextView) convertView).setText(row instanceof Integer
                        ? getString(R.string.pick_auto_year_title, (Integer) row)
                        : ((Auto) row).engine);
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_pickauto, parent, false);
            }
            // Only car rows reach this point; name and guide price fill the inflated car layout.
            Auto auto = (Auto) row;
            ((TextView) convertView.findViewById(R.id.tv_auto_name)).setText(auto.name);
            ((TextView) convertView.findViewById(R.id.tv_auto_price)).setText(auto.guidePrice);
            return convertView;
        }
    };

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
        return AutoListActivity.class.getName();
    }
}
