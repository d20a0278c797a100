/*
 * Sets up the process-wide application object. It keeps a static reference for Celebs.get(),
 * builds the injector that MainActivity reads, and tracks which activity is currently resumed.
 * onCreate then starts Firebase, Fresco, RevenueCat purchases and the app's managers, and stores
 * an install date on the first launch. Both instance and injector are lateinit, so callers that
 * read them before onCreate has run get an exception.
 */
package com.eldavia.celebs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.revenuecat.purchases.Purchases
import com.eldavia.celebs.injection.component.DaggerVmComponent
import com.eldavia.celebs.injection.component.VmComponent
import com.eldavia.celebs.injection.module.AppModule
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.managers.AppLovinManager
import com.eldavia.celebs.managers.AppSuggestionsManager
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.managers.RemoteConfigManager
import com.eldavia.celebs.managers.SharedPrefsManager
import java.util.Date
import timber.log.Timber

class Celebs : Application() {

    companion object {
        private lateinit var instance: Celebs

        fun get(): Celebs = instance
    }

    lateinit var injector: VmComponent

    /**
     * The resumed activity, or null while none is.
     */
    private var currentActivity: Activity? = null

    fun getCurrentActivity(): Activity? = currentActivity

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so any later step in this method that calls Celebs.get() finds it set.
        instance = this
        // The component is built before any activity is created, which MainActivity.onCreate
        // relies on when it calls injector.inject; AppModule receives this application.
        injector = DaggerVmComponent.builder().appModule(AppModule(this)).build()

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {
                // Clears the field only if the paused activity is the one tracked, so a pause that
                // arrives after another activity has resumed does not wipe the newer reference.
                if (currentActivity === activity) currentActivity = null
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        })

        FirebaseApp.initializeApp(this)
        Fresco.initialize(this)
        Purchases.configure(this, "YOUR_REVENUECAT_API_KEY")
        AdjustManager.initialize(this)
        RemoteConfigManager.initialize(object : RemoteConfigManager.RemoteConfigListener {
            override fun initializeSuccess() {
                Timber.i("Remote config activated")
            }

            override fun initializeFailed(exception: Exception) {
                Timber.w(exception, "Remote config not activated")
            }
        })
        AppSuggestionsManager.initialize(this)
        PremiumManager.getInstance(this).refresh()

        // Written once, at the first start: AppLovinManager counts the hours since install from it.
        val prefs = SharedPrefsManager.getInstance(this)
        if (prefs.date(AppLovinManager.INSTALL_DATE_KEY).time == 0L) {
            prefs.set(Date(), AppLovinManager.INSTALL_DATE_KEY)
        }
    }
}
