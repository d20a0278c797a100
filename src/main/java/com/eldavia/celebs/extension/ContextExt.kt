package com.eldavia.celebs.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

fun Context.appInstalledOrNot(uri: String): Boolean {
    return try {
        // The uri parameter is used as a package name; an unknown package throws and yields false.
        packageManager.getPackageInfo(uri, 0)
        true
    } catch (exception: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Builds a market: URI with the receiver string as the package id.
 */
fun String.buildPlayStoreIntent(): Intent = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("market://details?id=$this")
)

fun Context.startActivityIfResolve(intent: Intent): Boolean {
    // Returns false without starting anything when no activity resolves the intent.
    val canBeHandled = (intent.resolveActivity(packageManager) != null)
    if (canBeHandled) {
        startActivity(intent)
    }
    return canBeHandled
}
