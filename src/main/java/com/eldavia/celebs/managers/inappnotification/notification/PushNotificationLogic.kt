/*
 * Maps a raw string payload to a typed notification: build reads the category key and wraps the
 * payload unchanged.
 */
package com.eldavia.celebs.managers.inappnotification.notification

interface PushNotificationLogic {

    val type: NotificationType

    val data: Map<String, String>

    companion object {

        val ignoredCategories: Set<String> = emptySet()

        fun build(data: Map<String, String>): PushNotificationLogic {
            // Only "premiumUnlocked" is recognised; any other or missing category yields Unknown,
            // so DailyLimitUnlocked is never produced here.
            return PushNotification(
                type = when (data["category"]) {
                    "premiumUnlocked" -> NotificationType.PremiumUnlocked
                    else -> NotificationType.Unknown
                },
                data = data
            )
        }
    }
}
