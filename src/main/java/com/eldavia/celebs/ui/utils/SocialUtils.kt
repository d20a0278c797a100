package com.eldavia.celebs.ui.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.eldavia.celebs.extension.appInstalledOrNot

/**
 * Opens [url] in the app with [packageName] when it is installed, otherwise in the browser.
 */
fun Fragment.openSocial(url: String, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (requireContext().appInstalledOrNot(packageName)) {
        intent.setPackage(packageName)
    }
    startActivity(intent)
}
