/*
 * Fills NewsDetailWebActivity's articleId from the launch intent's "articleId" string extra when
 * the activity injects its routes; the router's serialization service is fetched first.
 */
package com.miui.media.auto.android.articledetail.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewsDetailWebActivity substitute = (NewsDetailWebActivity)target;
        // When the extra is missing, getStringExtra returns null, which replaces the "0" default.
        substitute.articleId = substitute.getIntent().getStringExtra("articleId");
    }
}
