package com.miui.media.auto.android.pickauto.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.QuickCondition;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.callback.ResponseCallback;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.condition.QuickConditionManager;
import com.miui.media.auto.android.pickauto.data.ConditionQuery;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Serials matching the filter: a quick condition given here replaces the kept filter, without
 * one the filter chosen in the condition screen is used. A tap opens the serial.
 */
public class FilterResultListActivity extends BaseActionBarActivity {

    public static void start(Context context, QuickCondition condition) {
        Intent intent = new Intent(context, FilterResultListActivity.class);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    private Call<ApiResponse<ArrayList<AutoSerial>>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_result_pickauto);
        QuickCondition condition = getIntent().getParcelableExtra("condition");
        if (condition != null) {
            QuickConditionManager.getInstance().reset();
            ConditionQuery.getInstance().applyCondition(condition);
            setActionBarTitle(condition.name);
        } else {
            setActionBarTitle(R.string.pick_auto_filter_result);
        }
        ListView listView = (ListView) findViewById(R.id.list_serial);
        ArrayAdapter<AutoSerial> adapter = new ArrayAdapter<AutoSerial>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_auto_serial, parent, false);
                }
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

        call = ConditionQuery.getInstance().querySerials(0, 1);
        call.enqueue(new ResponseCallback<ArrayList<AutoSerial>>() {
            @Override
            public void onSuccess(ArrayList<AutoSerial> serials) {
                if (StringUtil.isEmpty(serials)) {
                    findViewById(R.id.tv_filter_empty).setVisibility(View.VISIBLE);
                } else {
                    adapter.addAll(serials);
                }
            }

            @Override
            public void onError(Throwable e) {
                findViewById(R.id.tv_filter_empty).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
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
