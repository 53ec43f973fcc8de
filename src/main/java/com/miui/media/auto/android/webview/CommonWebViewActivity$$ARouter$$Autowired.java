/*
 * Fills CommonWebViewActivity's args field from the intent's "data" extra, which it reads as a
 * Bundle.
 */
package com.miui.media.auto.android.webview;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter自动生成
 *
 */
public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebViewActivity substitute = (CommonWebViewActivity)target;
    // When the intent has no "data" extra, this leaves args null. onCreate handles that by falling
    // back to the intent's plain extras.
    substitute.args = (Bundle)substitute.getIntent().getParcelableExtra("data");
  }
}
