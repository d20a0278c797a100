/*
 * Drives the doppelganger screen: it loads a match by id into LiveData, sends analytics, Adjust
 * events and haptic feedback for the close and see-match buttons before emitting a one-shot
 * action, and saves a match, reporting the outcome through userRewarded. Service calls run on the
 * computation scheduler and deliver on the main thread, and each subscription joins the base
 * class's disposables.
 */
package com.eldavia.celebs.ui.doppelganger

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eldavia.celebs.Celebs
import com.eldavia.celebs.abstraction.BaseViewModel
import com.eldavia.celebs.binding.ActionLiveData
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.managers.HapticFeedbackManager
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.model.service.RoomMatchService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DoppelgangerViewModel : BaseViewModel() {
    @Inject
    internal lateinit var roomMatchService : RoomMatchService

    val action = ActionLiveData<DoppelgangerAction>()
    val userRewarded = ActionLiveData<Boolean>()
    val match = MutableLiveData<Match>()

    /**
     * Injection runs in the constructor, so the lateinit service is set before load or saveMatch
     * can touch it.
     */
    init {
        Celebs.get().injector.inject(this)
    }

    /**
     * On error the failure goes to handleThrowable and match keeps its previous value; on success
     * the loaded match replaces it.
     */
    fun load(matchId: String) {
        roomMatchService.getMatchById(matchId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    handleThrowable(it)
                },
                onSuccess = {
                    match.postValue(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Tracking and haptic feedback all run before the action is emitted, so the screen reacts only
     * after the click has been recorded.
     */
    fun onCloseButtonClicked(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.DoppelgangerCloseClicked)
        trackEvent(AnalyticEvent.DOPPELGANGER_CLOSE)
        HapticFeedbackManager.click(view)
        action.send(DoppelgangerAction.CLOSE)
    }

    /**
     * Follows the same order as the close handler, differing only in the event tokens and the
     * emitted action.
     */
    fun onSeeMatchClicked(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.DoppelgangerSeeMatchClicked)
        trackEvent(AnalyticEvent.DOPPELGANGER_SEE_MATCH)
        HapticFeedbackManager.click(view)
        action.send(DoppelgangerAction.SEE_MATCH)
    }

    /**
     * A successful save reaches userRewarded 300 ms after the service emits; a failure sends false
     * and never reaches handleThrowable.
     */
    fun saveMatch(match: Match) {
        roomMatchService.saveMatch(match)
            .subscribeOn(Schedulers.computation())
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    userRewarded.send(false)
                },
                onSuccess = {
                    userRewarded.send(true, it)
                }
            )
            .addTo(disposables)
    }
}
