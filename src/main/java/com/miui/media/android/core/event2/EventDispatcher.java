/*
 * Keeps a list of listeners of one type and calls a callback on each, passing up to three extra
 * arguments through the matching consumer type. The static dispatchTo methods do the work on any
 * list, and the instance dispatch methods pass them this object's list. Listeners are called
 * newest first and null entries are skipped. An exception from one listener is printed and does
 * not stop the rest.
 */
package com.miui.media.android.core.event2;


import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件管理器，用于负责注册监听事件并且对事件进行派发及调用
 */
public class EventDispatcher<T> {
	
	/**
	 * Copy-on-write list, so addListener can run while a dispatch loop is reading it.
	 */
	List<T> listeners = new CopyOnWriteArrayList<>();
	
	public void addListener(T listener) {
		// A listener that is already present (by equals) is not added a second time.
		if (listeners.contains(listener)) {
			return;
		}
		listeners.add(listener);
	}
	
	public void dispatch(Consumer<T> consumer) {
		dispatchTo(listeners, consumer);
	}
	
	public <P1, P2> void dispatch(TriConsumer<T, P1, P2> consumer, P1 p1, P2 p2) {
		dispatchTo(listeners, consumer, p1, p2);
	}
	
	public <P1, P2, P3> void dispatch(QuadConsumer<T, P1, P2, P3> consumer, P1 p1, P2 p2, P3 p3) {
		dispatchTo(listeners, consumer, p1, p2, p3);
	}
	
	public static <T> void dispatchTo(List<T> listeners, Consumer<T> consumer) {
		int size = listeners.size();
		// The size is read once and the loop runs backwards, so listeners added mid-loop are not
		// called. If entries are removed meanwhile, get may throw, and the catch absorbs that.
		for (int i = size - 1; i >= 0; --i) {
			try {
				T listener = listeners.get(i);
				if (listener != null) {
					consumer.accept(listener);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public static <T, P> void dispatchTo(List<T> listeners, BiConsumer<T, P> consumer, P param) {
		int size = listeners.size();
		for (int i = size - 1; i >= 0; --i) {
			try {
				T listener = listeners.get(i);
				if (listener != null) {
					consumer.accept(listener, param);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public static <T, P1, P2> void dispatchTo(List<T> list, TriConsumer<T, P1, P2> consumer, P1 p1, P2 p2) {
		int size = list.size();
		for (int i = size - 1; i >= 0; --i) {
			try {
				T listener = list.get(i);
				if (listener != null) {
					consumer.accept(listener, p1, p2);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public static <T, P1, P2, P3> void dispatchTo(List<T> list,
			QuadConsumer<T, P1, P2, P3> consumer, P1 p1, P2 p2, P3 p3) {
		int size = list.size();
		for (int i = size - 1; i >= 0; --i) {
			try {
				T listener = list.get(i);
				if (listener != null) {
					consumer.accept(listener, p1, p2, p3);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
