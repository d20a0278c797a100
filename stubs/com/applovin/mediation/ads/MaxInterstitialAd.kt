// Stand-in for AppLovin MAX full-screen ads (an ad service that can't be had here): a load always succeeds, a show always plays.
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * Every callback is posted to the main thread, in the order a real show gives them. loadAd
 * reports onAdLoaded and makes the ad ready; showAd of a ready ad reports onAdDisplayed, the
 * revenue (0.0), the reward steps (rewarded ads only) and onAdHidden, and the ad must be loaded
 * again; showAd of an ad that is not ready reports onAdDisplayFailed.
 */
abstract class MaxFullscreenAd<L : MaxAdListener> internal constructor(adUnitId: String, format: MaxAdFormat) {

    private val mainHandler = Handler(Looper.getMainLooper())
    protected val ad = MaxAd(adUnitId, format, "stand-in", 0.0)
    protected var adListener: L? = null
    private var revenueListener: MaxAdRevenueListener? = null

    @Volatile
    var isReady = false
        private set

    fun setListener(listener: L) {
        adListener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    fun loadAd() {
        post {
            isReady = true
            adListener?.onAdLoaded(ad)
        }
    }

    fun showAd() {
        if (!isReady) {
            post { adListener?.onAdDisplayFailed(ad, MaxError(-1, "The ad is not ready")) }
            return
        }
        isReady = false
        post { adListener?.onAdDisplayed(ad) }
        post { revenueListener?.onAdRevenuePaid(ad) }
        postRewardSteps()
        post { adListener?.onAdHidden(ad) }
    }

    internal open fun postRewardSteps() {}

    protected fun post(callback: () -> Unit) {
        mainHandler.post(callback)
    }
}

class MaxInterstitialAd(adUnitId: String, @Suppress("UNUSED_PARAMETER") activity: Activity) :
    MaxFullscreenAd<MaxAdListener>(adUnitId, MaxAdFormat.INTERSTITIAL)

class MaxRewardedAd private constructor(adUnitId: String) :
    MaxFullscreenAd<MaxRewardedAdListener>(adUnitId, MaxAdFormat.REWARDED) {

    override fun postRewardSteps() {
        post { adListener?.onRewardedVideoStarted(ad) }
        post { adListener?.onRewardedVideoCompleted(ad) }
        post { adListener?.onUserRewarded(ad, MaxReward("reward", 1)) }
    }

    companion object {
        @JvmStatic
        fun getInstance(adUnitId: String, @Suppress("UNUSED_PARAMETER") activity: Activity): MaxRewardedAd =
            MaxRewardedAd(adUnitId)
    }
}
