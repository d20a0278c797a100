// Stand-in for ML Kit vision-common (not served): a decoded picture for the face stand-in.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException

class InputImage private constructor(internal val bitmap: Bitmap) {

    companion object {
        /**
         * Decodes the picture at uri; throws IOException if it can't be opened or decoded.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Can't decode $uri")
            return InputImage(bitmap)
        }
    }
}
