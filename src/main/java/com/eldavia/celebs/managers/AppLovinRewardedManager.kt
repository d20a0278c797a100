/*
 * Wraps one shared rewarded ad for the whole process and turns its load and display events into a
 * reward callback. initialize builds the ad, registers this object for ad and revenue events and
 * starts the first load. loadRewardAdsIfNeeded stores the callback, then shows the ad at once or
 * marks it to be shown when the next load finishes. The listener methods do the rest: a load
 * resets the backoff and shows the ad if one is pending, a load failure retries later, hiding the
 * ad or failing to display it starts a reload, and a granted reward runs the callback and clears
 * it. initialize must run before anything else, because rewardedAd and activityRef are lateinit.
 */
package com.eldavia.celebs.managers

import android.app.Activity
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.pow

object AppLovinRewardedManager: MaxRewardedAdListener, MaxAdRevenueListener {
    /**
     * Counts load failures since the last success; it is a Double so it can go straight into pow.
     */
    private var retryCount = 0.0

    private lateinit var rewardedAd: MaxRewardedAd
    /**
     * Holds at most one pending reward; a new request replaces one that was never used.
     */
    private var rewardCallback: (() -> Unit)? = null

    /**
     * Set when a show is asked for before the ad is ready; onAdLoaded consumes it.
     */
    private var showWhenLoaded: Boolean = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Held weakly so this singleton does not keep the activity alive; analytics events are skipped
     * once the activity is collected.
     */
    private lateinit var activityRef: WeakReference<Activity>

    fun initialize(activity: Activity) {
        activityRef = WeakReference(activity)
        // Calling initialize again replaces both the ad instance and the activity reference.
        this.rewardedAd = MaxRewardedAd.getInstance("24f99a3b97628d51", activity).apply {
            setListener(this@AppLovinRewardedManager)
            setRevenueListener(this@AppLovinRewardedManager)
            loadAd()
        }
    }

    fun loadRewardAdsIfNeeded(activity: Activity, onRewarded: () -> Unit) {
        // Premium users get the reward straight away, and no callback is stored.
        if (PremiumManager.getInstance(activity).isPremium) {
            onRewarded()
        } else {
            rewardCallback = onRewarded
            if (rewardedAd.isReady) {
                rewardedAd.showAd()
            } else {
                showWhenLoaded = true
                rewardedAd.loadAd()
            }
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        activityRef.get()?.let { activity ->
            AnalyticsManager.send(activity, "appLovinRewardedAdClicked")
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        activityRef.get()?.let { activity ->
            AnalyticsManager.send(activity, "appLovinRewardedAdFailDisplayed")
        }
        // The reload does not set showWhenLoaded, so the stored callback waits for the next
        // request.
        rewardedAd.loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        activityRef.get()?.let { activity ->
            AnalyticsManager.send(activity, "appLovinRewardedAdDisplayed")
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        activityRef.get()?.let { activity ->
            AnalyticsManager.send(activity, "appLovinRewardedAdHidden")
        }
        // Loads the next ad once the current one is closed, so a later request can show it at
        // once.
        rewardedAd.loadAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // No ad available: grant the reward directly
        if(error.code == 204) {
            // This path sends no failure event and schedules no retry. The callback is used up, so
            // a later no-fill with no request pending grants nothing.
            rewardCallback?.invoke()
            rewardCallback = null
            return
        }
        activityRef.get()?.let { activity ->
            AnalyticsManager.send(activity, "appLovinRewardedAdFailed")
        }
        retryCount++
        // Exponential backoff, capped at 2^6 seconds
        val retryDelayMs = TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(retryCount)).toLong())
        // Handler() binds to the Looper of the thread that delivers this callback.
        Handler().postDelayed({ loadRewardedAd() }, retryDelayMs)
    }

    override fun onAdLoaded(ad: MaxAd) {
        activityRef.get()?.let { activity ->
            AnalyticsManager.send(activity, "appLovinRewardedAdLoaded")
        }
        retryCount = 0.0
        if (showWhenLoaded) {
            rewardedAd.showAd()
            // Cleared after showing, so one request leads to at most one automatic show.
            showWhenLoaded = false
        }
    }

    override fun onAdRevenuePaid(impressionData: MaxAd) {
        firebaseAnalytics = Firebase.analytics

        // Log ad Revenue event here
        firebaseAnalytics.logEvent("ad_impression") {
            param(key = "ad_platform", value = "appLovin")
            param(key = "ad_unit_name", value = impressionData.adUnitId)
            param(key = "ad_format", value = impressionData.format.label)
            param(key = "ad_source", value = impressionData.networkName)
            param(key = "value", impressionData.revenue)
            param(key = "currency", value = "USD")
        }
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The callback is run and then cleared, so one request grants its reward at most once.
        rewardCallback?.invoke()
        rewardCallback = null
        activityRef.get()?.let { activity ->
            AnalyticsManager.send(activity, "rewarded_granted")
        }
    }

    private fun loadRewardedAd() {
        rewardedAd.loadAd()
    }

}
