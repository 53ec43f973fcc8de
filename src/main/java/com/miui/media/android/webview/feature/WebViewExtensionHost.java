/*
 * Routes webview callbacks to extension objects by reflection. Each host holds up to five adapter
 * objects. Setting an adapter lists that adapter's own declared methods into a map keyed by
 * "name:argument count". The static raise methods walk a list of hosts. For each host they look up
 * the matching method map and current adapter by field-name and getter-name strings, cache that
 * pair per host, then invoke the method with the given arguments. Three dispatch styles exist:
 * call every host, stop at the first host returning true, or stop at the first non-null result.
 */
package com.miui.media.android.webview.feature;

import android.util.Pair;

import com.miui.media.android.core.util.FeatureBase;
import com.miui.media.android.webview.a.ChromeClientAdapter;
import com.miui.media.android.webview.a.UrlInterceptAdapter;
import com.miui.media.android.webview.extension.WebViewActionAdapter;
import com.miui.media.android.webview.extension.WebViewBaseUIEventAdapter;
import com.miui.media.android.webview.a.WebViewClientAdapter;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.foundation.WebViewEx;
import com.miui.media.android.webview.ui.WebViewBaseUI;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * web扩展宿主，配合实现 extensionWebChromeClient，extensionWebViewClient，extensionWebViewAction，
 * extensionWebViewBaseUIEvent，extensionWebViewInterceptor，按方法名和参数个数把回调分发给
 * 扩展对象中同名的方法。
 */
public class WebViewExtensionHost extends FeatureBase {

	/**
	 * Set from outside. getWebViewBaseUI and getWebView reach the view through it, and the error
	 * path of callExtensionMethod needs that view to rethrow assertion errors.
	 */
	private WebViewController webViewController;

	// web扩展宿主相关
	private ChromeClientAdapter extensionWebChromeClient;
	private WebViewClientAdapter extensionWebViewClient;
	private WebViewActionAdapter extensionWebViewAction;
	private WebViewBaseUIEventAdapter extensionWebViewBaseUIEvent;
	private UrlInterceptAdapter extensionWebViewInterceptor;

	/**
	 * Each map holds one adapter's declared methods keyed as "name:count". getReceiverAndMethodMap
	 * reads these fields by their names as strings. Renaming a map field or its getter without
	 * updating the raise methods stops dispatch for that adapter with no error.
	 */
	private Map<String, Method> webChromeClientMethodMap = new HashMap<String, Method>();
	private Map<String, Method> webViewClientMethodMap = new HashMap<String, Method>();
	private Map<String, Method> webViewActionMethodMap = new HashMap<String, Method>();
	private Map<String, Method> webViewBaseUIEventMethodMap = new HashMap<String, Method>();
	private Map<String, Method> webViewInterceptorMethodMap = new HashMap<String, Method>();

	/**
	 * Sentinel pair stored in cachedReceiver for a failed lookup. nilMethodObj is an empty HashMap
	 * and equals compares contents, so any empty method map also counts as not found.
	 */
	private static final Map<String, Method> nilMethodObj = new HashMap<String, Method>();
	private static final Object nilReceiverObj = new Object();
	/**
	 * Per-host cache from (runtime class, getter name) to (method map, adapter). Every setter
	 * clears it whole, since any enumeration may change what a getter returns.
	 */
	@SuppressWarnings("rawtypes")
	private ConcurrentHashMap<Pair<Class, String>, Pair<Map<String, Method>, Object>> cachedReceiver = new ConcurrentHashMap<Pair<Class, String>, Pair<Map<String, Method>, Object>>();

	public void setWebViewController(WebViewController webViewController) {
		this.webViewController = webViewController;
	}

	public WebViewController getWebViewController() {
		return webViewController;
	}

	/**
	 * Catches Throwable, so a missing controller yields null instead of an exception.
	 */
	public WebViewBaseUI getWebViewBaseUI() {
		try {
			return getWebViewController().getWebViewBaseUI();
		} catch (Throwable e) {

		}
		return null;
	}

	/**
	 * Returns null when any link in controller, base UI or webview is missing.
	 */
	public WebViewEx getWebView() {
		try {
			return getWebViewBaseUI().getWebView();
		} catch (Throwable e) {

		}

		return null;
	}
	
	/**
	 * For example, ("onPageFinished", 2) gives "onPageFinished:2". Overloads with the same name
	 * and argument count share one key.
	 */
	private String getMethodIdentify(String methodName, int arguLen){
		return methodName + ":" + arguLen;
	}

	/**
	 * Rebuilds methodMap from the adapter's class. Only methods declared on that class itself are
	 * taken (getDeclaredMethods), not inherited ones, so a callback implemented only in a
	 * superclass of the adapter is never dispatched. When two declared methods share a key, the
	 * one met later in reflection's unordered array replaces the earlier one.
	 */
	private void enumExtensionMethod(Object extensionObj,
			Map<String, Method> methodMap) {
		// 已调用过, 清空旧的方法表和接收者缓存后重新枚举
		cachedReceiver.clear();
		if (methodMap.size() != 0) {
			methodMap.clear();
		}

		try {

			// A null extensionObj throws here and the exception is swallowed. methodMap is left
			// empty and the cache already cleared, so dispatch for that adapter stops.
			Class<?> cls = extensionObj.getClass();
			Method[] methodArray = cls.getDeclaredMethods();

			for (Method method : methodArray) {
				String methodIdentify = getMethodIdentify(method.getName(), method.getParameterTypes().length);
				@SuppressWarnings("unused")
				Method findMethod = methodMap.get(methodIdentify);
				// extensions are mostly anonymous classes, which reflection may only call when
				// made accessible
				method.setAccessible(true);
				methodMap.put(methodIdentify, method);
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * enablePerformanceTrace is tested as a bit set against this flag. At its initial 0, every
	 * call takes the plain invoke branch.
	 */
	private static final int ENABLE_FEATURE_PERFORMANCE_TRACE = 0x0001;
	private static int enablePerformanceTrace = 0;
	/**
	 * Looks up the method by name and args.length, so the caller must pass exactly as many
	 * arguments as the target declares; for example, two args never reach a three-parameter
	 * method. Returns the method's result, or null when no method matches, the receiver is null,
	 * or the call fails. An argument whose type does not fit the parameter makes invoke throw
	 * IllegalArgumentException, which is not caught here and reaches the caller.
	 */
	private Object callExtensionMethod(Map<String, Method> methodMap,
			Object receiver, String methodName, Object... args) {
		final Method method = methodMap.get(getMethodIdentify(methodName, args.length));

		if (method == null || receiver == null) {
			return null;
		}

		try {
			// 开启性能跟踪时对调用计时

			if ((enablePerformanceTrace & ENABLE_FEATURE_PERFORMANCE_TRACE) != 0) {
				// With the trace bit set the call is timed, but the result is returned unchanged
				// either way.
				long time = System.currentTimeMillis();
				Object result = method.invoke(receiver, args);

				if (System.currentTimeMillis() - time > 0) {

					Class<?> cls = receiver.getClass();
					boolean extensionHost = false;

					while (cls != null) {

						Class<?> parent = cls.getSuperclass();
						if (parent != null && parent.equals(WebViewExtensionHost.class)) {
							extensionHost = true;
							break;
						}

						cls = cls.getEnclosingClass();
					}

					if (extensionHost)  {
					}
				}

				return result;
			} else {
				return method.invoke(receiver, args);
			}
		} catch (final InvocationTargetException ite) {
			// If no webview is reachable, the target exception is dropped without any trace. Only
			// the exact AssertionError class is rethrown; its subclasses fall through to
			// printStackTrace.
			if (ite.getTargetException() != null
					&& getWebView() != null) {
				// 断言错误交给getWebView().post()重新抛出
				if (ite.getTargetException().getClass()
						.equals(AssertionError.class)) {

					// Posting throws the error on the view's thread, outside this reflective call,
					// so it surfaces there instead of being caught. The caller still gets null at
					// once.
					getWebView().post(new Runnable() {
						@Override
						public void run() {
							AssertionError err = (AssertionError) ite.getTargetException();
							throw err;
						}
					});

					return null;
				}

				// Every other exception thrown by the extension is printed, and the call yields
				// null.
				ite.getTargetException().printStackTrace();
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 取得扩展方法表和回调接收者
	 * @param methodFieldName
	 *            map字段名
	 * @param callbackReceiverMethodName
	 *            获得extension对象的get方法名
	 * @param methodName
	 *            要调用的扩展方法名
	 * @param arguList
	 *            封装的参数对象列表
	 * @return 方法表与接收者，找不到该方法时为null
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private Pair<Map<String, Method>, Object> getReceiverAndMethodMap(
			String methodFieldName, String callbackReceiverMethodName,
			String methodName, Object... arguList) {
		Pair<Map<String, Method>, Object> value;
		Pair<Class, String> key = new Pair<Class, String>(getClass(), callbackReceiverMethodName);

		// The cache belongs to this host instance and is keyed by its class plus the getter name,
		// so each instance resolves its own method map and receiver.
		value = cachedReceiver.get(key);
		if (value == null) {

			// The search climbs from the runtime class. The private map fields exist only on
			// WebViewExtensionHost, so subclasses fail getDeclaredField and the loop climbs up to
			// this class. Because assignment is skipped when a lookup throws, f keeps its last
			// found value across failed lookups.
			Class<?> cls = getClass();
			Field f = null;
			Method m = null;

			// 沿父类向上查找字段和方法
			while ((f == null || m == null) && cls != null) {
				try {
					f = cls.getDeclaredField(methodFieldName);

					// m is found on the class declaring the field. invoke still dispatches
					// virtually, so a subclass override of the getter is the one called.
					m = cls.getDeclaredMethod(callbackReceiverMethodName,
							(Class[]) null);

					try {
						f.setAccessible(true);
						m.setAccessible(true);
						Map<String, Method> method = (Map<String, Method>) f
								.get(this);
						Object callbackReceiver = m.invoke(this,
								(Object[]) null);

						// A null map or null adapter skips caching here. Since f and m are then
						// both set, the loop ends with value still null, which the code below
						// turns into the sentinel entry.
						if (method != null && callbackReceiver != null) {
							value = new Pair<Map<String, Method>, Object>(
									method, callbackReceiver);
							// 只要有一个找到就算
							cachedReceiver.put(key, value);
							break;
						}

					} catch (InvocationTargetException e) {
					} catch (IllegalAccessException e) {
					}
				} catch (NoSuchFieldException e) {
				} catch (NoSuchMethodException e) {
				}

				// The search moves up only when this class did not give a usable pair. A null
				// superclass ends the search.
				cls = cls.getSuperclass();
			}

		}

		Pair<Map<String, Method>, Object> ret = value;
		// A failed lookup is stored as the nilMethodObj/nilReceiverObj pair, so the reflective
		// search does not run again for that class and getter until an extension setter
		// clears the cache.
		if (ret == null || nilMethodObj.equals(ret.first)
				|| nilReceiverObj.equals(ret.second)) {
			// Stores the sentinel only when a search ran and failed; on a cached sentinel it is
			// already there.
			if (ret == null) {
				cachedReceiver.put(key, new Pair<Map<String, Method>, Object>(
						nilMethodObj, nilReceiverObj));
			}
			ret = null;
		} else {
			// Even with a valid pair, a method missing for this name and count gives null, so the
			// raise methods skip this host. Only the pair is cached, not this per-method result.
			if (ret.first.get(getMethodIdentify(methodName, arguList.length)) == null) {
				return null;
			}
		}

		return ret;
	}

	/**
	 * Calls the method on every host, in list order, that has it, and discards the results. A null
	 * list or null hosts are skipped.
	 */
	private static void raiseExtension(List<WebViewExtensionHost> extensionHosts,
			String methodFieldName, String callbackReceiverMethodName,
			String methodName, Object... arguList) {
		if (extensionHosts == null) {
			return;
		}

		for (WebViewExtensionHost host : extensionHosts) {
			if (host == null)
				continue;

			Pair<Map<String, Method>, Object> methodReceiver = host
					.getReceiverAndMethodMap(methodFieldName,
							callbackReceiverMethodName, methodName, arguList);

			if (methodReceiver == null)
				continue;

			host.callExtensionMethod(methodReceiver.first,
					methodReceiver.second, methodName, arguList);
		}
	}

	private static boolean raiseExtensionWithBooleanResult(
			List<WebViewExtensionHost> extensionHosts, String methodFieldName,
			String callbackReceiverMethodName, String methodName,
			Object... arguList) {
		if (extensionHosts == null) {
			return false;
		}

		for (WebViewExtensionHost host : extensionHosts) {
			if (host == null)
				continue;

			Pair<Map<String, Method>, Object> methodReceiver = host
					.getReceiverAndMethodMap(methodFieldName,
							callbackReceiverMethodName, methodName, arguList);

			if (methodReceiver == null)
				continue;

			// The cast needs the extension method to return boolean or Boolean; any other non-null
			// return type throws ClassCastException here. A null result, from no match or a failed
			// call, counts as not handled.
			Boolean result = (Boolean) host.callExtensionMethod(
					methodReceiver.first, methodReceiver.second, methodName,
					arguList);

			if (result != null && result) {
				// 某一个扩展处理了, 其余不必在处理
				return true;
			}
		}

		return false;
	}

	private static Object raiseExtensionWithObjectResult(
			List<WebViewExtensionHost> extensionHosts, String methodFieldName,
			String callbackReceiverMethodName, String methodName,
			Object... arguList) {
		if (extensionHosts == null) {
			return null;
		}

		for (WebViewExtensionHost host : extensionHosts) {
			if (host == null)
				continue;

			Pair<Map<String, Method>, Object> methodReceiver = host
					.getReceiverAndMethodMap(methodFieldName,
							callbackReceiverMethodName, methodName, arguList);

			if (methodReceiver == null)
				continue;

			// Hosts after the first non-null result are not called. A method returning null lets
			// the next host try.
			Object result = host.callExtensionMethod(methodReceiver.first,
					methodReceiver.second, methodName, arguList);
			if (result != null) {
				return result;
			}
		}

		return null;
	}

	public ChromeClientAdapter getExtensionWebChromeClient() {
		return extensionWebChromeClient;
	}

	/**
	 * Setting an adapter, even to null, rebuilds its method map and clears this host's whole
	 * receiver cache. A new adapter therefore takes effect at the next raise.
	 */
	public void setExtensionWebChromeClient(
			ChromeClientAdapter extensionWebChromeClient) {
		this.extensionWebChromeClient = extensionWebChromeClient;
		enumWebChromeClientMethod();
	}

	private void enumWebChromeClientMethod() {
		enumExtensionMethod(getExtensionWebChromeClient(), webChromeClientMethodMap);
	}

	/**
	 * The field and getter names passed below must match this class's members exactly, since they
	 * are resolved by reflection.
	 */
	public static void raiseWebChromeClientExtension(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		raiseExtension(extensionHosts, "webChromeClientMethodMap",
				"getExtensionWebChromeClient", methodName, arguList);
	}

	public static boolean raiseWebChromeClientExtensionWithBooleanResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithBooleanResult(extensionHosts,
				"webChromeClientMethodMap", "getExtensionWebChromeClient",
				methodName, arguList);
	}

	public static Object raiseWebChromeClientExtensionWithObjectResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithObjectResult(extensionHosts,
				"webChromeClientMethodMap", "getExtensionWebChromeClient",
				methodName, arguList);
	}

	public WebViewClientAdapter getExtensionWebViewClient() {
		return extensionWebViewClient;
	}

	public void setExtensionWebViewClient(
			WebViewClientAdapter extensionWebViewClient) {
		this.extensionWebViewClient = extensionWebViewClient;
		enumWebViewClientMethod();
	}

	private void enumWebViewClientMethod() {
		enumExtensionMethod(getExtensionWebViewClient(), webViewClientMethodMap);
	}

	public static void raiseWebViewClientExtension(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		raiseExtension(extensionHosts, "webViewClientMethodMap",
				"getExtensionWebViewClient", methodName, arguList);
	}

	public static boolean raiseWebViewClientExtensionWithBooleanResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithBooleanResult(extensionHosts,
				"webViewClientMethodMap", "getExtensionWebViewClient",
				methodName, arguList);
	}

	public static Object raiseWebViewClientExtensionWithObjectResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithObjectResult(extensionHosts,
				"webViewClientMethodMap", "getExtensionWebViewClient",
				methodName, arguList);
	}

	public WebViewActionAdapter getExtensionWebViewAction() {
		return extensionWebViewAction;
	}

	public void setExtensionWebViewAction(
			WebViewActionAdapter extensionWebViewAction) {
		this.extensionWebViewAction = extensionWebViewAction;
		enumWebViewActionMethod();
	}

	private void enumWebViewActionMethod() {
		enumExtensionMethod(getExtensionWebViewAction(), webViewActionMethodMap);
	}

	public static void raiseWebViewActionExtension(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		raiseExtension(extensionHosts, "webViewActionMethodMap",
				"getExtensionWebViewAction", methodName, arguList);
	}

	public static boolean raiseWebViewActionExtensionWithBooleanResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithBooleanResult(extensionHosts,
				"webViewActionMethodMap", "getExtensionWebViewAction",
				methodName, arguList);
	}

	public static Object raiseWebViewActionExtensionWithObjectResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithObjectResult(extensionHosts,
				"webViewActionMethodMap", "getExtensionWebViewAction",
				methodName, arguList);
	}

	public WebViewBaseUIEventAdapter getExtensionWebViewBaseUIEvent() {
		return extensionWebViewBaseUIEvent;
	}

	public void setExtensionWebViewBaseUIEvent(
			WebViewBaseUIEventAdapter extensionWebViewBaseUIEvent) {
		this.extensionWebViewBaseUIEvent = extensionWebViewBaseUIEvent;
		enumWebViewBaseUIEventMethod();
	}

	private void enumWebViewBaseUIEventMethod() {
		enumExtensionMethod(getExtensionWebViewBaseUIEvent(),
				webViewBaseUIEventMethodMap);
	}

	public static void raiseWebViewBaseUIExtension(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		raiseExtension(extensionHosts, "webViewBaseUIEventMethodMap",
				"getExtensionWebViewBaseUIEvent", methodName, arguList);
	}

	public static boolean raiseWebViewBaseUIExtensionWithBooleanResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithBooleanResult(extensionHosts,
				"webViewBaseUIEventMethodMap", "getExtensionWebViewBaseUIEvent",
				methodName, arguList);
	}

	public static Object raiseWebViewBaseUIExtensionWithObjectResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithObjectResult(extensionHosts,
				"webViewBaseUIEventMethodMap", "getExtensionWebViewBaseUIEvent",
				methodName, arguList);
	}

	public UrlInterceptAdapter getExtensionWebViewInterceptor() {
		return extensionWebViewInterceptor;
	}

	public void setExtensionWebViewInterceptor(
			UrlInterceptAdapter extensionWebViewInterceptor) {
		this.extensionWebViewInterceptor = extensionWebViewInterceptor;
		enumWebViewInterceptorMethod();
	}

	private void enumWebViewInterceptorMethod() {
		enumExtensionMethod(getExtensionWebViewInterceptor(),
				webViewInterceptorMethodMap);
	}

	public static void raiseWebViewInterceptorExtension(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		raiseExtension(extensionHosts, "webViewInterceptorMethodMap",
				"getExtensionWebViewInterceptor", methodName, arguList);
	}

	public static boolean raiseWebViewInterceptorExtensionWithBooleanResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithBooleanResult(extensionHosts,
				"webViewInterceptorMethodMap",
				"getExtensionWebViewInterceptor", methodName, arguList);
	}

	public static Object raiseWebViewInterceptorExtensionWithObjectResult(
			List<WebViewExtensionHost> extensionHosts, String methodName,
			Object... arguList) {
		return raiseExtensionWithObjectResult(extensionHosts,
				"webViewInterceptorMethodMap",
				"getExtensionWebViewInterceptor", methodName, arguList);
	}

	@Override
	public void init() {

	}

	@Override
	public void unInit() {

	}

	/**
	 * The FeatureBase hooks are empty: init and unInit do nothing, and every event gets null.
	 */
	@Override
	public Object onReceiveEvent(String action, Object... values) {
		return null;
	}
}
