/*
 * Supplies the app's Play Store listing address as a string and, parsed from that same string, as
 * a Uri.
 */
package com.eldavia.celebs.tools

import android.net.Uri

object LinkHelper {
    val playStoreUrl: String
        get() {
            return "https://play.google.com/store/apps/details?id=com.example.app"
        }

    val playStoreUri: Uri
        get() {
            return Uri.parse(playStoreUrl)
        }
}
