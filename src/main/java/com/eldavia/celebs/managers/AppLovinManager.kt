/*
 * Runs an AppLovin MAX interstitial ad and passes rewarded-ad work on to AppLovinRewardedManager.
 * initialize must run first, because the ad callbacks read the activity it stores in a weak
 * reference to send analytics events. triggerAdsIfNeeded decides whether ads are allowed yet. On
 * its first allowed call it creates and loads the interstitial and sets showAdOnLoad, so
 * onAdLoaded schedules a show. The callbacks report each ad event, reload after a hide or a failed
 * display, and retry failed loads with a growing delay, while revenue callbacks log impressions to
 * Firebase Analytics.
 */
package com.eldavia.celebs.managers

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.eldavia.celebs.Celebs
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.R
import com.eldavia.celebs.extension.getCurrentFragment
import com.eldavia.celebs.ui.home.HomeFragment
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object AppLovinManager : MaxAdListener, MaxAdRevenueListener {

    const val INSTALL_DATE_KEY = "INSTALL_DATE_KEY"

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var activityRef: WeakReference<Activity>

    private var fragmentActivityRef: WeakReference<FragmentActivity>? = null

    private lateinit var interstitialAd: MaxInterstitialAd

    /**
     * Kept as a Double so it can go straight into pow. It goes up by one for each failed load and
     * resets to zero on a successful load.
     */
    private var retryAttempts = 0.0

    /**
     * Set only when the interstitial is first created, and used up by the next onAdLoaded.
     */
    private var showAdOnLoad = false

    private val rewardedManager: AppLovinRewardedManager = AppLovinRewardedManager

    fun initialize(activity: Activity) {
        activityRef = WeakReference(activity)

        rewardedManager.initialize(activity)

        val sdk = AppLovinSdk.getInstance(activity)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
        // The instance id arrives asynchronously, so the SDK user identifier may be set after
        // initializeSdk has already started.
        firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
            val id = task.result
            sdk.userIdentifier = id
        }

        sdk.mediationProvider = "max"
        sdk.initializeSdk(object : AppLovinSdk.SdkInitializationListener {
            override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
                Timber.i("appLovinInitialize")
            }
        })
    }

    fun loadRewardAdsIfNeeded(activity: Activity, onRewarded: () -> Unit) {
        rewardedManager.loadRewardAdsIfNeeded(activity, onRewarded)
    }

    override fun onAdClicked(ad: MaxAd) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdClicked") }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdFailDisplayed") }
        // Reloading here means a later trigger can find a ready ad again.
        interstitialAd.loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdDisplayed") }
    }

    override fun onAdHidden(ad: MaxAd) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdHidden") }
        // Loads the next ad right away, so the following triggerAdsIfNeeded call can show it
        // without waiting.
        interstitialAd.loadAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdLoadFailed") }
        retryAttempts++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(retryAttempts.coerceAtMost(6.0)).toLong())
        Handler().postDelayed({ interstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdLoaded(ad: MaxAd) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdLoaded") }
        retryAttempts = 0.0

        // Only the load that follows first creation shows automatically. Reloads after a hide or a
        // failure just keep an ad ready.
        if (showAdOnLoad) {
            scheduleAdShow()
            showAdOnLoad = false
        }
    }

    override fun onAdRevenuePaid(impressionData: MaxAd) {
        // This is the only assignment of the field, because initialize uses a local variable of
        // the same name.
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION) {
            param(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin")
            param(FirebaseAnalytics.Param.AD_UNIT_NAME, impressionData.adUnitId)
            param(FirebaseAnalytics.Param.AD_FORMAT, impressionData.format.label)
            param(FirebaseAnalytics.Param.AD_SOURCE, impressionData.networkName)
            param(FirebaseAnalytics.Param.VALUE, impressionData.revenue)
            param(FirebaseAnalytics.Param.CURRENCY, "USD")
        }
    }

    fun removeInterstitialAds(context: Context) {
        // Stored under the same key that triggerAdsIfNeeded checks, so later trigger calls stop
        // showing interstitials.
        SharedPrefsManager.getInstance(context).set(true, "removeInterstitialAds")
    }

    fun triggerAdsIfNeeded(activity: FragmentActivity) {
        fragmentActivityRef = WeakReference(activity)

        val isPremium = PremiumManager.getInstance(activity).isPremium
        val sharedPreferencesManager = SharedPrefsManager.getInstance(activity)
        val appLovinHoursEnabled = RemoteConfigManager.hoursToEnableAds()

        val installDate = sharedPreferencesManager.date(INSTALL_DATE_KEY).time
        // Whole hours since install, truncated toward zero. For example, an install 50 h 30 min
        // ago gives -181800000 / 3600000 = -50, so the result is 50.
        val installHoursAgo = abs((installDate - Date().time) / 3600000L).toInt()
        val isAdsRemoved =
            sharedPreferencesManager.bool("removeInterstitialAds", false)

        // A negative hours value from remote config turns ads off completely. With a value of 24,
        // an install 50 hours ago passes, provided onboarding is finished, the user is not premium
        // and ads have not been removed.
        val shouldTrigger =
            (!isPremium && sharedPreferencesManager.bool(
                "on_boarding_finished",
                false
            ) && appLovinHoursEnabled >= 0 && installHoursAgo >= appLovinHoursEnabled && !isAdsRemoved)

        if (shouldTrigger) {
            // The ad object is built once, tied to the first FragmentActivity that passes the
            // checks.
            if (!::interstitialAd.isInitialized) {
                interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", activity)
                interstitialAd.setListener(this)
                interstitialAd.setRevenueListener(this)

                interstitialAd.loadAd()
                showAdOnLoad = true
            }

            // Right after creation the ad is usually not ready yet, so onAdLoaded handles that
            // show. On later calls an ad that is already loaded is scheduled here.
            if (interstitialAd.isReady) {
                scheduleAdShow()
            }
        }
    }

    // Shows the interstitial after a delay, only while the home screen of the main activity is visible
    private fun scheduleAdShow() {
        // If the activity has been collected, nothing is scheduled.
        fragmentActivityRef?.get()?.let { activity ->
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.Default) {
                    delay(5000)
                }
                // Checked back on the main thread after the 5 s wait, so leaving the home screen
                // or main activity during the wait skips the show.
                val currentFragment = activity.getCurrentFragment(R.id.nav_host_fragment)
                // Reads the current activity through the Celebs application, using the activity
                // stored by initialize.
                val isMainActivity =
                    (activityRef.get()?.applicationContext as? Celebs)?.getCurrentActivity() is MainActivity
                val shouldShow = currentFragment is HomeFragment && isMainActivity

                if (shouldShow) {
                    interstitialAd.showAd()
                }
            }
        }
    }
}
