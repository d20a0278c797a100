/*
 * Checks entering a premium code from home's settings menu, and the rule that a stored promo code
 * makes the user premium only while remote config's "promo_codes" lists it as a JSON array. The
 * first test drives the dialog through ShadowDialog and counts events recorded by
 * ShadowFirebaseAnalytics. The second test calls PremiumManager directly and swaps remote config
 * values with withRemoteConfig.
 */
package com.eldavia.celebs.ui.home

import android.view.View
import android.widget.EditText
import com.eldavia.celebs.R
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.managers.SharedPrefsManager
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.testing.withRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {

    /**
     * Counts every recorded name equal to event, so repeats add up: the two rejected submissions
     * below give 2.
     */
    private fun count(event: String) = ShadowFirebaseAnalytics.names().count { it == event }

    @Test
    fun invalidOrEmptyCodeKeepsTheDialogAndCancelClosesIt() {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        activity.chooseSetting(R.id.home_menu_use_premium_code)
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.input)
        assertEquals(View.VISIBLE, input.visibility)
        // A wrong code and an empty one take the same path: the dialog stays open and the error
        // view shows.
        for (code in listOf("NOT-A-CODE", "")) {
            input.setText(code)
            dialog.findViewById<View>(R.id.positiveButton).performClick()
            waitUntil { true }
            assertTrue(dialog.isShowing)
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.inputError).visibility)
        }
        assertEquals(2, count("home_premium_code_invalid"))
        assertEquals(0, count("home_premium_code_success"))
        assertFalse(PremiumManager.getInstance(activity).isPremium)

        dialog.findViewById<View>(R.id.negativeButton).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals(1, count("home_premium_code_cancel"))

        activity.chooseSetting(R.id.home_menu_use_premium_code)
        // Cancelling the dialog, not only its negative button, logs the cancel event, which takes
        // the count from 1 to 2.
        ShadowDialog.getLatestDialog().cancel()
        waitUntil { true }
        assertEquals(2, count("home_premium_code_cancel"))
    }

    @Test
    fun aStoredCodeCountsOnlyWhileRemoteConfigListsIt() {
        AppRobot.launch()
        val premium = PremiumManager.getInstance(AppRobot.context)
        // The check returns false while no remote config list is set, yet the code is still kept
        // in the "promoCodes" set.
        assertFalse(premium.checkPromoCodeIsValid("TEST-ONLY"))
        assertTrue("TEST-ONLY" in SharedPrefsManager.getInstance(AppRobot.context).stringSet("promoCodes")!!)
        assertFalse(premium.isPremium)
        // isPremium turns true with no new call, because the stored code now appears in the array.
        withRemoteConfig(mapOf("promo_codes" to "[\"TEST-ONLY\"]")) {
            assertTrue(premium.isPremium)
            assertTrue(premium.checkPromoCodeIsValid("TEST-ONLY"))
        }
        // A plain string that is not a JSON array lists nothing, so the same stored code stops
        // counting.
        withRemoteConfig(mapOf("promo_codes" to "TEST-ONLY")) {
            assertFalse(premium.checkPromoCodeIsValid("TEST-ONLY"))
            assertFalse(premium.isPremium)
        }
    }
}
