/*
 * Maps the pick-auto module's resource ids onto fields grouped by resource kind, so callers write
 * ResourceIds.Id.hot_brand and the like instead of reaching into R. Every field copies R's value
 * when its nested class is first initialized, so the two always hold the same number. Nothing else
 * is computed or stored. A renamed or removed resource breaks the matching line here, and callers
 * that only use ResourceIds keep compiling.
 */
package com.miui.media.auto.android.pickauto;

/**
 * Resource ids of the pick-auto module under the names its code uses; each one is R's id of the
 * same name.
 */
public final class ResourceIds {

    /**
     * View ids for findViewById, from the loading view and drawer down to the brand, serial and
     * section row fields.
     */
    public static final class Id {
        public static final int layout_load = R.id.layout_load;
        public static final int drawer_layout = R.id.drawer_layout;
        public static final int index_list_view = R.id.index_list_view;
        public static final int left_drawer = R.id.left_drawer;
        public static final int navigation_bar = R.id.navigation_bar;
        public static final int tv_navigation_bar_title = R.id.tv_navigation_bar_title;
        public static final int iv_navigation_icon = R.id.iv_navigation_icon;
        public static final int tv_more_condition = R.id.tv_more_condition;
        public static final int tag_conditions_1 = R.id.tag_conditions_1;
        public static final int tag_conditions_2 = R.id.tag_conditions_2;
        public static final int hot_brand = R.id.hot_brand;
        public static final int hot_serial = R.id.hot_serial;
        public static final int iv_brand_icon = R.id.iv_brand_icon;
        public static final int tv_brand_name = R.id.tv_brand_name;
        public static final int iv_serial_icon = R.id.iv_serial_icon;
        public static final int tv_serial_name = R.id.tv_serial_name;
        public static final int tv_guide_price = R.id.tv_guide_price;
        public static final int tv_section_name = R.id.tv_section_name;
    }

    /**
     * Layout resource ids, each ready to pass to a LayoutInflater.
     */
    public static final class PickAutoLayouts {
        public static final int fragment_pick_auto = R.layout.fragment_pick_auto;
        public static final int header_brand_list = R.layout.header_brand_list;
        public static final int item_auto_brand = R.layout.item_auto_brand;
        public static final int item_auto_serial = R.layout.item_auto_serial;
        public static final int item_no_internet = R.layout.item_no_internet;
        public static final int item_pinned_list = R.layout.item_pinned_list;
        public static final int activity_brand_list = R.layout.activity_brand_list;
    }

    /**
     * Holds only the id of the container view.
     */
    public static final class PickAutoViewIds {
        public static final int container = R.id.container;
    }

    public static final class Strings {
        public static final int text_pick_auto = R.string.text_pick_auto;
    }

    /**
     * Despite the class name, its one field is a color resource id, which resource getters that
     * take a drawable id resolve to a plain color.
     */
    public static final class Drawables {
        public static final int bg_page = R.color.bg_page;
    }

    /**
     * Dimension resource ids for the hot brand and hot serial margins; they are read through
     * Resources rather than used as pixel values.
     */
    public static final class Dimen {
        public static final int hot_brand_margin = R.dimen.hot_brand_margin;
        public static final int hot_serial_margin = R.dimen.hot_serial_margin;
    }

    /**
     * The list divider is a drawable (an inset line), since the code hands it to getDrawable.
     */
    public static final class DividerDimen {
        public static final int divider_list_left_padding = R.drawable.divider_list_left_padding;
    }

    /**
     * An array resource id, to be read through Resources as a whole array.
     */
    public static final class ArrayRes {
        public static final int ImageGroup = R.array.ImageGroup;
    }
}
