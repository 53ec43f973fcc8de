package com.miui.media.android.core.event.model;

/**
 * 基础事件，定义的事件对象都需要继续此类
 */
public class BaseEvent {
    
}
