/*
 * Drives a single in-app notification banner through data-binding properties. After onResume, each
 * push notification that is not of Unknown type is logged as received and shown. showNotification
 * moves any current notification into the previous slot, pulses animateEnter, and starts a
 * five-second timer that calls hideNotificationAnimated. The view answers the animateEnter and
 * animateOut pulses and reports back through enterAnimationEnd and outAnimationEnd, which clear
 * the previous slot and hide the banner once notification is null. A tap logs an opened event and
 * hides the banner without animation; onPause removes the property callback and calls onCleared.
 */
package com.eldavia.celebs.managers.inappnotification

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.eldavia.celebs.BR
import com.eldavia.celebs.Celebs
import com.eldavia.celebs.abstraction.BaseViewModel
import com.eldavia.celebs.managers.PushNotificationManager
import com.eldavia.celebs.managers.inappnotification.notification.NotificationType
import com.eldavia.celebs.managers.inappnotification.notification.PushNotificationLogic
import com.eldavia.celebs.model.event.AnalyticEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class InAppNotificationViewModel(private val context: Context) : BaseViewModel() {

    @get:Bindable
    var notification: InAppNotificationsViewModelLogic? = null

    @get:Bindable
    var notificationVisible = false

    @get:Bindable
    var previousNotification: InAppNotificationsViewModelLogic? = null

    @get:Bindable
    var previousNotificationVisible = false

    @get:Bindable
    var animateEnter = false

    @get:Bindable
    var animateOut = false

    /**
     * Holds the pending auto-hide timer. It is disposed before each new show and on tap-hide, so
     * an older timer cannot hide a newer notification.
     */
    private var disposable: Disposable? = null

    @get:Bindable
    val displayMessages = Unit

    private val autoHideDelayMillis: Long = 5_000L

    init {
        Celebs.get()
            .injector
            .inject(this)
    }

    private fun clearPreviousNotification() {
        previousNotification = null
        previousNotificationVisible = false

        notifyPropertyChanged(BR.previousNotificationVisible)
    }

    private fun showNotification(newNotification: PushNotificationLogic) {
        // A new notification restarts the five-second countdown rather than inheriting the
        // remaining time of the old one.
        disposable?.dispose()

        // Stash previous notification for coming animation
        notification?.let { oldNotification ->
            previousNotification = oldNotification
            // The old notification stays visible in the previous slot while the new one slides in;
            // enterAnimationEnd clears it.
            previousNotificationVisible = true
            notifyPropertyChanged(BR.previousNotification)
            notifyPropertyChanged(BR.previousNotificationVisible)
        }

        notification = InAppNotificationsViewModelLogic.build(context, newNotification)
        notifyPropertyChanged(BR.notification)

        // BaseObservable notifies its listeners synchronously, so the view reads true during this
        // call. Resetting the flag right after makes it a one-shot pulse, so a later unrelated
        // notify does not restart the animation.
        animateEnter = true
        notifyPropertyChanged(BR.animateEnter)
        animateEnter = false

        notificationVisible = true
        notifyPropertyChanged(BR.notificationVisible)

        // After 5000 ms the banner is hidden on the main thread, because bound properties change
        // there.
        disposable = Observable.timer(autoHideDelayMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideNotificationAnimated() }
    }

    private fun hideForegroundNotification() {
        disposable?.dispose()
        clearPreviousNotification()
        notification = null
        resetNotificationVisibility()
    }

    /**
     * Visibility only drops when no notification is set. If a new notification arrived during the
     * out animation, outAnimationEnd leaves the new one visible.
     */
    private fun resetNotificationVisibility() {
        if (notification == null) {
            notificationVisible = false
            notifyPropertyChanged(BR.notificationVisible)
        }
    }

    internal fun onPushNotificationObserver(notification: PushNotificationLogic) {
        val notificationType = notification.type.toAnalyticsName()
        // A payload without a userId key is tracked with an empty user id instead of being
        // skipped.
        val userId = notification.data["userId"] ?: ""
        trackEvent(
            AnalyticEvent.PUSH_NOTIF_RECEIVED,
            bundleOf(
                "notification_type" to notificationType,
                "user_id" to userId
            )
        )
        showNotification(notification)
    }

    fun enterAnimationEnd() {
        clearPreviousNotification()
    }

    fun hideNotificationAnimated() {
        clearPreviousNotification()

        // Nulling the notification before the out animation lets outAnimationEnd's check hide the
        // banner when the animation finishes.
        notification = null

        animateOut = true
        notifyPropertyChanged(BR.animateOut)
        animateOut = false
    }

    @Suppress("UNUSED_PARAMETER")
    fun onClickNotification(v: View?) {
        // Does nothing when no notification is shown, so a tap during the out animation is not
        // tracked.
        notification?.let {
            val notificationType = it.type.toAnalyticsName()
            val userId = it.data["userId"] ?: ""
            trackEvent(
                AnalyticEvent.PUSH_NOTIF_OPENED,
                bundleOf(
                    "notification_type" to notificationType,
                    "user_id" to userId,
                    "in_app" to true
                )
            )
            hideForegroundNotification()
        }
    }

    override fun onPause(callback: androidx.databinding.Observable.OnPropertyChangedCallback?) {
        removeOnPropertyChangedCallback(callback)
        onCleared()
    }

    override fun onResume(callback: androidx.databinding.Observable.OnPropertyChangedCallback?) {
        addOnPropertyChangedCallback(callback)
        addDisposable(
            PushNotificationManager.pushNotificationObservable
                .filter {
                    // Unknown notification types are never tracked or shown.
                    it.type != NotificationType.Unknown
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPushNotificationObserver)
        )
    }

    fun outAnimationEnd() {
        resetNotificationVisibility()
    }
}
