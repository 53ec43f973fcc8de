/*
 * Lets the user pick a city on a web page loaded from WebUrls.selectAddressUrl. The page talks
 * back through a JsApi object exposed as "__appUtils". Its callback returns the choice to the
 * caller with setResult and closes the screen. start opens the screen for a result with request
 * code 10.
 */
package com.miui.media.auto.android.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.core.entity.UserCityModel;
import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.android.webview.feature.jsbridge.api.JsApi;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.utils.UserCityWebViewWrapper;
import com.miui.media.auto.android.personal.utils.WebUrls;

public class UserSelectCityActivity extends BaseActivity {
    @BindView(R.id.webView_earn_redeem)
    UserCityWebViewWrapper mWebViewWrapper;
    private String webUrl = WebUrls.selectAddressUrl;
    /**
     * Set when the web feature initialises, and handed to JsApi so the page's choice can reach it.
     */
    private Consumer<UserCityModel> callback;
    private UserCityModel selectedCity;
    @Override
    public String getPageName() {
        return UserSelectCityActivity.class.getName();
    }
    public static void start(Activity activity){
        Intent intent = new Intent(activity,UserSelectCityActivity.class);
        activity.startActivityForResult(intent, 10);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_city);
        bindViews();
        mWebViewWrapper.getWebViewController().addFeature(new WebViewExtensionHost() {
            @Override
            public void init() {
                super.init();
                callback = model -> {
                    selectedCity = model;
                    // The parameter is typed UserCityModel, so this test is false only for null. A
                    // city comes back as extra "data" with result code 20, and null gives
                    // RESULT_OK with no data.
                    if(model instanceof UserCityModel){
                        Intent intent = new Intent();
                        intent.putExtra("data",selectedCity);
                        setResult(20,intent);
                        finish();
                    }
                    else{
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                };
                // WebView exposes an object added with addJavascriptInterface only to pages loaded
                // after the call; loadUrl below runs after addFeature.
                getWebView().addJavascriptInterface(new JsApi(getWebView(),callback), "__appUtils");
            }
        });
        mWebViewWrapper.getWebViewController().loadUrl(webUrl);
    }
    @Override
    protected void releaseResources() {
        // The field is nulled after destroy, so a repeated release skips this block.
        if(mWebViewWrapper != null){
            mWebViewWrapper.getWebViewController().destroy();
            mWebViewWrapper = null;
        }
        super.releaseResources();
    }

    @Override
    public String[] getFragmentTags() {
        return null;
    }
}
