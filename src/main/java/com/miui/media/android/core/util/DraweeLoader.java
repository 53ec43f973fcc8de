/*
 * Loads an image into a SimpleDraweeView through Fresco and asks the pipeline to resize it toward
 * the given pixel width and height. Fresco must be initialised before this is called. Any
 * exception while building or attaching the controller is printed instead of thrown.
 */
package com.miui.media.android.core.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class DraweeLoader {
    public static void loadResized(SimpleDraweeView view, Uri uri, int w, int h) {
        try {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(w, h)).build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request).build();
            view.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
