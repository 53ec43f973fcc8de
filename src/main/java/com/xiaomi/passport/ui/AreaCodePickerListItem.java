/*
 * A list row that shows a region's display name and area code, with an optional section header
 * above it. The child views are looked up once in onFinishInflate. bind therefore works only on an
 * instance inflated from a layout that contains the area, area_code, section_header and
 * section_header_layout ids.
 */
package com.xiaomi.passport.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.passport.R;
import com.xiaomi.passport.utils.AccountUtils.RegionInfo;

public class AreaCodePickerListItem extends LinearLayout {
    private TextView areaCodeText;
    private TextView areaText;
    private TextView sectionHeaderText;
    private View sectionHeaderLayout;

    /**
     * Layout inflation uses this (Context, AttributeSet) constructor, which is why it is the only
     * constructor.
     */
    public AreaCodePickerListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.areaText = (TextView) findViewById(R.id.area);
        this.areaCodeText = (TextView) findViewById(R.id.area_code);
        this.sectionHeaderText = (TextView) findViewById(R.id.section_header);
        this.sectionHeaderLayout = findViewById(R.id.section_header_layout);
    }

    /**
     * Example: bind(region, "A") shows the header with text "A" above the row, while bind(region,
     * "") or bind(region, null) shows only the name and area code.
     */
    public void bind(RegionInfo regionInfo, String headerString) {
        this.areaText.setText(regionInfo.displayName);
        this.areaCodeText.setText(regionInfo.areaCode);
        // A null or empty header hides the header layout; otherwise it is shown. Rows are
        // recycled, so both branches have to set the visibility.
        if (TextUtils.isEmpty(headerString)) {
            this.sectionHeaderLayout.setVisibility(View.GONE);
            return;
        }
        this.sectionHeaderText.setText(headerString);
        this.sectionHeaderLayout.setVisibility(View.VISIBLE);
    }
}
