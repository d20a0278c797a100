/*
 * Handles local picture files. It reads an image's pixel size from a content URI without decoding
 * the pixels. It also scales a bitmap and writes it as a uniquely named file under a stickers
 * folder in the app cache, creating the folder on first use.
 */
package com.eldavia.celebs.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import kotlin.math.roundToInt

object AssetHelper {
    private val stickersFolder = File.separator + "stickers"

    private fun scaleBitmap(originalBitmap: Bitmap, maxImageSize: Float): Bitmap {
        // Uses the larger ratio, so the shorter side ends at maxImageSize. For example, 2000×500
        // with 1000 gives max(0.5, 2.0) = 2.0, which yields 4000×1000, so smaller images are
        // scaled up too.
        val ratio = Math.max(maxImageSize / originalBitmap.width, maxImageSize / originalBitmap.height)
        val width = (originalBitmap.width * ratio).roundToInt()
        val height = (ratio * originalBitmap.height).roundToInt()
        return Bitmap.createScaledBitmap(originalBitmap, width, height, true)
    }

    private fun ensureDirectory(dirPath: String) {
        val folder = File(dirPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    fun decodePictureDimensions(uri: Uri, context: Context): Pair<Int, Int> {
        var size = 0 to 0
        var imageStream: InputStream? = null
        try {
            imageStream = context.contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options()
            // Only the header is read, so no pixel memory is allocated. Any exception, such as an
            // unopenable URI, leaves the result at 0 to 0.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(imageStream, null, options)
            size = options.outWidth to options.outHeight
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            imageStream?.close()
        }
        return size
    }

    @Throws(IOException::class)
    fun saveBitmapTo(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat) : File {
        val scaledBitmap = scaleBitmap(bitmap, 1000f)
        val parentPath = context.cacheDir.absolutePath + stickersFolder
        ensureDirectory(parentPath)
        // A random UUID keeps names from colliding. The extension is the enum name as written, for
        // example ".PNG" or ".JPEG".
        val path = File(parentPath, UUID.randomUUID().toString() + "." + format.name)
        // The use block closes the stream even when compress throws. An IOException from opening
        // the file reaches the caller.
        FileOutputStream(path).use { scaledBitmap.compress(format, 100, it) }
        return path
    }
}
