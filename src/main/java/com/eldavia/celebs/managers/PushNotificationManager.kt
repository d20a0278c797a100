/*
 * Fetches the Firebase messaging token once and fans incoming notifications out to Rx subscribers
 * through a shared subject.
 */
package com.eldavia.celebs.managers

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.eldavia.celebs.managers.inappnotification.notification.PushNotificationLogic
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Holds the Firebase messaging token and relays received push notifications to subscribers
 * of [pushNotificationObservable].
 */
object PushNotificationManager {
    var token: String? = null

    /**
     * Runs on first access to the object; the token stays null until the asynchronous fetch
     * succeeds, and a failed fetch is not retried here.
     */
    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onTokenComplete)
    }

    private fun onTokenComplete(it: Task<String>) {
        if (!it.isSuccessful) return
        token = it.result
    }

    /**
     * PublishSubject replays nothing, so subscribers only receive notifications posted after they
     * subscribe.
     */
    private val pushSubject: PublishSubject<PushNotificationLogic> = PublishSubject.create()
    val pushNotificationObservable: Observable<PushNotificationLogic>
        get() = pushSubject

    fun onPushNotificationReceived(notification: PushNotificationLogic) {
        pushSubject.onNext(notification)
    }
}
