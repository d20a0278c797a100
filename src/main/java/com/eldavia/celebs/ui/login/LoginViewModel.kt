/*
 * Handles the login screen's clicks, tracking each in Firebase Analytics. Terms and privacy clicks
 * become a LoginAction for the fragment. The continue click records the first launch and then
 * signals nextAction.
 */
package com.eldavia.celebs.ui.login

import android.view.View
import com.eldavia.celebs.Celebs
import com.eldavia.celebs.abstraction.BaseViewModel
import com.eldavia.celebs.binding.ActionLiveData
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.model.service.FirebaseAnalyticsService
import com.eldavia.celebs.model.service.LocalStorageService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LoginViewModel: BaseViewModel() {

    @Inject
    internal lateinit var firebaseAnalyticsService: FirebaseAnalyticsService

    @Inject
    internal lateinit var localStorageService: LocalStorageService

    /**
     * Injection runs at construction, so the lateinit services are set before any click handler
     * can run.
     */
    init {
        Celebs.get().injector.inject(this)
    }

    /**
     * The fragment reacts only to the emission and never reads the Boolean value.
     */
    val nextAction = ActionLiveData<Boolean>()
    val action = ActionLiveData<LoginAction>()


    fun onContinueClick(view: View) {
        firebaseAnalyticsService.track(AnalyticEvent.CONTINUE_BUTTON_TAP)
        localStorageService.saveFirstLaunch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    nextAction.send(true)
                }.addTo(disposables)

        // The Adjust event is sent at once, without waiting for the save to finish.
        AdjustManager.sendEvent(view.context, AdjustEventToken.HomeContinue)
    }

    fun onPrivacyClicked(view: View) {
        firebaseAnalyticsService.track(AnalyticEvent.LOGIN_PRIVACY_CLICKED)
        action.send(LoginAction.PrivacyClicked)
    }

    fun onTermsClicked(view: View) {
        firebaseAnalyticsService.track(AnalyticEvent.LOGIN_TERMS_CLICKED)
        action.send(LoginAction.TermsClicked)
    }
}
