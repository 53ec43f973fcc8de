/*
 * Adds no methods to IProvider; routed service delegates extend it.
 */
package com.miui.media.android.core.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAutoService extends IProvider {
}
