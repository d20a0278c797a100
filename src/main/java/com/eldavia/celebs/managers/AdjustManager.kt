/*
 * Wires the Adjust SDK into the app and reports the app's tracked events through it. initialize
 * builds the config, registers callbacks that forward Adjust results to AnalyticsManager and pass
 * the Adjust device id to RevenueCat, starts the SDK, hooks activity pause and resume, then
 * reports AppLaunch. sendEvent reads and writes a per-event count through SharedPrefsManager to
 * add first-occurrence and milestone tokens to each event's regular token.
 */
package com.eldavia.celebs.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.LogLevel
import com.revenuecat.purchases.Purchases
import com.eldavia.celebs.extension.safeSharedInstance

object AdjustManager {

    fun initialize(application: Application) {
        val (environment, logLevel) = "production" to LogLevel.SUPRESS
        val config = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", environment)
        config.setLogLevel(logLevel)

        // Each listener hands the SDK result and the application to a private handler; they are
        // attached before Adjust.onCreate so the config carries them when the SDK starts.
        config.setOnAttributionChangedListener { handleAttribution(application, it) }
        config.setOnEventTrackingSucceededListener { handleEventSuccess(application, it) }
        config.setOnEventTrackingFailedListener { handleEventFailure(application, it) }
        config.setOnSessionTrackingSucceededListener { handleSessionSuccess(application, it) }
        config.setOnSessionTrackingFailedListener { handleSessionFailure(application, it) }

        Adjust.onCreate(config)

        // The safe calls skip RevenueCat whenever safeSharedInstance yields null, while Adjust
        // tracking goes on.
        Purchases.safeSharedInstance()?.collectDeviceIdentifiers()

        // The adid may still be null right after start; handleAttribution passes the adid again
        // once attribution arrives.
        val adid = Adjust.getAdid()
        if (null != adid) {
            Purchases.safeSharedInstance()?.setAdjustID(adid)
        }

        // Only pause and resume are forwarded, which Adjust uses to track sessions; the other
        // callbacks do nothing.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        })

        // AppLaunch has no firstToken, so each initialize tracks just its regular token.
        sendEvent(application, AdjustEventToken.AppLaunch)
    }

    private fun handleAttribution(application: Application, attr: AdjustAttribution) {
        // AnalyticsManager.send has no branch for this object type, so the data parameter is
        // logged as a null string; the other handlers behave the same way.
        AnalyticsManager.send(application, "adjustAttributionChanged", hashMapOf("data" to attr))

        Purchases.safeSharedInstance()?.collectDeviceIdentifiers()
        Purchases.safeSharedInstance()?.setAdjustID(attr.adid)
    }

    private fun handleEventSuccess(application: Application, success: AdjustEventSuccess) {
        AnalyticsManager.send(application, "adjustEventTrackingSucceeded", hashMapOf("data" to success))
    }

    private fun handleEventFailure(application: Application, failure: AdjustEventFailure) {
        AnalyticsManager.send(application, "adjustEventTrackingFailed", hashMapOf("data" to failure))
    }

    private fun handleSessionSuccess(application: Application, success: AdjustSessionSuccess) {
        AnalyticsManager.send(application, "adjustSessionTrackingSucceeded", hashMapOf("data" to success))
    }

    private fun handleSessionFailure(application: Application, failure: AdjustSessionFailure) {
        AnalyticsManager.send(application, "adjustSessionTrackingFailed", hashMapOf("data" to failure))
    }

    fun sendEvent(context: Context, event: AdjustEventToken) {
        // The count key is the object's simple class name, such as FullProductComplete, so each
        // event type has its own counter.
        val key = event.javaClass.simpleName
        val firstToken = event.firstToken

        var firstEvent: AdjustEvent? = null
        // Only events with a firstToken are counted; for the others this block is skipped and only
        // the regular token below is tracked.
        firstToken?.let {
            val prefs = SharedPrefsManager.getInstance(context)
            val times = prefs.int(key, 0)

            // First-time tokens
            if (times == 0) {
                // A count of 0 means first occurrence, so the firstToken event is tracked before
                // the regular one.
                prefs[times + 1] = key
                firstEvent = AdjustEvent(it)
            } else if (event == AdjustEventToken.FullProductComplete && times == 1) {
                // Second time
                prefs[times + 1] = key
                // Worked case for FullProductComplete: a stored count of 1 adds the
                // FullProductComplete2 token, 4 adds FullProductComplete5, and 2, 3 or 5 and above
                // add nothing extra, since the count is written as times + 1 on every call.
                firstEvent = AdjustEvent(AdjustEventToken.FullProductComplete2.token)
            } else if (event == AdjustEventToken.FullProductComplete && times == 4) {
                // Fifth time
                prefs[times + 1] = key
                firstEvent = AdjustEvent(AdjustEventToken.FullProductComplete5.token)
            }

            if (firstEvent != null) {
                Adjust.trackEvent(firstEvent)
            }
            // Counted on every call, so the second and fifth sends are seen.
            prefs[times + 1] = key
        }

        // All other triggers or everything
        Adjust.trackEvent(AdjustEvent(event.token))
    }
}
