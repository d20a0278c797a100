/*
 * Taps the home settings button twice, then checks for its analytics event and its counter.
 */
package com.eldavia.celebs.managers

import com.eldavia.celebs.R
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val prefs get() = SharedPrefsManager.getInstance(AppRobot.context)

    @Test
    fun settingsTapLogsItsEventAndCountsItsAdjustToken() {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        repeat(2) { activity.findViewById<android.view.View>(R.id.settingsButton).performClick() }
        // Waits until the event appears among the recorded names before reading the counter.
        AppRobot.waitUntil { "home_menu_show" in ShadowFirebaseAnalytics.names() }
        // Two taps should give a count of exactly 2.
        assertEquals(2, prefs.int("SettingsClicked"))
    }
}
