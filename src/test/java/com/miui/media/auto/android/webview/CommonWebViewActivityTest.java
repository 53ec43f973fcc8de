package com.miui.media.auto.android.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void routeWithDataShowsTheTitleAndLoadsThePage() {
        Activity from = Robolectric.setupActivity(Activity.class);
        Bundle data = new Bundle();
        data.putString("url", "http://127.0.0.1:1/topic.html");
        data.putString("title", "Topic");
        ARouter.getInstance().build("/webview/activity_common_webview").withBundle("data", data).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();

        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        assertEquals("Topic", ((TextView) page.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar).getVisibility());
        String loaded = shadowOf(page.mWebView.getWebView()).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:1/topic.html?platform=Android", loaded.substring(0, 46));
    }
}
