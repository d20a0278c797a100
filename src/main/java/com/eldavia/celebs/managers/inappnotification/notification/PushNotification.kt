/*
 * Pairs a notification type with the raw string payload it was built from.
 */
package com.eldavia.celebs.managers.inappnotification.notification

data class PushNotification(
    override val type: NotificationType,
    override val data: Map<String, String>
) : PushNotificationLogic
