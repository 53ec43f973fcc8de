/*
 * Fills SubWebPageActivity's url field from its launch intent. inject looks up ARouter's
 * SerializationService, casts the target to SubWebPageActivity and copies the "url" string extra,
 * which is null when the extra is absent.
 */
package com.miui.media.auto.android.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubWebPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if called with any other target type.
    SubWebPageActivity substitute = (SubWebPageActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
