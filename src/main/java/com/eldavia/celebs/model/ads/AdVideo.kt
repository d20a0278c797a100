/*
 * Holds one ad video's id and URL, read from the videoID and videoURL JSON fields.
 */
package com.eldavia.celebs.model.ads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdVideo(
    @Json(name = "videoID") val uid: String,
    @Json(name = "videoURL") val url: String
)
