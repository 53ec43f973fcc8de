/*
 * Fills an ImageGalleryActivity's currentIndex from the launch intent extra "currentIndex",
 * keeping the field's existing value when the extra is absent; the serialization service is looked
 * up again on every inject call.
 */
package com.miui.media.auto.android.gallery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageGalleryActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;


    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ImageGalleryActivity activity = (ImageGalleryActivity) target;
        activity.currentIndex = activity.getIntent().getIntExtra("currentIndex", activity.currentIndex);
    }
}
