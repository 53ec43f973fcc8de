/*
 * Minimal presenter contract made of a start method and a stop method.
 */
package com.miui.media.android.component.mvp.presenter;

public interface Presenter {

    void start();

    void stop();
}
