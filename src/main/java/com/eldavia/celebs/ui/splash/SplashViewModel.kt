/*
 * Decides the splash screen's next step: load() pairs the stored first-launch flag with a
 * one-second timer and, on the main thread, sends FIRST_LAUNCH or LOADED through the action stream
 * the fragment observes. Errors go to handleThrowable, and the subscription joins disposables.
 */
package com.eldavia.celebs.ui.splash

import com.eldavia.celebs.Celebs
import com.eldavia.celebs.abstraction.BaseViewModel
import com.eldavia.celebs.binding.ActionLiveData
import com.eldavia.celebs.model.service.LocalStorageService
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Maybes
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashViewModel : BaseViewModel() {

    /************* Attributes *************/

    @Inject
    internal lateinit var localStorageService: LocalStorageService

    private val actionLiveData = ActionLiveData<SplashAction>()

    /************* LiveData *************/

    val action: ActionLiveData<SplashAction>
        get() = actionLiveData

    /************* Public *************/

    init {
        // Injection runs at construction, so localStorageService is set before load() reads it.
        Celebs.get().injector.inject(this)
    }

    fun load() {
        val loginFlow = localStorageService
            .isFirstLaunch()
            .toMaybe()

        val timer = Maybe.timer(SPLASH_TIME, TimeUnit.MILLISECONDS, Schedulers.io())

        // zip emits only after both sources finish, so the splash lasts at least SPLASH_TIME even
        // when the flag arrives sooner; if either source completes empty, no action is sent.
        Maybes
            .zip(loginFlow, timer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::handleThrowable,
                onSuccess = ::handleLaunchState
            )
            .addTo(disposables)
    }

    private fun handleLaunchState(pair: Pair<Boolean, Long>) {
        val firstLaunch = pair.first

        if (firstLaunch) {
            action.send(SplashAction.FIRST_LAUNCH)
        } else {
            action.send(SplashAction.LOADED)
        }
    }


    /************* Companion *************/

    companion object {
        const val SPLASH_TIME = 1000L
    }
}
