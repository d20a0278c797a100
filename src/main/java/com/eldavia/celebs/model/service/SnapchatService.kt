package com.eldavia.celebs.model.service

import android.graphics.Point
import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Sends stickers to Snapchat; marginInDp is removed from both sides of the sticker width.
 */
interface SnapchatService {
    /**
     * Return true in a Single if the user is logged in.
     */
    fun isUserLoggedIn(): Single<Boolean>

    /**
     * Send given [stickerFile] to Snapchat.
     */
    fun sendSticker(screenSize: Point, stickerFile: File, marginInDp: Float = 0f, attachmentUrl: Uri? = null): Completable


}
