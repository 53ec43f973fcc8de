/*
 * Adapts WebChromeClient to a list of WebViewExtensionHost extensions. Every overridden callback,
 * plus the openFileChooser overloads, hands its own method name as a string and its arguments to a
 * static WebViewExtensionHost raise helper, together with the list given at construction. Void
 * callbacks use the plain raise. Boolean callbacks return the WithBooleanResult value to WebView,
 * and the two view getters cast the WithObjectResult value. The list is the only state; the only
 * logic of its own is choosing an accept type before all file chooser requests funnel through
 * dispatchFileChooser as the single event openFileInput.
 */
package com.miui.media.android.webview.foundation;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.miui.media.android.webview.feature.WebViewExtensionHost;

import java.util.List;

public class ExtensionChromeClient extends WebChromeClient{
	
	/**
	 * Held by reference and not copied, so later changes the owner makes to the list are seen by
	 * every callback; it is not checked for null here.
	 */
	private List<WebViewExtensionHost> extensions;

	public ExtensionChromeClient(List<WebViewExtensionHost> extensions){
		this.extensions = extensions;
	}
	
	@Override
	public void onProgressChanged(WebView view, int progress) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onProgressChanged", view, progress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onReceivedTitle", view, title);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		// The extensions' boolean goes straight back to WebView; true tells WebView that a new
		// window will be supplied through resultMsg.
		return WebViewExtensionHost.raiseWebChromeClientExtensionWithBooleanResult(this.extensions, "onCreateWindow", view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public void onCloseWindow(WebView window) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onCloseWindow", window);  
	}

	@Override
	public void onHideCustomView() {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onHideCustomView");
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// Both onShowCustomView overloads raise the same name, so receivers can tell them apart
		// only by argument count: two here, three in the overload below.
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onShowCustomView", view, callback);
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			CustomViewCallback callback) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onShowCustomView", view, requestedOrientation, callback);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// The deprecated three-argument overload further down raises this same name, so a handler
		// must check whether it got one ConsoleMessage or a message, line number and source ID.
		return WebViewExtensionHost.raiseWebChromeClientExtensionWithBooleanResult(this.extensions, "onConsoleMessage", consoleMessage);
	}

	@Override
	public void onRequestFocus(WebView view) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onRequestFocus", view);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onReceivedIcon", view, icon);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onReceivedTouchIconUrl", view, url, precomposed);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onGeolocationPermissionsShowPrompt", origin, callback);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onGeolocationPermissionsHidePrompt" );
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onConsoleMessage", message, lineNumber, sourceID);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // For onJsAlert, onJsConfirm, onJsBeforeUnload and onJsPrompt, true tells WebView that an
        // extension took over the dialog and will answer the result object it was passed; false
        // lets WebView handle the dialog itself.
        return WebViewExtensionHost.raiseWebChromeClientExtensionWithBooleanResult(this.extensions, "onJsAlert", view, url, message, result);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return WebViewExtensionHost.raiseWebChromeClientExtensionWithBooleanResult(this.extensions, "onJsBeforeUnload", view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return WebViewExtensionHost.raiseWebChromeClientExtensionWithBooleanResult(this.extensions, "onJsConfirm", view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		return WebViewExtensionHost.raiseWebChromeClientExtensionWithBooleanResult(this.extensions, "onJsPrompt", view, url, message, defaultValue, result);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onJsTimeout() {
		return WebViewExtensionHost.raiseWebChromeClientExtensionWithBooleanResult(this.extensions, "onJsTimeout");
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onExceededDatabaseQuota", url, databaseIdentifier, quota, estimatedDatabaseSize,totalQuota, quotaUpdater);
	}

	@Override
	public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,WebStorage.QuotaUpdater quotaUpdater) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "onReachedMaxAppCacheSize", spaceNeeded, totalUsedQuota, quotaUpdater);
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		// The object result is cast, so an extension answering this name must return a Bitmap or
		// null; any other type throws ClassCastException here.
		return (Bitmap)WebViewExtensionHost.raiseWebChromeClientExtensionWithObjectResult(this.extensions, "getDefaultVideoPoster");
	}

	@Override
	public View getVideoLoadingProgressView() {
		// Same cast rule as getDefaultVideoPoster, with View as the required type.
		return (View) WebViewExtensionHost.raiseWebChromeClientExtensionWithObjectResult(this.extensions, "getVideoLoadingProgressView");
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> callback) {
		WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "getVisitedHistory", callback);
	}

    /**
     * A method called by Android WebKit core when an user clicks on file
     * selection control element in web page.
     *
     * @param mUploadMessage callback to handle selected file(s).
     */
    public void openFileChooser(ValueCallback<Uri> mUploadMessage, String acceptType) {
        // This form has no capture hint, so it delegates with null.
        openFileChooser(mUploadMessage, acceptType, null);
    }

    public void openFileChooser(ValueCallback<Uri> mUploadMessage, String acceptType, String capture) {
    	// The capture hint goes no further; only the single-Uri callback travels on, with the
    	// Uri[] slot null, so the handler can tell this path from onShowFileChooser.
    	dispatchFileChooser(mUploadMessage, null, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView,ValueCallback<Uri[]> filePathMsg, WebChromeClient.FileChooserParams fileChooserParams) {
    	String acceptType = "*/*";
    	if(fileChooserParams != null && fileChooserParams.getAcceptTypes() != null){
    		String[] acceptTypes = fileChooserParams.getAcceptTypes();
    		if(acceptTypes != null && acceptTypes.length > 0){
    			acceptType = acceptTypes[0];
    		}
    	}
    	dispatchFileChooser(null, filePathMsg, acceptType);
        // Returning true tells WebView that the file path callback will be answered, so whichever
        // extension handles openFileInput is expected to call it.
        return true;
    }

    protected void dispatchFileChooser( ValueCallback<Uri> uriMsg, ValueCallback<Uri[]> filePathMsg, String acceptType)
    {
    	// From the callers here, exactly one of the two callbacks is non-null: the Uri[] one on
    	// the onShowFileChooser path and the Uri one on the openFileChooser path. Being protected,
    	// this method can be overridden by a subclass to route file choosing elsewhere.
    	WebViewExtensionHost.raiseWebChromeClientExtension(this.extensions, "openFileInput", uriMsg, filePathMsg, acceptType);
    }
}
