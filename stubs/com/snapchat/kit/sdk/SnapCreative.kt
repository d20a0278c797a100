// Stand-in for Snapchat's Creative and Login kits (Snapchat is another app, not here): hands a sticker to Snapchat by intent.
package com.snapchat.kit.sdk

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent
import com.snapchat.kit.sdk.creative.models.SnapSticker
import com.snapchat.kit.sdk.util.SnapUtils
import java.io.File

private const val SNAPCHAT_PACKAGE = "com.snapchat.android"

object SnapCreative {

    @JvmStatic
    fun getMediaFactory(context: Context): SnapMediaFactory = SnapMediaFactory(context)

    @JvmStatic
    fun getApi(context: Context): SnapCreativeKitApi = SnapCreativeKitApi(context)
}

class SnapMediaFactory internal constructor(private val context: Context) {

    fun getSnapStickerFromFile(file: File): SnapSticker = SnapSticker(SnapUtils.getFileProviderUri(context, file))
}

class SnapCreativeKitApi internal constructor(private val context: Context) {

    /**
     * Starts ACTION_SEND for the Snapchat app with the sticker's Uri (and the attachment URL as
     * EXTRA_TEXT); throws ActivityNotFoundException when no app takes it.
     */
    fun send(content: SnapLiveCameraContent) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            setPackage(SNAPCHAT_PACKAGE)
            putExtra(Intent.EXTRA_STREAM, content.snapSticker?.uri)
            content.getAttachmentUrl()?.let { putExtra(Intent.EXTRA_TEXT, it) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (intent.resolveActivity(context.packageManager) == null) {
            throw ActivityNotFoundException("Snapchat is not installed")
        }
        context.startActivity(intent)
    }
}

object SnapLogin {

    /**
     * Nobody logs in to Snapchat here.
     */
    @JvmStatic
    fun isUserLoggedIn(@Suppress("UNUSED_PARAMETER") context: Context): Boolean = false
}
