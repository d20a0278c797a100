package com.eldavia.celebs.model.service

import android.os.Bundle
import com.eldavia.celebs.model.event.AnalyticEvent

/**
 * Sends app events to Firebase Analytics under each event's key.
 */
interface FirebaseAnalyticsService {
    /**
     * Log the given [event], with the parameters in [bundle] if any.
     */
    fun track(event: AnalyticEvent, bundle: Bundle? = null)
}
