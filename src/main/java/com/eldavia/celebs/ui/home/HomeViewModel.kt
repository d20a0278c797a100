/*
 * Backs the home screen by turning button clicks into analytics or attribution events plus
 * HomeAction messages, and by reloading the saved matches. A refresh sends LOADING first and reads
 * matches from the room service. It wraps each match in a MatchBinding that carries the premium
 * flag, then, on the main thread, fills both an adapter and a diffed list before sending EMPTY or
 * LOADED. The injected services only exist after the init block has run the injector.
 * Subscriptions are added to the base class's disposables.
 */
package com.eldavia.celebs.ui.home

import android.view.View
import com.eldavia.celebs.Celebs
import com.eldavia.celebs.abstraction.BaseViewModel
import com.eldavia.celebs.binding.ActionLiveData
import com.eldavia.celebs.binding.data.MatchBinding
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.model.service.FirebaseAnalyticsService
import com.eldavia.celebs.model.service.RoomMatchService
import com.eldavia.celebs.ui.home.adapter.HomeAdapter
import com.eldavia.celebs.ui.home.adapter.HomeAdapterItem
import com.eldavia.celebs.ui.home.events.OnLoadEventListener
import com.eldavia.celebs.ui.home.events.OnMatchEventListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import javax.inject.Inject

class HomeViewModel : BaseViewModel(), OnMatchEventListener, OnLoadEventListener {

    @Inject
    internal lateinit var firebaseAnalyticsService: FirebaseAnalyticsService

    @Inject
    internal lateinit var roomMatchService: RoomMatchService

    val matches = DiffObservableList(MatchBindingDiffCallback())
    val action = ActionLiveData<HomeAction>()
    val status = ActionLiveData<FeedAction>()

    /**
     * Holds the adapter from the last refresh that supplied one; a refresh called with null keeps
     * using the previous adapter.
     */
    internal var adapter: HomeAdapter? = null

    init {
        Celebs.get().injector.inject(this)
        // LOADING is sent on creation, so the screen shows it before the first refresh finishes.
        status.send(FeedAction.LOADING)
    }

    fun onCameraClick(view: View) {
        firebaseAnalyticsService.track(AnalyticEvent.CAMERA_BUTTON)
        action.send(HomeAction.LAUNCH_CAMERA)
    }

    override fun onMatchClick(match: Match) {
        action.send(HomeAction.MATCH_CLICK, match)
    }

    fun onPaywallClick(view: View) {
        firebaseAnalyticsService.track(AnalyticEvent.PAYWALL_BUTTON)
        action.send(HomeAction.LAUNCH_PAYWALL)
    }

    /**
     * If loading fails, the feed switches to EMPTY while matches keeps whatever it last held.
     */
    override fun onRefresh(homeAdapter: HomeAdapter?, isPremium: Boolean) {
        status.send(FeedAction.LOADING)
        roomMatchService.getMatches()
            .flatMapObservable { Observable.fromIterable(it) }
            .map { MatchBinding(it, isPremium, false) }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    status.send(FeedAction.EMPTY)
                    handleThrowable(it)
                },
                onSuccess = { list ->
                    homeAdapter?.let {
                        adapter = it
                    }
                    val items = list.mapNotNull { it.content.value?.let { HomeAdapterItem.ItemMatch(it) } }
                    adapter?.submitList(items)
                    matches.update(list)
                    status.send(if (list.size == 0) FeedAction.EMPTY else FeedAction.LOADED)
                }
            ).addTo(disposables)
    }

    fun onSettingsClick(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.SettingsClicked)
        action.send(HomeAction.SETTINGS_CLICK)
    }
}
