/*
 * Base for what the banner binds to: subclasses supply title, body and data, while type is copied
 * from the push notification at construction. build is the factory InAppNotificationViewModel
 * uses, and it returns an InAppNotificationsViewModel.
 */
package com.eldavia.celebs.managers.inappnotification

import android.content.Context
import com.eldavia.celebs.managers.inappnotification.notification.NotificationType
import com.eldavia.celebs.managers.inappnotification.notification.PushNotificationLogic

abstract class InAppNotificationsViewModelLogic(notification: PushNotificationLogic) {

    abstract var title: CharSequence?

    abstract var body: CharSequence?

    abstract val data: Map<String, String>

    val type: NotificationType = notification.type

    companion object {
        fun build(context: Context, notification: PushNotificationLogic): InAppNotificationsViewModelLogic {
            return InAppNotificationsViewModel(context, notification)
        }
    }
}
