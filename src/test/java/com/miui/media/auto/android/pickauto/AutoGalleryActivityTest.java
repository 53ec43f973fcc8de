/*
 * Checks the picture gallery and picture detail pages against the shared PickAutoTesting server.
 * The gallery's picture list lives inside a ViewPager page, so pictures finds it only after the
 * pager has a child. Adapter counts include two extra items, so four pictures give six. Picking a
 * colour narrows the shown page, and a tapped picture opens the detail page at its own position. A
 * short screen lets one scroll reach the end and request page 2, and the atlas route loads an
 * article's pictures into the detail pager.
 */
package com.miui.media.auto.android.pickauto;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.auto.android.pickauto.condition.TagGroup;
import com.miui.media.auto.android.pickauto.gallery.detail.ImageDetailActivity;
import com.miui.media.auto.android.pickauto.gallery.list.AutoGalleryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.miui.media.auto.android.pickauto.PickAutoTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoGalleryActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PickAutoTesting.startServer();
    }

    @Test
    public void aColourNarrowsTheShownPageAndAPictureOpensAtItself() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoGalleryActivity.class)
                .putExtra("serialId", "101").putExtra("serialName", "安途 A3");
        AutoGalleryActivity activity = Robolectric.buildActivity(AutoGalleryActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The adapter count is pictures plus two, so 4 + 2 means all four pictures of serial 101
        // have loaded.
        waitFor(activity, () -> pictures(pager) != null && pictures(pager).getAdapter() != null
                && pictures(pager).getAdapter().getItemCount() == 4 + 2);

        // the years of the colour filter, then a colour of the first year
        RadioGroup years = activity.findViewById(R.id.rg_year);
        TagGroup colours = activity.findViewById(R.id.tag_colors);
        // The filter is ready once it has two years and three colour children. Colour child 1 is
        // the one tapped, and it narrows the list to 2 pictures, or 2 + 2 items.
        waitFor(activity, () -> years.getChildCount() == 2 && colours.getChildCount() == 3);
        assertEquals("2024款", ((TextView) years.getChildAt(0)).getText().toString());
        assertEquals("曜石黑", ((TextView) colours.getChildAt(1)).getText().toString());
        colours.getChildAt(1).performClick();
        waitFor(activity, () -> pictures(pager).getAdapter().getItemCount() == 2 + 2);

        waitFor(activity, () -> pictures(pager).getChildCount() > 2);
        // Child 2 of the list is the picture at position 1, because two extra items come before
        // the pictures.
        pictures(pager).getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));

        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, next).setup().get();
        // The index label is one-based over the narrowed set: position 1 of 2 pictures reads 2/2.
        assertEquals("2/2", ((TextView) detail.findViewById(R.id.tv_image_index)).getText().toString());
    }

    /**
     * The 200dp-high screen lets a 1000-pixel scroll reach the list's end, which must trigger the
     * request for page 2.
     */
    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void scrollingToTheEndAsksForTheNextPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoGalleryActivity.class)
                .putExtra("serialId", "102").putExtra("serialName", "安途 X5");
        AutoGalleryActivity activity = Robolectric.buildActivity(AutoGalleryActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(activity, () -> pictures(pager) != null && pictures(pager).getAdapter() != null
                && pictures(pager).getChildCount() > 0);
        pictures(pager).scrollBy(0, 1000);
        // Success is seen in the server log: a picture request for serial 102 with pageIndex=2.
        waitFor(activity, () -> PickAutoTesting.server.getRequests().stream()
                .anyMatch(r -> r.startsWith("/api/bitauto/serial/pic") && r.contains("serialId=102") && r.contains("pageIndex=2")));
    }

    @Test
    public void theAtlasRouteShowsTheArticlesPictures() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class);
        // The atlas route carries only article id a1005; the pictures arrive from the server, and
        // the label starts at 1/4.
        intent.putExtras(ARouter.getInstance().build("/pickauto/activity_atlas").withString("itemId", "a1005").getExtras());
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        TextView index = detail.findViewById(R.id.tv_image_index);
        waitFor(detail, () -> index.getText().toString().equals("1/4"));
        ((ViewPager) detail.findViewById(R.id.pager_image)).setCurrentItem(3);
        // setCurrentItem updates the label at once: item 3 of 4 reads 4/4.
        assertEquals("4/4", index.getText().toString());
    }

    private static RecyclerView pictures(ViewPager pager) {
        // Before the pager creates its first page there is no list to find, so null is returned
        // and the waits keep polling.
        return pager.getChildCount() == 0 ? null : (RecyclerView) pager.findViewById(R.id.rv_image_list);
    }
}
