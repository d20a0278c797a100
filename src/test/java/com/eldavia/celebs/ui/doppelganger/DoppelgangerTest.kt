/*
 * Drives the doppelganger screen for a locked saved match reached from home. Seeing the match
 * plays a rewarded ad, unlocks the stored match and opens its share screen; closing leaves the
 * match locked. A failed ad reload after a close must not reward twice. Frames are paused before
 * the screen opens because it animates for as long as it is shown.
 */
package com.eldavia.celebs.ui.doppelganger

import android.view.View
import com.applovin.mediation.MaxError
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.MatchFixtures
import com.eldavia.celebs.R
import com.eldavia.celebs.managers.AppLovinManager
import com.eldavia.celebs.managers.AppLovinRewardedManager
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.testing.Frames
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.home.HomeFragmentDirections
import com.eldavia.celebs.ui.share.ShareFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoppelgangerTest {

    /** Opens a locked saved match from home, as home does for a free user. */
    private fun openLockedMatch(): Pair<MainActivity, Match> {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        // Saved while home is shown, so the match exists before navigation passes its id.
        val match = MatchFixtures.saveMatch("Bram Olsen", unlocked = false, createdAt = 1_000)
        // Paused before navigating, since the screen's loop starts as soon as it is shown.
        Frames.pause()
        activity.navController().navigate(HomeFragmentDirections.actionHomeToDoppelganger(match.id))
        // Waits until the screen's view model has loaded the match, so its buttons act on real
        // data.
        Frames.waitUntil { (activity.screen() as? DoppelgangerFragment)?.vm?.match?.value != null }
        return activity to match
    }

    @Test
    fun seeMatchPlaysTheRewardedAdThenSavesTheMatchUnlockedAndOpensItsShareScreen() {
        val (activity, match) = openLockedMatch()

        activity.findViewById<View>(R.id.seeMatchButton).performClick()

        Frames.waitUntil { activity.screen() is ShareFragment }
        assertEquals(match.id, activity.navController().currentBackStackEntry?.arguments?.getString("matchId"))
        // blockingGet reads the stored row, so this checks the database rather than the screen's
        // state.
        assertTrue(MatchFixtures.matchDao().getContentById(match.id).blockingGet().isMatchUnlocked)
        // Filtering to the three ad events keeps their order while ignoring any other events
        // logged between them.
        val adSteps = ShadowFirebaseAnalytics.names()
            .filter { it in setOf("appLovinRewardedAdDisplayed", "rewarded_granted", "appLovinRewardedAdHidden") }
        assertEquals(listOf("appLovinRewardedAdDisplayed", "rewarded_granted", "appLovinRewardedAdHidden"), adSteps)
    }

    @Test
    fun noFillAfterTheRewardedAdClosesGrantsNoSecondReward() {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        var rewards = 0
        // The callback counts rewards, and the wait below lets the ad play through to its close.
        AppLovinManager.loadRewardAdsIfNeeded(activity) { rewards++ }
        AppRobot.waitUntil { "appLovinRewardedAdHidden" in ShadowFirebaseAnalytics.names() }

        // The reload that follows the close finds no ad (AppLovin's no-fill code).
        AppLovinRewardedManager.onAdLoadFailed("24f99a3b97628d51", MaxError(204, "No fill"))

        // Exactly one: the failed load after the close must not run the callback again.
        assertEquals(1, rewards)
    }

    @Test
    fun closeGoesBackHomeAndLeavesTheMatchLocked() {
        val (activity, match) = openLockedMatch()

        activity.findViewById<View>(R.id.closeButton).performClick()

        Frames.waitUntil { activity.screen() is HomeFragment }
        assertFalse(MatchFixtures.matchDao().getContentById(match.id).blockingGet().isMatchUnlocked)
        // No rewarded ad was displayed at all, not just no reward granted.
        assertFalse("appLovinRewardedAdDisplayed" in ShadowFirebaseAnalytics.names())
    }
}
