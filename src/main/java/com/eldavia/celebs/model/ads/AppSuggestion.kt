/*
 * Describes a suggested app with its icon, texts, URL scheme and ad videos; only packageName may
 * be absent or null in JSON.
 */
package com.eldavia.celebs.model.ads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSuggestion(
    @Json(name = "iOSAppName") val name: String,
    @Json(name = "iconURL") val icon: String,
    val title: String,
    val subtitle: String,
    @Json(name = "androidPackageName") val packageName: String?,
    @Json(name = "URLScheme") val urlScheme: String,
    @Json(name = "adVideoURLs") val adsVideos: List<AdVideo>,
)
