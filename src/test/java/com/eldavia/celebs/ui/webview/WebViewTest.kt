/*
 * Checks that the club screen's button, when no app can open the cross-promotion link from remote
 * config, shows the link in the in-app WebViewFragment.
 */
package com.eldavia.celebs.ui.webview

import android.os.Looper
import android.webkit.WebView
import com.eldavia.celebs.R
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.withRemoteConfig
import com.eldavia.celebs.ui.ClubFragment
import com.eldavia.celebs.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    @Test
    fun clubLinkThatNoAppOpensShowsInTheWebView() {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        activity.navController().navigate(R.id.to_club)
        waitUntil { activity.screen() is ClubFragment }
        // Turned on only after the club screen shows, so that starting an activity for the link
        // throws when nothing resolves it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        val link = "https://club.example/join"
        withRemoteConfig(mapOf("club_cross_promo_link" to link)) {
            activity.findViewById<android.view.View>(R.id.button).performClick()
            // Idling inside the block lets the click's work read the overridden link before
            // withRemoteConfig restores the old values.
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitUntil { activity.screen() is WebViewFragment }
        assertEquals(link, shadowOf(activity.screen()!!.requireView() as WebView).lastLoadedUrl)
    }
}
