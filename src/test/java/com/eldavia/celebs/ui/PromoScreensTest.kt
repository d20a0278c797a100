/*
 * Each test starts on home as a returning user, navigates with home's generated directions and
 * waits on the shown fragment after every step. One local HTTP server per class serves a stub
 * suggestions file, and its address goes into a system property before any test runs.
 */
package com.eldavia.celebs.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.R
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.ui.appsuggestions.AppSuggestionsFragment
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.home.HomeFragmentDirections
import com.sun.net.httpserver.HttpServer
import appsuggestions.SuggestionsServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The club, follow-us and app suggestions screens, reached through home's own directions. */
@RunWith(RobolectricTestRunner::class)
class PromoScreensTest {

    private lateinit var activity: MainActivity

    @Before
    fun startOnHome() {
        AppRobot.returningUser()
        activity = AppRobot.launchTo<HomeFragment>()
    }

    @Test
    fun clubAndFollowUsOpenFromHomeAndCloseBackToIt() {
        // Each pair is navigated to, closed with its own close button and followed back to home
        // before the next one.
        for ((direction, screen) in listOf(
            HomeFragmentDirections.toClub() to ClubFragment::class,
            HomeFragmentDirections.toFollowUs() to FollowUsFragment::class,
        )) {
            activity.navController().navigate(direction)
            waitUntil { screen.isInstance(activity.screen()) }
            activity.findViewById<View>(R.id.close).performClick()
            waitUntil { activity.screen() is HomeFragment }
        }
        // containsAll allows other events and any order; both screen events only have to have been
        // logged.
        assertTrue(ShadowFirebaseAnalytics.names().containsAll(listOf("clubPromo_screen", "followSocials_screen")))
    }

    @Test
    fun appSuggestionsListsTheServersApps() {
        activity.navController().navigate(HomeFragmentDirections.toAppSuggestions())
        waitUntil { activity.screen() is AppSuggestionsFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The rows appear some time after navigation, so the test waits for exactly two laid-out
        // rows before reading their names.
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("Alpha", "Beta"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.appName).text.toString() })
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startSuggestionsServer() {
            // The URL takes its port from the running server's address.
            server = SuggestionsServer.start(File("stubs/appsuggestions/suggestions.json"), 0)
            System.setProperty("celebs.suggestions.url", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopSuggestionsServer() = server.stop(0)
    }
}
