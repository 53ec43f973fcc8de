/*
 * Wraps the platform WebView so a list of WebViewExtensionHost extensions can watch and reshape
 * it. loadUrl, loadData, loadDataWithBaseURL, reload, navigation, stopLoading and the clearing
 * methods raise named preAction and postAction events around the platform call. loadUrl and the
 * URL and title getters also let extensions rewrite values through intercept events. Client
 * setters add to proxies installed once in init2. A private onPageFinished client, together with
 * currentUrl, canReload and clearingHistory, ties page loads to reload, canGoBack and
 * clearHistory.
 */
package com.miui.media.android.webview.foundation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miui.media.android.webview.WebViewConfig;
import com.miui.media.android.webview.a.UrlInterceptAdapter;
import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.android.webview.feature.jsbridge.jsinterface.JavascriptInterfaceManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewEx extends WebView {
	private static String TAG = "WebViewEx";
	@SuppressWarnings("unused")
	private WebChromeClientProxy chromeClient = new WebChromeClientProxy();
	private WebViewClientProxy webViewClient = new WebViewClientProxy();
	/**
	 * Passed unchanged to every raise call; it stays null until setFeatureList is called.
	 */
	private List<WebViewExtensionHost> featureList;

	private ScrollChangedListener scrollChangedListener;

	/**
	 * Copies made with MotionEvent.obtain, because the platform may reuse the event objects it
	 * passes to onTouchEvent; isDoubleTap reads them later.
	 */
	private MotionEvent lastDownEvent;
	private MotionEvent lastUpEvent;

	/**
	 * Largest gap in milliseconds between the last up and a new down for that down to count as a
	 * repeat tap.
	 */
	private final int tapTimeout = 200;// 默认是200ms

	/**
	 * The last network URL loaded or finished. reload falls back to it while canReload is false,
	 * and getInterceptedUrl uses it when the platform URL is null or about:blank.
	 */
	private String currentUrl;
	/**
	 * Set by clearHistory and reset only when a network page next finishes; while it is set,
	 * canGoBack reports false.
	 */
	boolean clearingHistory = false;
	/**
	 * False from a network load through loadUrlWithInterceptors until a network page finishes, so
	 * a reload in that window loads currentUrl again instead of calling the platform reload.
	 */
	private boolean canReload = true;
	private String referer = "";
	private Bitmap favicon;
	private String defaultTitle = "";

	/**
	 * Replaces, without copying, the list used by every later raise call.
	 */
	public void setFeatureList(List<WebViewExtensionHost> featureList) {
		this.featureList = featureList;
	}

	public WebViewEx(Context ctx) {
		super(ctx);
		// Each constructor runs init2 after super returns, so the field initializers have already
		// created both proxies by then.
		init2(ctx);
	}

	public WebViewEx(Context ctx, AttributeSet attr) {
		super(ctx, attr);
		init2(ctx);
	}

	public WebViewEx(Context ctx, AttributeSet attr, int defaultStyle) {
		super(ctx, attr, defaultStyle);
		init2(ctx);
	}

	private void init2(Context ctx) {
		configureSettings();
		// drop the "searchBoxJavaBridge_" interface on older WebViews
		removeSearchBoxJavaBridge();
		// The proxies go to super once. The public setters below only add clients to them, so the
		// proxies always stay installed and every client hears every callback.
		super.setWebViewClient(webViewClient);
		super.setWebChromeClient(chromeClient);
		// This client tracks state for reload and clearHistory.
		webViewClient.addClient(new WebViewClient() {
			/*
			 * 记录最后加载完成的网络url（供reload使用），并完成等待中的历史记录清除。
			 */
			@Override
			public void onPageFinished(WebView view, String url) {
				// Only http and https pages count, so about:blank loaded by clearContent leaves
				// currentUrl, canReload and a pending history clear untouched.
				if (URLUtil.isNetworkUrl(url)) {
					currentUrl = url;
					canReload = true;
					if (clearingHistory) {
						// WebViewEx.super bypasses this class's clearHistory, which would
						// otherwise raise events and set clearingHistory again.
						WebViewEx.super.clearHistory();
						clearingHistory = false;
					}
				}
			}
		});
	}
	

	@SuppressLint("SetJavaScriptEnabled")
	private void configureSettings() {
		WebSettings settings = getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setAppCacheEnabled(true);
		setScrollbarFadingEnabled(true);
		setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		setMapTrackballToArrowKeys(false);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(false);
		// Together with setUseWideViewPort, pages honour their viewport meta tag and open zoomed
		// out to fit the screen width.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setDomStorageEnabled(true);// 支持html localstorage
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	}

	@Override
	@SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
	public void addJavascriptInterface(Object object, String name) {
		// Any Throwable is swallowed, so a failed registration leaves the name unbound without
		// telling the caller; it is logged only when WebViewConfig.isFeatureEnabled() returns
		// true.
		try {
			// API 17 and above use the platform bridge; lower levels register through
			// JavascriptInterfaceManager with this view.
			if (supportsNativeJsInterface()) {
				super.addJavascriptInterface(object, name);
			}
			else {
				JavascriptInterfaceManager.getInstance().addJavascriptInterface(this, object, name);
			}
		}
		catch (Throwable e) {
			if (WebViewConfig.isFeatureEnabled()) {

				Log.e(TAG, "", e);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			// A down that comes soon after the last up, and close to it, is consumed and never
			// reaches the platform, and lastDownEvent keeps its earlier copy. Example: last up at
			// 1000 ms at (50, 50), new down at 1150 ms at (110, 90): 150 <= 200, and 60*60 + 40*40
			// = 5200 < 10000, so this returns true.
			if (lastUpEvent != null && lastDownEvent != null && isDoubleTap(lastDownEvent, lastUpEvent, e)) {
				return true;
			}
			lastDownEvent = MotionEvent.obtain(e);

		}
		else if (e.getAction() == MotionEvent.ACTION_UP) {
			lastUpEvent = MotionEvent.obtain(e);
		}
		return super.onTouchEvent(e);
	}

	private boolean isDoubleTap(MotionEvent f, MotionEvent s, MotionEvent t) {
		// A gap of exactly tapTimeout still counts; coordinates are truncated to whole pixels
		// before subtracting.
		if (t.getEventTime() - s.getEventTime() > tapTimeout) {
			return false;
		}
		int deltaX = (int) s.getX() - (int) t.getX();
		int deltaY = (int) s.getY() - (int) t.getY();
		int slop = 100;
		// Squared distances are compared, which avoids a square root; a distance of exactly 100
		// pixels is not a repeat tap.
		return (deltaX * deltaX + deltaY * deltaY < slop * slop);
	}

	@Override
	public void removeJavascriptInterface(String name) {
		// Uses the same API-level split as addJavascriptInterface, so a name is removed from the
		// registry it was added to.
		if (supportsNativeJsInterface()) {
			super.removeJavascriptInterface(name);
		}
		else {
			JavascriptInterfaceManager.getInstance().removeJavascriptInterface(this, name);
		}
	}

	protected void removeSearchBoxJavaBridge() {
		try {
			if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
				// The platform registers this bridge itself, so it is removed from the platform,
				// not through this class's override, which hands names to JavascriptInterfaceManager.
				super.removeJavascriptInterface("searchBoxJavaBridge_");
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean supportsNativeJsInterface() {
		return Build.VERSION.SDK_INT >= 17;
	}

	@Override
	public void setWebChromeClient(WebChromeClient client) {
		chromeClient.addClient(client);
	}

	@Override
	public void setWebViewClient(WebViewClient client) {
		webViewClient.addClient(client);
	}

	@Override
	public void loadUrl(String url) {
		// Goes through the header overload with an empty mutable map, so both loadUrl forms take
		// the same interceptor path.
		loadUrl(url, new HashMap<String, String>());
	}

	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		loadUrlWithInterceptors(url, additionalHttpHeaders, true);
	}

	public void loadUrlWithInterceptors(String url, Map<String, String> additionalHttpHeaders, boolean canIntercept) {
		// Null or empty URLs return before any event is raised.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (canIntercept) {
			UrlInterceptAdapter.InterceptedRequest request = new UrlInterceptAdapter.InterceptedRequest(url,
					additionalHttpHeaders);
			// Interceptors may change request.url and request.headers, but the changes are applied
			// only when the raise returns true; otherwise the caller's values stay.
			if (WebViewExtensionHost.raiseWebViewInterceptorExtensionWithBooleanResult(featureList,
					"intercept_LoadUrl", request)) {
				url = request.url;
				additionalHttpHeaders = request.headers;
			}
		}
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_LoadUrl",
				url, additionalHttpHeaders);
		// The null check matters because an accepted interceptor may have set request.url to null.
		// A network URL marks a load in flight until onPageFinished sets canReload again.
		if (url != null && URLUtil.isNetworkUrl(url)) {
			canReload = false;
			currentUrl = url;
		}
		// Extensions get preAction before and postAction after the platform call, both with the
		// final, possibly rewritten, URL and headers.
		super.loadUrl(url, additionalHttpHeaders);
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_LoadUrl", url,
				additionalHttpHeaders);
	}

	public void loadJavaScriptUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Anything but a javascript: URL is ignored. Accepted URLs skip interceptors, extension
		// events and state tracking, and go to the platform with null headers.
		if (!URLUtil.isJavaScriptUrl(url)) {
			return;
		}
		try {
			super.loadUrl(url, null);
		}
		catch (Throwable stub) {
			stub.printStackTrace();
		}
	}

	@Override
	public void loadData(String data, String mimeType, String encoding) {
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_LoadData",
				data, mimeType, encoding);
		super.loadData(data, mimeType, encoding);
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_LoadData",
				data, mimeType, encoding);

	}

	@Override
	public void stopLoading() {
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_stopLoading");
		super.stopLoading();
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_stopLoading");
	}

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String history) {
		WebViewExtensionHost.raiseWebViewActionExtension(featureList,
				"preAction_loadDataWithBaseURL", baseUrl, data, mimeType, encoding, history);
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, history);
		WebViewExtensionHost.raiseWebViewActionExtension(featureList,
				"postAction_loadDataWithBaseURL", baseUrl, data, mimeType, encoding, history);
	}

	@Override
	public void reload() {
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_reload");
		// While canReload is false, currentUrl is loaded through loadUrl, whose own interceptors
		// and load events fire inside this reload's pre and post pair. If currentUrl is empty, as
		// after clearContent, nothing loads.
		if (canReload) {
			super.reload();

		}
		else {
			loadUrl(currentUrl);
		}
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_reload");
	}

	@Override
	public void goBack() {
		// canGoBack is the overridden check, so nothing happens and no events fire while
		// clearingHistory is set or when neither extensions nor the platform allow going back.
		if (this.canGoBack()) {
			WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_goBack");
			super.goBack();
			WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_goBack");
		}
	}

	@Override
	public void goForward() {
		if (this.canGoForward()) {
			WebViewExtensionHost.raiseWebViewActionExtension(featureList,
					"preAction_goForward");
			super.goForward();
			WebViewExtensionHost.raiseWebViewActionExtension(featureList,
					"postAction_goForward");
		}
	}

	@Override
	public boolean canGoBack() {
		// Checked before extensions, so no extension can turn back navigation on during a pending
		// history clear.
		if (clearingHistory) {
			return false;
		}

		boolean canIntercept = WebViewExtensionHost
				.raiseWebViewActionExtensionWithBooleanResult(this.featureList,
						"action_canGoBack");
		// When the raise returns true, going back is reported possible even if the platform
		// history is empty.
		if (canIntercept) {
			return true;
		}
		return super.canGoBack();

	}
	
	@Override
	public boolean canGoForward() {
		boolean canIntercept = WebViewExtensionHost
				.raiseWebViewActionExtensionWithBooleanResult(this.featureList,
						"action_canGoForward");
		// There is no clearingHistory guard here; a true raise result alone makes forward
		// navigation possible.
		if (canIntercept) {
			return true;
		}
		return super.canGoForward();
	}

	@Override
	public void clearHistory() {
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_clearHistory");
		clearingHistory = true;// 需要通过finish回调清空历史记录
		// Clears now, and again once the next network page finishes. Example: clearContent loads
		// about:blank and then calls clearHistory; about:blank is not a network URL, so the flag
		// stays set until the next http or https page finishes.
		super.clearHistory();
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_clearHistory");
	}

	public void clearContent() {
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_clearContent");
		currentUrl = "";
		referer = "";
		destroyDrawingCache();
		removeAllViews();
		// super.loadUrl skips interceptors, events and currentUrl tracking, so the blank page
		// neither reaches extensions nor changes canReload.
		super.loadUrl("about:blank");
		super.clearView();
		// This class's clearHistory runs here, so its events fire nested inside clearContent's
		// pair.
		clearHistory();
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_clearContent");
	}

	@Override
	public void clearCache(boolean includeDiskFiles) {
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_clearCache",
				includeDiskFiles);
		super.clearCache(includeDiskFiles);
		WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_clearCache",
				includeDiskFiles);
	}

	/**
	 * @see android.webkit.WebView#getUrl()
	 */
	@Override
	public String getUrl() {
		return getInterceptedUrl(true);
	}

	/**
	 * 返回当前url（为空或about:blank时使用最后记录的url）；
	 * fromUserCall为true时允许扩展替换结果。
	 */
	public String getInterceptedUrl(boolean fromUserCall) {
		// Example: after clearContent the platform reports about:blank and currentUrl is "", so ""
		// is the base value before extensions see it.
		String originalUrl = super.getUrl();
		if (originalUrl == null || "about:blank".equals(originalUrl)) {
			originalUrl = currentUrl;
		}
		if (!fromUserCall) {
			return originalUrl;
		}
		else {
			// The result is cast, so an extension answering intercept_GetUrl must return a String
			// or null; null or empty keeps the base URL.
			String modifiedUrl = (String) WebViewExtensionHost.raiseWebViewInterceptorExtensionWithObjectResult(
					this.featureList, "intercept_GetUrl", originalUrl);
			if (TextUtils.isEmpty(modifiedUrl)) {
				modifiedUrl = originalUrl;
			}
			return modifiedUrl;
		}
	}

	/**
	 * @see android.webkit.WebView#getOriginalUrl()
	 */
	@Override
	public String getOriginalUrl() {
		return getInterceptedOriginalUrl(true);
	}

	/**
	 * 返回原始url；fromUserCall为true时允许扩展替换结果。
	 */
	public String getInterceptedOriginalUrl(boolean fromUserCall) {
		// Unlike getInterceptedUrl, there is no currentUrl fallback; the platform value, possibly
		// null, is passed on.
		String originalUrl = super.getOriginalUrl();
		if (!fromUserCall) {
			return originalUrl;
		}
		else {
			String modifiedUrl = (String) WebViewExtensionHost.raiseWebViewInterceptorExtensionWithObjectResult(
					this.featureList, "intercept_GetOriginalUrl", originalUrl);
			if (TextUtils.isEmpty(modifiedUrl)) {
				modifiedUrl = originalUrl;
			}
			return modifiedUrl;
		}
	}

	/**
	 * @see android.webkit.WebView#getTitle()
	 */
	@Override
	public String getTitle() {
		return getInterceptedTitle(true);
	}

	public String getInterceptedTitle(boolean fromUserCall) {
		String title = super.getTitle();
		if (TextUtils.isEmpty(title)) {
			// An empty platform title falls back to defaultTitle, which nothing in this class
			// changes from its initial value.
			title = defaultTitle;
		}
		if (!fromUserCall) {
			return title;
		}
		else {
			// Same cast and empty-result rules as getInterceptedUrl.
			String modifiedTitle = (String) WebViewExtensionHost.raiseWebViewInterceptorExtensionWithObjectResult(this.featureList,
					"intercept_GetTitle", title);
			if (TextUtils.isEmpty(modifiedTitle)) {
				modifiedTitle = title;
			}
			return modifiedTitle;
		}
	}


	public String getReferer() {
		return referer;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	@Override
	public void onPause() {
		// Extensions hear onPause and onResume before the platform pauses or resumes.
		WebViewExtensionHost.raiseWebViewBaseUIExtension(this.featureList, "onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		WebViewExtensionHost.raiseWebViewBaseUIExtension(this.featureList, "onResume");
		super.onResume();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The platform updates first, so the listener sees a scroll that has already been applied.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollChangedListener != null) {
			scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	/**
	 * Holds a single listener; a later call replaces it, and null stops notifications.
	 */
	public void setOnScrollChangedCallback(ScrollChangedListener cb) {
		scrollChangedListener = cb;
	}

	@Override
	public Bitmap getFavicon() {
		// This returns the field when set, otherwise the platform favicon. Nothing in this class
		// assigns it, so the field is never set here.
		return favicon != null ? favicon : super.getFavicon();
	}

	@Override
	public void destroy() {
		try {
			// Detaches children and hides the view, then removes every child of the parent,
			// siblings included, before the reflective cleanup and platform destroy. An Exception
			// at any step stops the rest and is only printed.
			removeAllViews();
			this.setVisibility(View.GONE);
			if (this.getParent() instanceof ViewGroup) {
				((ViewGroup) this.getParent()).removeAllViews();
			}
			clearStaticConfigCallback();
			super.destroy();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void clearStaticConfigCallback() {
		int version = android.os.Build.VERSION.SDK_INT;

		// Any failure, such as a missing class or field, is discarded without logging.
		try {
			if (version < 16) {
				// Below API 16 the BrowserFrame class is reached through the types of
				// WebView.mWebViewCore and its mBrowserFrame field; from API 16 on it is looked up
				// by name.
				Field parent_f_webView = WebView.class.getDeclaredField("mWebViewCore");
				Class clazz_WebViewCore = parent_f_webView.getType();
				Field parent_f_BrowserFrame = clazz_WebViewCore.getDeclaredField("mBrowserFrame");
				Class clazz_BrowserFrame = parent_f_BrowserFrame.getType();
				Field child_f_sConfigCallback = clazz_BrowserFrame.getDeclaredField("sConfigCallback");
				if (child_f_sConfigCallback != null) {
					child_f_sConfigCallback.setAccessible(true);
					// sConfigCallback is a static field, so set takes a null receiver and nulls it
					// for the whole process.
					child_f_sConfigCallback.set(null, null);
				}

			}
			else {
				Class clazz_BrowserFrame = Class.forName("android.webkit.BrowserFrame");
				Field child_f_sConfigCallback = clazz_BrowserFrame.getDeclaredField("sConfigCallback");
				if (child_f_sConfigCallback != null) {
					child_f_sConfigCallback.setAccessible(true);
					child_f_sConfigCallback.set(null, null);
				}
			}

		}
		catch (Throwable e) {
		}
	}
}
