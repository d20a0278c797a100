package com.eldavia.celebs.managers

import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.home.HomeFragmentDirections
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The interstitial on home, for a user past onboarding (remote config's hours_to_enable_ads
 * defaults to 0). The ad object lives on between tests, loaded or not, so these tests look only at
 * when it is shown.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {

    private fun displayed() = "appLovinAdDisplayed" in ShadowFirebaseAnalytics.names()

    @Test
    fun homeShowsTheInterstitialFiveSecondsAfterItOpens() {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        val homeAt = System.currentTimeMillis()

        waitUntil(15_000) { displayed() }

        assertTrue(System.currentTimeMillis() - homeAt >= 4_500)
        assertTrue(activity.screen() is HomeFragment)
    }

    @Test
    fun noInterstitialOnceTheUserHasLeftHome() {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        activity.navController().navigate(HomeFragmentDirections.toSubscriptionFragment())

        val until = System.currentTimeMillis() + 6_000
        waitUntil(15_000) { System.currentTimeMillis() > until }

        assertFalse(displayed())
    }
}
