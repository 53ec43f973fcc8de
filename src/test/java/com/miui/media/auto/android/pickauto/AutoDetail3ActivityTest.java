/*
 * Checks the serial detail page against the shared PickAutoTesting server, started once for the
 * class. One test builds the page from ARouter extras carrying a parcelled AutoSerial. It checks
 * the header, the history record in AutoSerialDao, the star toggle as stored on the server, and
 * the link to the full model list. The other routes a link carrying only a serial id through
 * UriRouter and waits for the name to load from the server.
 */
package com.miui.media.auto.android.pickauto;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.db.provider.AutoSerialDao;
import com.miui.media.android.core.router.UriRouter;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.auto.android.pickauto.auto.AutoListActivity;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static com.miui.media.auto.android.pickauto.PickAutoTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoDetail3ActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PickAutoTesting.startServer();
    }

    private static String starState(String serialId) throws Exception {
        // Asks the server directly for the serial's star state, bypassing the page, so the test
        // sees what the toggle stored; the whole body is returned.
        URL url = new URL(PickAutoTesting.server.getBaseUrl() + "api/star/done?starType=2&itemId=" + serialId);
        try (InputStream in = url.openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void theRouteShowsTheSerialRecordsItInHistoryAndTogglesItsStar() throws Exception {
        AutoSerial serial = new AutoSerial();
        serial.id = "101";
        serial.name = "安途 A3";
        serial.guidePrice = "8.98-12.58万";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoDetail3Activity.class);
        // The route's extras are copied into an explicit intent, so the activity is built with the
        // serial under the key serial, as the route carries it.
        intent.putExtras(ARouter.getInstance().build("/pickauto/activity_auto_detail").withParcelable("serial", serial).getExtras());
        AutoDetail3Activity activity = Robolectric.buildActivity(AutoDetail3Activity.class, intent).setup().get();

        assertEquals("安途 A3", ((TextView) activity.findViewById(R.id.tv_serial_name)).getText().toString());
        assertEquals("8.98-12.58万", ((TextView) activity.findViewById(R.id.tv_guide_price)).getText().toString());
        // Opening the page records the serial in local history at once.
        assertTrue(AutoSerialDao.getInstance().hasSerial("101"));

        TextView star = activity.findViewById(R.id.tv_star);
        // The star is tapped only after the model list has its two rows, so the page has finished
        // loading before the toggle.
        waitFor(() -> activity.findViewById(R.id.layout_autos) != null
                && ((android.view.ViewGroup) activity.findViewById(R.id.layout_autos)).getChildCount() == 2);
        star.performClick();
        waitFor(() -> star.getText().toString().equals("已收藏"));
        // The server reports isStar 1 after starring and 2 after unstarring.
        assertTrue(starState("101").contains("\"isStar\":1"));
        star.performClick();
        waitFor(() -> star.getText().toString().equals("收藏"));
        assertTrue(starState("101").contains("\"isStar\":2"));

        activity.findViewById(R.id.tv_all_autos).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoListActivity.class.getName(), next.getComponent().getClassName());
        // The all-models tap passes the serial id on to the list page.
        assertEquals("101", next.getStringExtra("serialId"));
    }

    @Test
    public void aLinkWithOnlyTheSerialIdLoadsTheSerial() throws Exception {
        UriRouter.getInstance().route(Uri.parse("auto://app/goto/autoserial?serialId=102"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AutoDetail3Activity.class.getName(), next.getComponent().getClassName());
        AutoDetail3Activity activity = Robolectric.buildActivity(AutoDetail3Activity.class, next).setup().get();
        TextView name = activity.findViewById(R.id.tv_serial_name);
        // Only the id arrives, so the name appears once the page fetches the serial, and the
        // serial is then saved to history.
        waitFor(() -> name.getText().toString().equals("安途 X5"));
        assertTrue(AutoSerialDao.getInstance().hasSerial("102"));
    }
}
