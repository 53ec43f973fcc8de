/*
 * Robolectric tests that start CommonWebViewActivity through its router path and check what the
 * page sees and does. The open helper navigates from a plain Activity with a "data" bundle, takes
 * the intent that navigation recorded, and builds the web view activity from it. Each test then
 * reaches the WebView, its chrome client or the "__appUtils" JavaScript interface. It idles the
 * main looper so that work posted by the activity runs before the assertions.
 */
package com.miui.media.auto.android.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.webview.feature.jsbridge.api.JsApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /**
     * Opens the page with the given title. A separate plain Activity is the navigation source, so
     * its shadow records the intent that ARouter starts.
     */
    private CommonWebViewActivity open(String title) {
        Activity from = Robolectric.setupActivity(Activity.class);
        Bundle data = new Bundle();
        data.putString("url", "http://127.0.0.1:1/topic.html");
        data.putString("title", title);
        ARouter.getInstance().build("/webview/activity_common_webview").withBundle("data", data).navigation(from);
        // Building from the recorded intent gives the activity the same "data" extras that ARouter
        // attached, with no real activity launch.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
    }

    @Test
    public void routeWithDataShowsTheTitleAndLoadsThePage() {
        CommonWebViewActivity page = open("Topic");
        assertEquals("Topic", ((TextView) page.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar).getVisibility());
        String loaded = shadowOf(page.mWebView.getWebView()).getLastLoadedUrl();
        // The activity appends query parameters to the routed url, as in
        // "topic.html?platform=Android&appVersion=" followed by a version. Only that prefix is
        // checked.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:1/topic.html?platform=Android&appVersion="));

        // the page's other_browser link opens its url in a new page
        JsApi api = (JsApi) shadowOf(page.mWebView.getWebView()).getJavascriptInterface("__appUtils");
        // The target url is encoded so that its own colon and slashes stay inside the url query
        // parameter of the app link.
        api.open("miauto://app/goto/other_browser?url=" + Uri.encode("http://127.0.0.1:1/topic/t2"));
        ShadowLooper.idleMainLooper();
        // The new page is started from the application, not from the first activity, so its intent
        // is read from the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonWebViewActivity other = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        loaded = shadowOf(other.mWebView.getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:1/topic/t2?platform=Android&appVersion="));
    }

    @Test
    public void fileChosenForThePageInputReachesThePage() {
        CommonWebViewActivity page = open("Upload");
        WebView web = page.mWebView.getWebView();
        Uri[][] received = new Uri[1][];
        // A one-slot array lets the lambda keep the uris that the page receives for the assertion
        // below.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> received[0] = uris, null);

        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        // The chooser must be started for a result with request code 1002, so that the picked file
        // is routed back to this callback.
        assertEquals(1002, chooser.requestCode);
        Uri picked = Uri.parse("content://media/external/images/1");
        // Delivers RESULT_OK with the picked uri to the activity's result handling, as a real
        // chooser would.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowLooper.idleMainLooper();
        assertEquals(picked, received[0][0]);
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        WebView web = open("Map").mWebView.getWebView();
        List<Boolean> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:1", callback);
        // Nothing is answered until the user presses a dialog button.
        assertTrue(answers.isEmpty());
        // Denying first and then allowing fixes the expected order of answers as false, then true.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:1", callback);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void pageCallsWithInputTheAppCannotUseAreIgnored() {
        CommonWebViewActivity page = open("Calls");
        JsApi api = (JsApi) shadowOf(page.mWebView.getWebView()).getJavascriptInterface("__appUtils");
        // A tel link and the malformed JSON "{" must neither throw nor finish the page.
        api.open("tel:10086");
        api.sendUserAddressParams("{");
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
    }

    @Test
    public void pageSharesWithoutATypeAndClosesItsWindow() {
        CommonWebViewActivity page = open("Share");
        JsApi api = (JsApi) shadowOf(page.mWebView.getWebView()).getJavascriptInterface("__appUtils");
        api.onClickToShare("{\"url\":\"http://127.0.0.1:1/a.html\",\"title\":\"A\"}");
        // The page shares without a type field and then asks to close. Finishing happens only
        // after the looper runs the posted work.
        api.closeWebView();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
