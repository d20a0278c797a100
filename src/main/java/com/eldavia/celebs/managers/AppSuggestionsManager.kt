/*
 * Fetches a list of suggested apps once and passes it to every subscriber through a
 * BehaviorSubject. initialize sends the request on an IO thread and publishes the result on the
 * main thread, or an empty list if the request fails. loadAppSuggestions filters that subject, so
 * a subscriber gets nothing until the request has finished and then always receives the latest
 * list.
 */
package com.eldavia.celebs.managers

import android.content.Context
import com.eldavia.celebs.model.ads.AppSuggestion
import com.eldavia.celebs.model.network.AdsAPI
import com.eldavia.fontmaker.models.ads.AppSuggestions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

object AppSuggestionsManager {

    /**
     * Replays its latest list to each new subscriber, and the code here never completes it.
     */
    private val suggestionsSubject: BehaviorSubject<List<AppSuggestion>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    fun initialize(context: Context) {
        // The base URL is read from a system property, with a built-in default if the property is
        // not set.
        with(RetrofitManager.createAPI(context, System.getProperty("celebs.suggestions.url", "https://apps.example"), AdsAPI::class.java)) {
            disposables.add(
                getAppSuggestions()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuggestionsSuccessHandler::publishApps, SuggestionsErrorHandler::handle)
            )
        }
    }

    fun loadAppSuggestions(context: Context): Observable<List<AppSuggestion>> {
        // Each emission is filtered anew: entries with no package name are dropped, and so is this
        // app's own package.
        return suggestionsSubject.map { appSuggestions -> appSuggestions.filter {
            return@filter it.packageName != null && it.packageName != context.packageName
        } }
    }

    // region SingleHandlers
    private object SuggestionsSuccessHandler : Function1<AppSuggestions, Unit>{

        fun publishApps(suggestions: AppSuggestions) {
            suggestionsSubject.onNext(suggestions.apps)
        }

        override fun invoke(p1: AppSuggestions) {
            publishApps(p1)
        }

    }

    private object SuggestionsErrorHandler : Function1<Throwable, Unit>{

        fun handle(err: Throwable) {
            Timber.e("Can't fetch app suggestions $err")
            // Publishing an empty list means subscribers still receive a value instead of waiting
            // with nothing.
            suggestionsSubject.onNext(emptyList())
        }

        override fun invoke(p1: Throwable) {
            handle(p1)
        }

    }
    // endregion
}
