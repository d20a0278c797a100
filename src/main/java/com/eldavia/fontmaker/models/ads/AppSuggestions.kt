package com.eldavia.fontmaker.models.ads

import com.eldavia.celebs.model.ads.AppSuggestion
import com.squareup.moshi.JsonClass

/**
 * The suggestions document: its "apps" array is required.
 */
@JsonClass(generateAdapter = true)
data class AppSuggestions(val apps: List<AppSuggestion>)
