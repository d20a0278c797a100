// Stand-in for the AppLovin SDK (an ad service that can't be had here): initialises at once.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {

    var userIdentifier: String? = null

    var mediationProvider: String? = null

    /**
     * Reports initialised on the main thread.
     */
    fun initializeSdk(listener: SdkInitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onSdkInitialized(AppLovinSdkConfiguration()) }
    }

    interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): AppLovinSdk = instance
    }
}

class AppLovinSdkConfiguration
