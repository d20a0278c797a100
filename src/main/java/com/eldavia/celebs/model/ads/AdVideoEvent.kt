package com.eldavia.celebs.model.ads

import db.c_2

data class AdVideoEvent(
    @c_2(value = "event_name") val eventName: String,
    @c_2(value = "n_time") val nTime: Int,
    @c_2(value = "vungle_placement_id") val vunglePlacementId: String,
    @c_2(value = "show_subscription_on_dismiss") val showSubscriptionOnDismiss: Boolean? = false
)
