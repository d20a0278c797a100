package com.eldavia.celebs.model.service

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Turns a view into a sticker image, saves it and shares it. getContentBitmap needs a view that
 * already has a size, like the one createCustomSticker returns.
 */
interface StickerService {
    /**
     * Help to create a custom sticker from the given [bitmap]
     */
    fun createCustomSticker(context: Context, bitmap: Bitmap): View


    /**
     * Return the [View] content as bitmap.
     */
    fun getContentBitmap(sticker: View): Single<Bitmap>


    /**
     * Save the given [bitmap] to a file in the given [format].
     *
     * Return a [File] in a Single.
     */
    fun saveBitmapTo(bitmap: Bitmap, format: Bitmap.CompressFormat): Single<File>

    /**
     * Share the given [stickerFile] via a Generic Share Sheet Dialog
     */
    fun sendGenericShareIntent(stickerFile: File): Completable
}
