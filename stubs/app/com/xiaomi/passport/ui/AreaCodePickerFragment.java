// Stand-in for the maker's passport SDK (ui): the list of regions; a tap returns the region's ISO
// code as "country_iso".
package com.xiaomi.passport.ui;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xiaomi.passport.R;
import com.xiaomi.passport.utils.AccountUtils;

import java.util.List;

public class AreaCodePickerFragment extends ListFragment {
    private List<AccountUtils.RegionInfo> regions;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        regions = AccountUtils.getRegions();
        setListAdapter(new ArrayAdapter<AccountUtils.RegionInfo>(getActivity(), R.layout.passport_area_code_list_item,
                regions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AreaCodePickerListItem item = (AreaCodePickerListItem) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.passport_area_code_list_item, parent, false));
                item.bind(getItem(position), null);
                return item;
            }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent data = new Intent().putExtra("country_iso", regions.get(position).iso);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
