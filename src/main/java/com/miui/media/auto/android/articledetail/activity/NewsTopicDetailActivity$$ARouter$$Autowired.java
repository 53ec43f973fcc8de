/*
 * Fills NewsTopicDetailActivity's extras Bundle from the launch intent's "data" parcelable extra
 * when the activity injects its routes; the router's serialization service is fetched first.
 */
package com.miui.media.auto.android.articledetail.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsTopicDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewsTopicDetailActivity substitute = (NewsTopicDetailActivity)target;
        // A missing "data" extra leaves extras null, and onCreate then returns without loading a
        // page.
        substitute.extras = substitute.getIntent().getParcelableExtra("data");
    }
}
