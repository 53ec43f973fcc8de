/*
 * Loads image pages and atlas details through ImageApi with RxJava and hands the results to the
 * view. Each request runs on an io thread, where a doOnNext step copies every item's url into the
 * response's urls list. It then switches to the main thread to deliver the filled data object to
 * the view. The constructor attaches the presenter to its view, and stop disposes the shared
 * DisposableManager and drops the view reference.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.DisposableManager;
import com.miui.media.android.core.network.ResultSubscriber;
import com.miui.media.android.core.entity.Atlas;
import com.miui.media.android.core.entity.AtlasGallery;
import com.miui.media.android.core.entity.Image;
import com.miui.media.android.core.entity.ImageList;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.data.ImageApi;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片列表逻辑控制器
 */
public class ImageListPresenter implements ImageListContract.Presenter {

    private ImageApi dataManager;
    private ImageListContract.View2 view;

    public ImageListPresenter(ImageApi dataManager, ImageListContract.View2 view) {
        this.dataManager = dataManager;
        this.view = view;
        // Registers itself with the view, so a caller can create the presenter and drop its own
        // reference, as the pager adapter does.
        this.view.attach(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        DisposableManager.getInstance().dispose();
        view = null;
    }

    @Override
    public void loadImageList(String autoId, String serialId, String colorFilterId, int disNum, int perNum) {
        // queryImages takes the page number before the color filter, so the arguments are
        // reordered relative to this method's signature.
        dataManager.queryImages(autoId, serialId, disNum, colorFilterId, perNum)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<ApiResponse<ImageList>>) response -> {
                    // When there are no images, urls is left as the response delivered it.
                    if (!StringUtil.isEmpty(response.data.images)) {
                        ArrayList<String> urlList = new ArrayList<>();
                        for (Image image : response.data.images) {
                            urlList.add(image.url);
                        }
                        response.data.urls = urlList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResponse<ImageList>>(throwable -> {
                    // Failures are reported to the view as the throwable's message.
                    view.showError(throwable.getMessage());
                }) {
                    @Override
                    public void onSuccess(ApiResponse<ImageList> data) {
                        // A response with no data body is dropped without notifying the view.
                        if (data.data != null) {
                            view.showImageList(data.data);
                        }
                    }
                });
    }

    public void loadAtlas(String imageId) {
        dataManager.getImageDetail(imageId)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<ApiResponse<AtlasGallery>>) response -> {
                    // Same url extraction as in loadImageList, taken from the atlas pictures.
                    if (!StringUtil.isEmpty(response.data.pictures)) {
                        ArrayList<String> urlList = new ArrayList<>();
                        for (Atlas atlas : response.data.pictures) {
                            urlList.add(atlas.url);
                        }
                        response.data.urls = urlList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResponse<AtlasGallery>>(null) {
                    @Override
                    public void onSuccess(ApiResponse<AtlasGallery> data) {
                        if (data.data != null) {
                            view.showAtlasList(data.data);
                        }
                    }
                });
    }
}
