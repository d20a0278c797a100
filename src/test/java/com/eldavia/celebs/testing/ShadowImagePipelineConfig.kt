package com.eldavia.celebs.testing

import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineExperiments
import com.facebook.imagepipeline.core.MemoryChunkType
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric can't load Fresco's native library (`imagepipeline`), which its default native memory
 * chunks need: this makes the pipeline keep encoded images in Java memory (`BUFFER_MEMORY`) instead.
 * Needs `com.facebook.imagepipeline.core` among the instrumented packages.
 */
@Implements(ImagePipelineConfig::class)
class ShadowImagePipelineConfig {

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        @Implementation
        protected fun getMemoryChunkType(
            builder: ImagePipelineConfig.Builder,
            experiments: ImagePipelineExperiments
        ): Int = MemoryChunkType.BUFFER_MEMORY
    }
}
