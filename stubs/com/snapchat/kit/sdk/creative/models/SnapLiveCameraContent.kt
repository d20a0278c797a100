// Stand-in for Snapchat's Creative kit content models (Snapchat is another app, not here): what a send carries.
package com.snapchat.kit.sdk.creative.models

import android.net.Uri

class SnapLiveCameraContent {

    var snapSticker: SnapSticker? = null

    private var attachmentUrl: String? = null

    fun setAttachmentUrl(url: String) {
        attachmentUrl = url
    }

    fun getAttachmentUrl(): String? = attachmentUrl
}

/**
 * width and height are in pixels; posX and posY are fractions of the screen.
 */
class SnapSticker(val uri: Uri) {
    var width = 0f
    var height = 0f
    var posX = 0.5f
    var posY = 0.5f
}
