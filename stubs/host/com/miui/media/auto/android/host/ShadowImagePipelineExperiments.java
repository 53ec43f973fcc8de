package com.miui.media.auto.android.host;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side (Robolectric): the JVM has none of Fresco's native code, so Fresco's experiments say
 * native code is disabled and its image pipeline keeps pictures in Java buffer memory instead of
 * native memory chunks.
 */
@Implements(ImagePipelineExperiments.class)
public class ShadowImagePipelineExperiments {

    @Implementation
    public boolean isNativeCodeDisabled() {
        // Always true here, while Fresco returns the builder's setting.
        return true;
    }
}
