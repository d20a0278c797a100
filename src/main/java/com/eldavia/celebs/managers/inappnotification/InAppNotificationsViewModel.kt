/*
 * Concrete notification content built from a push notification. Only PremiumUnlocked gets a title
 * and body from string resources; every other type leaves both null. Data is passed through from
 * the push payload.
 */
package com.eldavia.celebs.managers.inappnotification

import android.content.Context
import com.eldavia.celebs.R
import com.eldavia.celebs.managers.inappnotification.notification.NotificationType
import com.eldavia.celebs.managers.inappnotification.notification.PushNotificationLogic

class InAppNotificationsViewModel(
    context: Context,
    notification: PushNotificationLogic
) : InAppNotificationsViewModelLogic(notification) {

    override var title: CharSequence? = when (notification.type) {
        NotificationType.PremiumUnlocked -> context.getString(R.string.premium_unlocked_notification_title)
        else -> null
    }

    override var body: CharSequence? = when (notification.type) {
        NotificationType.PremiumUnlocked -> context.getString(R.string.premium_unlocked_notification_body)
        else -> null
    }

    override val data: Map<String, String> = notification.data
}
