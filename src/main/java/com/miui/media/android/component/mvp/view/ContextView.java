/*
 * An MvpView subtype, extended without a type argument, that adds no methods.
 */
package com.miui.media.android.component.mvp.view;

public interface ContextView extends MvpView {
}
