/*
 * Supplies ViewPager pages that each load one image URL through Fresco into a zoomable view with a
 * progress spinner. createView builds the page and starts the load; when the final image arrives,
 * the spinner hides, its ImageInfo is cached by URL, and the optional size listener receives the
 * dimensions. releaseItem detaches the controller and drops the cache entry, so loadedImages holds
 * entries only for loaded pages that have not been released.
 */
package com.miui.media.auto.android.gallery;

import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.miui.media.android.component.adapter.ViewPagerAdapter;
import com.miui.media.android.component.widget.zoomable.ZoomableDraweeView;
import com.miui.media.android.component.widget.zoomable.DoubleTapZoomListener;

import java.util.HashMap;
import java.util.List;

public class ImagePagerAdapter extends ViewPagerAdapter<String> {
    private OnImageSizeListener sizeListener;
    /**
     * Keyed by URL, so duplicate URLs share one entry, and releasing either page removes it.
     */
    private HashMap<String, ImageInfo> loadedImages;

    public ImagePagerAdapter(List<String> data, OnImageSizeListener listener) {
        super(null, data);
        this.sizeListener = listener;
        loadedImages = new HashMap<>();
    }

    @Override
    public View createView(ViewGroup container, final String item, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_image, container, false);
        final ZoomableDraweeView image = (ZoomableDraweeView) root.findViewById(R.id.iv_image);
        final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progress);

        // Lets the parent intercept touches while the image is zoomed; long press is off and
        // double tap zooms.
        image.setAllowTouchInterceptionWhileZoomed(true);
        image.setIsLongpressEnabled(false);
        image.setTapListener(new DoubleTapZoomListener(image));
        image.setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setUri(item)
                .setCallerContext((Object) "ImagePageAdapter"))
                .setControllerListener(new ControllerListener<ImageInfo>() {

                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        progressBar.setVisibility(View.GONE);
                        // item is the URL captured for this page, not the Fresco request id.
                        loadedImages.put(item, imageInfo);
                        if (sizeListener != null) {
                            // sizeListener may be null, as ImageGalleryActivity passes; then only
                            // the cache is updated.
                            sizeListener.onImageSizeReady(item, imageInfo.getWidth(), imageInfo.getHeight());
                        }


                    }

                    @Override
                    public void onRelease(String id) {

                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {

                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // A failed load only hides the spinner; nothing is cached and the listener
                        // is not called.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                    }
                })
                .build());
        root.requestLayout();
        return root;
    }

    @Override
    public void releaseItem(ViewGroup container, int position, Object object) {

        // object is the FrameLayout returned by createView; nulling its controller detaches the
        // image request from the discarded page.
        FrameLayout root = (FrameLayout) object;
        ((ZoomableDraweeView) root.findViewById(R.id.iv_image)).setController(null);
        // items is the superclass data list, and position must still be a valid index into it when
        // the page is released.
        String item = items.get(position);

        loadedImages.remove(item);
    }

    public interface OnImageSizeListener {
        /**
         * @param path   图片路径
         * @param width  图片宽度
         * @param height 图片高度
         */
        void onImageSizeReady(String path, int width, int height);
    }
}
