/*
 * Starts without returningUser, so the first-launch flag is unset and the app lands on the login
 * screen. One test checks that continuing stores the flag and ends on home; the other checks that
 * the terms and privacy buttons load their links in the web view.
 */
package com.eldavia.celebs.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.eldavia.celebs.R
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.login.LoginFragment
import com.eldavia.celebs.ui.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @Test
    fun continueSavesTheFirstLaunchAndGoesHome() {
        val activity = AppRobot.launchTo<LoginFragment>()
        activity.findViewById<View>(R.id.continueButton).performClick()
        // Home is reached, and on its first view ever it opens the onboarding, which is this screen.
        waitUntil { activity.navController().previousBackStackEntry?.destination?.id == R.id.homeFragment }
        // The second continue closes the onboarding copy of the screen.
        activity.findViewById<View>(R.id.continueButton).performClick()
        waitUntil { activity.screen() is HomeFragment }
        // One more idle lets any late navigation run, so the check below also catches the app
        // leaving home again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen() is HomeFragment)
        val defaults = AppRobot.context.getSharedPreferences("com.takeoff.celebs.default", Context.MODE_PRIVATE)
        // A default of true makes the check fail when the key was never written.
        assertFalse(defaults.getBoolean("FIRST_LAUNCH", true))
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesInTheWebView() {
        val activity = AppRobot.launchTo<LoginFragment>()
        for ((button, link) in listOf(R.id.termsButton to R.string.terms_link, R.id.privacyButton to R.string.privacy_link)) {
            activity.findViewById<View>(button).performClick()
            waitUntil { activity.screen() is WebViewFragment }
            val webView = activity.screen()!!.requireView() as WebView
            assertEquals(activity.getString(link), shadowOf(webView).lastLoadedUrl)
            // Back through the dispatcher pops the web view, and the loop then repeats from the
            // login screen.
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil { activity.screen() is LoginFragment }
        }
    }
}
