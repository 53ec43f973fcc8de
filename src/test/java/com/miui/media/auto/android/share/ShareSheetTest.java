/*
 * Drives the share sheet, ShareSocialActivity, reached from an article page and from settings.
 * Each test starts an ApiServer; shareFromArticle passes share data through the page's script
 * interface, taps the share item and builds the sheet from the started intent. Tests then check
 * the sheet's dialog buttons, the toasts shown when no share app is installed, a WeChat success
 * answered through WXEntryActivity, and how a QQ result code decides whether the share earns
 * points. Reward dialogs are found by the fragment tag "GrowthIntegralDialog", and requests by
 * path prefix.
 */
package com.miui.media.auto.android.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.webview.feature.jsbridge.api.JsApi;
import com.miui.media.auto.android.articledetail.DetailPages;
import com.miui.media.auto.android.articledetail.activity.NewsDetailWebActivity;
import com.miui.media.auto.android.articledetail.browse.NewsDetailWebViewWrapper;
import com.miui.media.auto.android.host.ApiServer;
import com.miui.media.auto.android.personal.activity.UserSettingActivity;
import com.miui.media.auto.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.miui.media.auto.android.activity.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        DetailPages.resetRoutes();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The article page gets its share data from the page's script, then its share button opens the sheet. */
    private static ShareSocialActivity shareFromArticle(NewsDetailWebActivity page, String articleId) {
        // The article's web view sits inside the page's NewsDetailWebViewWrapper under
        // R.id.webView.
        WebView web = ((NewsDetailWebViewWrapper) page.findViewById(com.miui.media.auto.android.articledetail.R.id.webView)).getWebView();
        ((JsApi) shadowOf(web).getJavascriptInterface("__appUtils")).sendArticleShareParams(
                "{\"url\":\"" + web.getUrl() + "\",\"articleId\":\"" + articleId + "\",\"title\":\"t\",\"desc\":\"d\",\"img\":\"\"}");
        // The share data is handled on the main looper, so it must be run before the share item is
        // tapped.
        ShadowLooper.idleMainLooper();
        page.getToolbar().getMenu().performIdentifierAction(com.miui.media.auto.android.articledetail.R.id.share, 0);
        // The sheet's intent comes from the application's queue, and its class is checked before
        // the sheet is built.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareSocialActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ShareSocialActivity.class, started).setup().get();
    }

    @Test
    public void sheetOpensFromTheArticleAndAMissingAppIsSaidSo() {
        ShareSocialActivity sheet = shareFromArticle(DetailPages.openArticle("a1004"), "a1004");
        // The sheet shows its choices in a dialog, taken as the latest dialog shown.
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());

        box.findViewById(R.id.tv_share_weixin).performClick();
        // With neither app installed in the test's package manager, each tap gives a toast and no
        // share; two taps give two toasts, and the sheet stays open.
        assertEquals(sheet.getString(R.string.share_app_not_install), ShadowToast.getTextOfLatestToast());
        box.findViewById(R.id.tv_share_qq).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(sheet.isFinishing());

        box.findViewById(R.id.tv_share_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel finishes the sheet once the main looper has run.
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void wechatSuccessReachesTheShareReward() throws Exception {
        NewsDetailWebActivity page = DetailPages.openArticle("a1005");
        ShareSocialActivity sheet = shareFromArticle(page, "a1005");

        // The entry page is built with no intent; onResp is called directly with ERR_OK, as a
        // WeChat answer would arrive.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        ShadowLooper.idleMainLooper();
        // The success answer must close both the entry page and the sheet.
        assertTrue(sheet.isFinishing());

        // The request list is the failure message, to show which calls were made.
        assertTrue(server.getRequests().toString(), await(() -> page.getSupportFragmentManager().findFragmentByTag("GrowthIntegralDialog") != null));
        // A successful share must report the article id, then ask for the growth rewards that the
        // dialog shows.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/article/share") && r.contains("articleId=a1005")));
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/growth/rewards")));
    }

    /** Settings › 推荐给朋友 › QQ, QQ answering with the given result. */
    private static void shareToQq(UserSettingActivity settings, int result) {
        ShadowLooper.idleMainLooper(); // ButterKnife takes one tap per frame
        settings.findViewById(R.id.setting_recommend).performClick();
        // The controller is kept so the sheet can be paused and resumed around QQ's answer.
        ActivityController<ShareSocialActivity> controller = Robolectric.buildActivity(ShareSocialActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ShareSocialActivity sheet = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        // QQ covers the sheet, answers, and the sheet comes back to the front
        controller.pause();
        // Answers the request the sheet started for QQ with the given result code and no data.
        shadowOf(sheet).receiveResult(shadowOf(sheet).getNextStartedActivityForResult().intent, result, null);
        controller.resume();
        ShadowLooper.idleMainLooper();
        // Whatever the result, the sheet must finish.
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void settingsShareEarnsOnlyWhenQqTakesIt() throws Exception {
        DetailPages.signIn();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installs a package under QQ's package name, so the QQ choice starts a share instead of
        // showing the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        ARouter.getInstance().build("/user/activity_setting").navigation();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // A cancelled share must not send /api2/app/share; the version request awaited below
        // bounds how long that is checked.
        shareToQq(settings, Activity.RESULT_CANCELED);
        // the update check tapped next is answered after what a cancelled share would send
        settings.findViewById(R.id.setting_ver).performClick();
        assertTrue(await(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/app/version"))));
        assertFalse(server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/app/share")));

        shareToQq(settings, Activity.RESULT_OK);
        // A share QQ accepts must bring the reward dialog to the settings page.
        assertTrue(await(() -> settings.getSupportFragmentManager().findFragmentByTag("GrowthIntegralDialog") != null));
    }
}
