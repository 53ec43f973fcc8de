/*
 * Hosts one PickAutoFragment in the activity's container, built from the "source" index that start
 * puts in the launch intent. Back presses go to that fragment before the activity handles them.
 */
package com.miui.media.auto.android.pickauto.pick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.pickauto.ResourceIds;
import com.miui.media.auto.android.pickauto.main.PickAutoFragment;

public class BrandListActivity extends BaseActivity {

    /**
     * Stores the caller's index under the "source" extra, which onCreate reads back when it builds
     * the fragment.
     */
    public static void start(Context context, int index){
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra("source", index);
        context.startActivity(intent);
    }

    PickAutoFragment pickFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.PickAutoLayouts.activity_brand_list);
        // A launch without the extra falls back to index 0.
        int index = getIntent().getIntExtra("source", 0);
        pickFragment = PickAutoFragment.newInstance(index, true);
        pickFragment.setContainerId(ResourceIds.PickAutoViewIds.container);
        showFragment(pickFragment);
    }

    @Override
    public String[] getFragmentTags() {
        return new String[]{"PickAutoFragment"};
    }

    @Override
    public String getPageName() {
        return BrandListActivity.class.getName();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume the press. The inherited back behaviour
        // runs only when handleBackPressed reports it did nothing.
        if (!pickFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
