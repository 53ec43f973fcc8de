/*
 * Holds one shared filter state, created lazily by getInstance, that the condition screen and the
 * count query read and write. The group tables map a group index to its label string and its tag
 * string array, and checkedTags records the chosen tag indices per group. The price range defaults
 * to 0 to 101, which counts as no price filter; isEmpty, reset and getTrackParams all work from
 * these fields.
 */
package com.miui.media.auto.android.pickauto.condition;

import android.util.SparseArray;

import com.miui.media.android.analytics.ParamBuilder;
import com.miui.media.auto.android.pickauto.R;

import java.util.List;
import java.util.Map;

/**
 * The filter chosen in the condition screen and by quick conditions: the price range in 10k yuan
 * (101 stands for "100+", no upper bound) and the checked tag indices of each condition group.
 * Group i is ConditionQuery's filter key i.
 */
public class QuickConditionManager {

    /**
     * Parallel to GROUP_TAGS: the same index names a group's label and its tags, and getGroupCount
     * uses this length.
     */
    private static final int[] GROUP_LABELS = {
            R.string.pick_auto_level, R.string.pick_auto_country, R.string.pick_auto_body,
            R.string.pick_auto_transmission, R.string.pick_auto_discharge, R.string.pick_auto_drive,
            R.string.pick_auto_fuel, R.string.pick_auto_intake, R.string.pick_auto_seat,
            R.string.pick_auto_config};

    private static final int[] GROUP_TAGS = {
            R.array.pick_auto_level_tags, R.array.pick_auto_country_tags, R.array.pick_auto_body_tags,
            R.array.pick_auto_transmission_tags, R.array.pick_auto_discharge_tags, R.array.pick_auto_drive_tags,
            R.array.pick_auto_fuel_tags, R.array.pick_auto_intake_tags, R.array.pick_auto_seat_tags,
            R.array.pick_auto_config_tags};

    /**
     * One icon per tag of the level group.
     */
    public static final int[] LEVEL_ICONS = {
            R.drawable.ic_level_pickauto, R.drawable.ic_level_pickauto, R.drawable.ic_level_pickauto,
            R.drawable.ic_level_pickauto, R.drawable.ic_level_pickauto, R.drawable.ic_level_pickauto,
            R.drawable.ic_level_pickauto, R.drawable.ic_level_pickauto, R.drawable.ic_level_pickauto};

    private static QuickConditionManager instance;

    /**
     * Keyed by group index; a group absent from the map or mapped to an empty list has nothing
     * checked.
     */
    private final SparseArray<List<Integer>> checkedTags = new SparseArray<>();
    private int minPrice = 0;
    private int maxPrice = 101;

    private QuickConditionManager() {
    }

    public static QuickConditionManager getInstance() {
        if (instance == null) {
            instance = new QuickConditionManager();
        }
        return instance;
    }

    public int getGroupCount() {
        return GROUP_LABELS.length;
    }

    public int getGroupLabel(int group) {
        return GROUP_LABELS[group];
    }

    /**
     * The string-array resource of the group's tags.
     */
    public int getTags(int group) {
        return GROUP_TAGS[group];
    }

    public SparseArray<List<Integer>> getCheckedTags() {
        // The live map is returned, so changes by the caller alter this shared state.
        return checkedTags;
    }

    public void setCheckedTags(int group, List<Integer> indices) {
        // Replaces the group's whole list rather than merging it with earlier choices.
        checkedTags.put(group, indices);
    }

    public SparseArray<List<Integer>> getSelectedFilters() {
        return getCheckedTags();
    }

    public void setFilter(int group, List<Integer> indices) {
        setCheckedTags(group, indices);
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public boolean hasPriceRange() {
        // Example: 0 to 101 is no range; a minimum of 10 or a maximum of 30 makes one.
        return minPrice > 0 || maxPrice < 101;
    }

    public boolean isEmpty() {
        // Empty only with no price range and no group holding a non-empty list.
        if (hasPriceRange()) return false;
        for (int i = 0; i < checkedTags.size(); i++) {
            List<Integer> indices = checkedTags.valueAt(i);
            if (indices != null && !indices.isEmpty()) return false;
        }
        return true;
    }

    public void reset() {
        // Back to the starting state: no checked tags and the full 0 to 101 range.
        checkedTags.clear();
        minPrice = 0;
        maxPrice = 101;
    }

    public void clear() {
        reset();
    }

    /**
     * The price range and the checked indices of each group, for analytics.
     */
    public Map<String, String> getTrackParams() {
        // Example: price 10 to 30 with group 2 holding [0, 3] gives price "10-30" and group2 "[0,
        // 3]", with groups in ascending key order.
        ParamBuilder builder = new ParamBuilder().addParam("price", minPrice + "-" + maxPrice);
        for (int i = 0; i < checkedTags.size(); i++) {
            builder.addParam("group" + checkedTags.keyAt(i), String.valueOf(checkedTags.valueAt(i)));
        }
        return builder.getParams();
    }
}
