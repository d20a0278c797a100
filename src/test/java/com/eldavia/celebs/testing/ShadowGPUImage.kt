package com.eldavia.celebs.testing

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric has no OpenGL ES, which GPUImage's filters need: this pixelates on the CPU instead,
 * in square blocks of the pixelation filter's size, and returns a copy for any other filter. Needs
 * `jp.co.cyberagent.android.gpuimage` among the instrumented packages.
 */
@Implements(GPUImage::class)
class ShadowGPUImage {

    private var image: Bitmap? = null
    private var filter: GPUImageFilter? = null

    @Suppress("UNUSED_PARAMETER")
    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    fun setImage(bitmap: Bitmap) {
        image = bitmap
    }

    @Implementation
    fun setFilter(filter: GPUImageFilter) {
        this.filter = filter
    }

    @Implementation
    fun getBitmapWithFilterApplied(): Bitmap {
        val source = image!!
        val block = (filter as? GPUImagePixelationFilter)?.let { pixelation ->
            GPUImagePixelationFilter::class.java.getDeclaredField("pixel").apply { isAccessible = true }
                .getFloat(pixelation).toInt()
        } ?: 1
        if (block <= 1) return source.copy(Bitmap.Config.ARGB_8888, false)
        val small = Bitmap.createScaledBitmap(
            source,
            (source.width + block - 1) / block,
            (source.height + block - 1) / block,
            false
        )
        return Bitmap.createScaledBitmap(small, source.width, source.height, false)
    }
}
