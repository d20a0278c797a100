/*
 * Pairs a social account type with its username for Gson JSON mapping.
 */
package com.eldavia.celebs.managers

import com.google.gson.annotations.SerializedName

data class SocialLink(
    @SerializedName("type")
    val type: String,
    @SerializedName("username")
    val username: String
)
