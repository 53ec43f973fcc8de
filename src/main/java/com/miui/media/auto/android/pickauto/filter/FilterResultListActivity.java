/*
 * Lists serials page by page from the filter held in the ConditionQuery singleton. onCreate may
 * first load a quick condition into that filter, then sets up the list and asks for the first
 * page. loadMore is guarded by the loading and noMore flags and advances page only on success, so
 * onScroll, which fires many times, starts at most one request at a time. Results are appended to
 * the adapter, and showEmpty reveals the empty message once a request ends with nothing listed.
 */
package com.miui.media.auto.android.pickauto.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.QuickCondition;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.callback.ResponseCallback;
import com.miui.media.android.core.network.exception.ApiException;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.condition.QuickConditionManager;
import com.miui.media.auto.android.pickauto.data.ConditionQuery;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Serials matching the filter: a quick condition given here replaces the kept filter, without
 * one the filter chosen in the condition screen is used. A tap opens the serial. Reaching the last
 * row loads the next page, until the server ends the list (2001).
 */
public class FilterResultListActivity extends BaseActionBarActivity {

    /**
     * Pass null for condition to list the filter already chosen elsewhere.
     */
    public static void start(Context context, QuickCondition condition) {
        Intent intent = new Intent(context, FilterResultListActivity.class);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    /**
     * The request in flight, or the last one sent; onDestroy cancels it.
     */
    private Call<ApiResponse<ArrayList<AutoSerial>>> call;
    private ArrayAdapter<AutoSerial> adapter;
    /** The number of the next page to request. */
    private int page = 1;
    /**
     * True from sending a request until its answer, so scroll events during a load are ignored.
     */
    private boolean loading;
    /**
     * Set once the server ends the list; afterwards loadMore does nothing.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_result_pickauto);
        QuickCondition condition = getIntent().getParcelableExtra("condition");
        if (condition != null) {
            // The kept quick choices are reset first, then the condition is applied to
            // ConditionQuery, the same singleton that loadMore queries.
            QuickConditionManager.getInstance().reset();
            ConditionQuery.getInstance().applyCondition(condition);
            setActionBarTitle(condition.name);
        } else {
            setActionBarTitle(R.string.pick_auto_filter_result);
        }
        ListView listView = (ListView) findViewById(R.id.list_serial);
        adapter = new ArrayAdapter<AutoSerial>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_auto_serial, parent, false);
                }
                // Rows are recycled; a reused view gets all three fields set again, so no value
                // from an earlier serial is left showing.
                AutoSerial serial = getItem(position);
                ((SimpleDraweeView) convertView.findViewById(R.id.iv_serial_icon)).setImageURI(serial.pic);
                ((TextView) convertView.findViewById(R.id.tv_serial_name)).setText(serial.name);
                ((TextView) convertView.findViewById(R.id.tv_guide_price)).setText(serial.guidePrice);
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                AutoDetail3Activity.startWithSerial(this, adapter.getItem(position)));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads when the last row is on screen: with firstVisibleItem 10, visibleItemCount
                // 5 and totalItemCount 15, 15 >= 15 triggers. An empty list never triggers here,
                // so the first page comes from the call in onCreate.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
        loadMore();
    }

    private void loadMore() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        call = ConditionQuery.getInstance().querySerials(0, page);
        call.enqueue(new ResponseCallback<ArrayList<AutoSerial>>() {
            @Override
            public void onSuccess(ArrayList<AutoSerial> serials) {
                loading = false;
                // The page advances only on success, so a failed page is asked for again on the
                // next scroll.
                page++;
                // An empty page also ends the list, like the 2001 error.
                if (StringUtil.isEmpty(serials)) {
                    noMore = true;
                } else {
                    adapter.addAll(serials);
                }
                showEmpty();
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // 2001 ends the list; after another failure reaching the last row tries again.
                noMore = e instanceof ApiException && "2001".equals(((ApiException) e).getCode());
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        // Only shows the message; with rows present the view is left as it is.
        if (adapter.isEmpty()) {
            findViewById(R.id.tv_filter_empty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The first loadMore in onCreate always sets call, so it is set by the time the page is
        // destroyed.
        call.cancel();
        super.onDestroy();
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
        return FilterResultListActivity.class.getName();
    }
}
