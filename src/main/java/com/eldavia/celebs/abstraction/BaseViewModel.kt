/*
 * Shared view model base that collects Rx subscriptions, reports analytics and errors, and acts as
 * a data-binding Observable. Subclasses register subscriptions through addDisposable, and
 * onCleared clears them. handleThrowable logs a failure, then sends its message as an ERROR action
 * on displayText for the fragment to show.
 */
package com.eldavia.celebs.abstraction

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldavia.celebs.binding.ActionLiveData
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.model.service.FirebaseAnalyticsService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), DisposableHandler, Observable {

    /**
     * Field injection; calling trackEvent before injection throws on the unset lateinit.
     */
    @Inject
    internal lateinit var analytics: FirebaseAnalyticsService

    override val disposables = CompositeDisposable()
    val displayText = ActionLiveData<DisplayTextAction>()
    private val propertyChangeRegistry = PropertyChangeRegistry()

    fun trackEvent(event: AnalyticEvent) {
        analytics.track(event)
    }

    fun trackEvent(event: AnalyticEvent, bundle: Bundle) {
        analytics.track(event, bundle)
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Empty hooks; the base ignores the callback, so subclasses decide what to do with it.
     */
    open fun onResume(callback: Observable.OnPropertyChangedCallback?) {

    }

    open fun onPause(callback: Observable.OnPropertyChangedCallback?) {

    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callback?.let { propertyChangeRegistry.add(it) }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callback?.let { propertyChangeRegistry.remove(it) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun handleThrowable(throwable: Throwable) {
        logThrowable(throwable)
        // localizedMessage may be null, and the fragment then shows nothing.
        displayText.send(DisplayTextAction.ERROR, throwable.localizedMessage)
    }

    fun logThrowable(throwable: Throwable) {
        // The concrete subclass name tags the log, so each view model logs under its own name.
        val tag = this::class.java.simpleName
        Timber.tag(tag).w(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // Callbacks receive this view model, the binding field id and a null argument.
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null)
    }
}
