/*
 * Collects each logged event, name with parameters, in call order into one companion list that
 * every instance shares, so tests read it through names() until reset() clears it.
 */
package com.eldavia.celebs.testing

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Records the events the app hands to Firebase Analytics (robolectric.properties installs it).
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle?>>()

        fun names() = events.map { it.first }

        /**
         * Robolectric runs this between tests, and AppRobot.launch also calls it.
         */
        @Resetter
        @JvmStatic
        fun reset() = events.clear()
    }
}
