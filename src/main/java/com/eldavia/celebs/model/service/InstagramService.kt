/*
 * Declares sending a sticker image file, optionally with an attachment link, to Instagram.
 */
package com.eldavia.celebs.model.service

import android.net.Uri
import io.reactivex.Completable
import java.io.File

interface InstagramService {
    /**
     * Send given [stickerFile] to Instagram.
     */
    fun sendSticker(stickerFile: File, attachmentUrl: Uri? = null): Completable
}
