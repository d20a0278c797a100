/*
 * Tests the paywall opened by home's premium button: the price text, restore and purchase when
 * purchases are not available, and the ways to leave it. openPaywall runs before every test, so
 * each one starts on SubscriptionFragment. click waits once after each tap so its effects have run
 * before the asserts.
 */
package com.eldavia.celebs.ui.subscription

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.R
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /**
     * Set by openPaywall before each test.
     */
    private lateinit var activity: MainActivity

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        waitUntil { true }
    }

    /** Opens the paywall with home's premium button. */
    @Before
    fun openPaywall() {
        AppRobot.returningUser()
        activity = AppRobot.launchTo<HomeFragment>()
        click(R.id.paywallButton)
        waitUntil { activity.screen() is SubscriptionFragment }
    }

    @Test
    fun showsTheProductPriceAndPeriod() {
        assertEquals(activity.getString(R.string.fragment_subscription_title), activity.findViewById<TextView>(R.id.title).text.toString())
        val reminder = activity.findViewById<TextView>(R.id.reminder)
        assertEquals(View.VISIBLE, reminder.visibility)
        // The backslash escapes the dollar sign from Kotlin string templates; the text is
        // literally "$4.99".
        assertEquals("Only \$4.99 per week. Cancel anytime.", reminder.text.toString())
    }

    @Test
    fun restoreFindsNothingAndStartFailsWithTheErrorDialog() {
        click(R.id.restoreButton)
        assertTrue("subscriptionRestore_empty" in ShadowFirebaseAnalytics.names())
        // A restore that finds nothing only logs an event and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())

        click(R.id.startButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A failed start keeps the user on the paywall, not premium, with the reason in the error
        // dialog.
        assertEquals("Payment was not made: purchases are not available.", dialog.findViewById<TextView>(R.id.body).text.toString())
        assertTrue("subscriptionProcess_failed" in ShadowFirebaseAnalytics.names())
        assertTrue(activity.screen() is SubscriptionFragment)
        assertFalse(PremiumManager.getInstance(activity).isPremium)
    }

    @Test
    fun skipAndBackCloseItAndTermsAndPrivacyOpenTheWebView() {
        click(R.id.skipButton)
        waitUntil { activity.screen() is HomeFragment }
        click(R.id.paywallButton)
        waitUntil { activity.screen() is SubscriptionFragment }
        // Back logs the same skip event as the skip button, which is why the count below is 2.
        activity.onBackPressed()
        waitUntil { activity.screen() is HomeFragment }
        assertEquals(2, ShadowFirebaseAnalytics.names().count { it == "subscriptionSkip_Button" })

        click(R.id.paywallButton)
        // Each round opens one link and presses back to return to the paywall, which the next
        // round waits for.
        for ((button, link) in listOf(R.id.termsButton to R.string.terms_link, R.id.privacyButton to R.string.privacy_link)) {
            waitUntil { activity.screen() is SubscriptionFragment }
            click(button)
            waitUntil { activity.screen() is WebViewFragment }
            assertEquals(activity.getString(link), shadowOf(activity.screen()!!.requireView() as WebView).lastLoadedUrl)
            activity.onBackPressed()
        }
    }
}
