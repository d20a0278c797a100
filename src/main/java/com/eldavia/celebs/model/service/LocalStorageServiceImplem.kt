/*
 * Keeps a first-launch flag in SharedPreferences; reading it and marking it done both run on the
 * IO scheduler and replay their first result to later subscribers.
 */
package com.eldavia.celebs.model.service

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LocalStorageServiceImplem(private val sharedPref: SharedPreferences) : LocalStorageService {
    companion object {
        private const val FIRST_LAUNCH = "FIRST_LAUNCH"
    }

    override fun isFirstLaunch(): Single<Boolean> {
        return Single.fromCallable {
            // A missing key defaults to true, so every launch before saveFirstLaunch has run
            // counts as the first.
            sharedPref.getBoolean(FIRST_LAUNCH, true)
        }.subscribeOn(Schedulers.io())
            .cache()
    }

    override fun saveFirstLaunch(): Completable {
        return Completable.fromCallable {
            val editor: SharedPreferences.Editor = sharedPref.edit()
            editor.putBoolean(FIRST_LAUNCH, false)
            editor.apply()
        }.subscribeOn(Schedulers.io())
            .cache()
    }
}
