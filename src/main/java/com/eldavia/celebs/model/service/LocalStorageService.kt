package com.eldavia.celebs.model.service

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Tracks whether the app has been launched before, persisted locally.
 */
interface LocalStorageService {

    /**
     * Return true if this is the first launch of the app.
     */
    fun isFirstLaunch(): Single<Boolean>


    /**
     * Save this is not the first launch of the app.
     */
    fun saveFirstLaunch(): Completable
}
