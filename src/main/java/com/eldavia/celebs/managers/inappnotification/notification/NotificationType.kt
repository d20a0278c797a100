/*
 * Enumerates notification kinds, each with a lower-camel analytics name and a list of payload
 * keys.
 */
package com.eldavia.celebs.managers.inappnotification.notification

import java.util.Locale

enum class NotificationType {
    Unknown,

    PremiumUnlocked,
    DailyLimitUnlocked,
    ;

    fun toAnalyticsName(): String {
        // Lowercases only the first letter, so PremiumUnlocked becomes premiumUnlocked, the same
        // string that build matches as a category.
        return name.substring(0, 1).lowercase(Locale.getDefault()) + name.substring(1)
    }

    val payloadKeys: List<String>
        get() = when (this) {
            PremiumUnlocked -> listOf()
            DailyLimitUnlocked -> listOf()
            Unknown -> listOf()
        }
}
