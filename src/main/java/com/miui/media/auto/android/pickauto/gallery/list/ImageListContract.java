/*
 * Declares the image list screen's contract: the presenter loads one page of images filtered by
 * color, and the view shows an image page, an atlas gallery or an error message.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import com.miui.media.android.component.mvp.view.MvpView;
import com.miui.media.android.core.entity.AtlasGallery;
import com.miui.media.android.core.entity.ImageList;

/**
 * 图库列表契约
 */
public interface ImageListContract {

    interface Presenter extends com.miui.media.android.component.mvp.presenter.Presenter {

        void loadImageList(String appAutoId, String appSerialId, String color, int page, int size);

    }

    interface View2 extends MvpView<Presenter> {

        void showImageList(ImageList imageList);

        void showAtlasList(AtlasGallery atlasGallery);

        void showError(String msg);
    }
}
