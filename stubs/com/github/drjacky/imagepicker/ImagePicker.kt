// Stand-in for the image picker library (not served): builds the system's image-pick intent.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import com.github.drjacky.imagepicker.constant.ImageProvider

class ImagePicker private constructor() {

    /**
     * Crop, size and provider have no effect: every provider gives the system's image-pick intent,
     * whose result carries the picked Uri as it is.
     */
    class Builder internal constructor() {

        fun cropSquare(): Builder = this

        @Suppress("UNUSED_PARAMETER")
        fun maxResultSize(width: Int, height: Int, keepRatio: Boolean): Builder = this

        @Suppress("UNUSED_PARAMETER")
        fun provider(provider: ImageProvider): Builder = this

        /**
         * Hands onResult an ACTION_GET_CONTENT intent for images, to be started by the caller.
         */
        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            onResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE))
        }
    }

    companion object {
        /** The result code of a failed pick; the error text is in EXTRA_ERROR. */
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(@Suppress("UNUSED_PARAMETER") activity: Activity): Builder = Builder()

        /**
         * The error text the result intent carries, or a plain default.
         */
        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown error"
    }
}
