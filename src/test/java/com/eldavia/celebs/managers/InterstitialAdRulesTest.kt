/*
 * Takes one app through four states in order: onboarding unfinished, subscribed, free but inside
 * the remote-config hour window, and free past that window. Only the last state should record
 * appLovinAdLoaded.
 */
package com.eldavia.celebs.managers

import android.content.Context
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.testing.withRemoteConfig
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.login.LoginFragment
import com.revenuecat.purchases.Purchases
import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * When home loads the interstitial at all. The ad object is made once and lives on, so this class
 * holds a single test: nothing has loaded an ad before it.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdRulesTest {

    /**
     * Loading is detected only by the event name that was recorded.
     */
    private fun loaded() = "appLovinAdLoaded" in ShadowFirebaseAnalytics.names()

    @Test
    fun homeLoadsTheInterstitialOnlyAfterOnboardingForFreeUsersOnceTheRemoteConfigHoursHavePassed() {
        val prefs = SharedPrefsManager.getInstance(AppRobot.context)
        // commit writes synchronously, so these flags are set before the launch reads them.
        AppRobot.context.getSharedPreferences("com.takeoff.celebs.default", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_LAUNCH", false).commit()
        prefs.set(false, "on_boarding_finished")
        AppRobot.launchTo<LoginFragment>()
        assertFalse(loaded())

        Purchases.sharedInstance.activeSubscriptions = setOf("celebs_weekly")
        // refresh is called so PremiumManager sees the subscription before home opens.
        PremiumManager.getInstance(AppRobot.context).refresh()
        AppRobot.launchTo<HomeFragment>()
        assertFalse(loaded())

        Purchases.sharedInstance.activeSubscriptions = emptySet()
        PremiumManager.getInstance(AppRobot.context).refresh()
        // Ads are enabled only 48 hours after the install date.
        withRemoteConfig(mapOf("hours_to_enable_ads" to "48")) {
            AppRobot.launchTo<HomeFragment>()
            assertFalse(loaded())

            // The install date is moved 49 hours back, which is 176,400,000 ms, so the 48-hour
            // window has passed.
            prefs.set(Date(System.currentTimeMillis() - 49 * 3_600_000L), AppLovinManager.INSTALL_DATE_KEY)
            AppRobot.launchTo<HomeFragment>()
            // The load completes asynchronously, so the test polls until its event is recorded.
            waitUntil { loaded() }
        }
    }
}
