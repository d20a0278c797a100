/*
 * Sends each event to Firebase Analytics under event.key and passes the bundle along unchanged,
 * including null.
 */
package com.eldavia.celebs.model.service

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavia.celebs.model.event.AnalyticEvent

class FirebaseAnalyticsServiceImplem(private val analytics: FirebaseAnalytics) : FirebaseAnalyticsService {

    override fun track(event: AnalyticEvent, bundle: Bundle?) {
        analytics.logEvent(event.key, bundle)
    }
}
