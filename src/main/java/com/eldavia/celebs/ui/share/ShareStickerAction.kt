/*
 * Values the share view model emits, one for each share-screen button.
 */
package com.eldavia.celebs.ui.share

enum class ShareStickerAction {
    SHARE_SNAPCHAT,
    SHARE_INSTAGRAM,
    SHARE_OTHER,
    TRY_AGAIN,
    DOWNLOAD,
    CLOSE
}
