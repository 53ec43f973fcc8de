/*
 * Groups small event classes for the bus: two carry no data and two carry one int each.
 */
package com.miui.media.android.core.event.model;

/**
 * 事件集合
 */
public class EventTypes {
    public static class RefreshEvent extends BaseEvent {

    }

    public static class ClearEvent extends BaseEvent {

    }

    public static class CountEvent extends BaseEvent {
        public int count;

        public CountEvent(int c) {
            this.count = c;
        }
    }

    public static class PositionEvent extends BaseEvent {
        public int position;

        public PositionEvent(int p) {
            this.position = p;
        }
    }

}
