/*
 * Gson-mapped ad video event whose fields read snake_case JSON keys; showSubscriptionOnDismiss is
 * nullable, with a Kotlin default of false.
 */
package com.eldavia.celebs.model.ads

import com.google.gson.annotations.SerializedName

data class AdVideoEvent(
    @SerializedName(value = "event_name") val eventName: String,
    @SerializedName(value = "n_time") val nTime: Int,
    @SerializedName(value = "vungle_placement_id") val vunglePlacementId: String,
    @SerializedName(value = "show_subscription_on_dismiss") val showSubscriptionOnDismiss: Boolean? = false
)
