/*
 * Loads face scans from ten JSON asset files into one shared list, off the main thread. The init
 * block builds an observable that runs loadAndEmit on the computation scheduler, and cache() makes
 * the load run only once, on the first subscription; later subscribers get the same completion
 * replayed on the main thread. retrieveAsync attaches a callback to that completion. Since the
 * list is filled in place, read celebFaceScanList only after the callback fires.
 */
package com.eldavia.celebs.tools.facescans

import android.content.Context
import com.google.android.gms.common.util.IOUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldavia.celebs.model.facescan.FaceScan
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CelebsFaceScansProvider constructor(val ctx: Context) {

    private val celebFaceScans = ArrayList<FaceScan>()
    private var cachedObservable: Observable<Boolean>? = null

    /**
     * Returns the backing list itself, not a copy, so callers see the clear and the additions made
     * by a load.
     */
    val celebFaceScanList: ArrayList<FaceScan>
        get() = celebFaceScans

    init {
        cachedObservable = Observable
                .create<Boolean> { loadAndEmit(it) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .cache()
    }

    private fun loadJsonFile(ctx: Context, fileName: String) {
        val jsonStr = String(IOUtils.readInputStreamFully(ctx.assets.open(fileName)))
        // The anonymous TypeToken subclass keeps the generic List<FaceScan> argument, so Gson
        // builds FaceScan elements rather than maps.
        val type = object : TypeToken<List<FaceScan>>() {}.type
        // Appends rather than replaces, so the ten files build up one combined list.
        celebFaceScans.addAll(Gson().fromJson<List<FaceScan>>(jsonStr, type))
    }

    private fun loadAllCelebData(ctx: Context): List<FaceScan> {
        celebFaceScans.clear()
        (1..10).forEach {
            loadJsonFile(ctx, "celebData_$it.json")
        }
        return celebFaceScans
    }

    fun retrieveAsync(function: () -> Unit) {
        cachedObservable?.subscribeBy(onComplete = function)
    }

    private fun loadAndEmit(it: ObservableEmitter<Boolean>) {
        try {
            loadAllCelebData(ctx)
            // The stream signals completion only, so the Boolean type carries no data.
            it.onComplete()
        } catch (t: Throwable) {
            it.onError(t)
        }
    }
}
