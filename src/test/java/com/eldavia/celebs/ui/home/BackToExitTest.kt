/*
 * The first back on home shows the exit hint without finishing. Once the two-second window has
 * passed, the next back counts as a first press again, and a back right after it finishes the
 * activity.
 */
package com.eldavia.celebs.ui.home

import android.os.Looper
import com.eldavia.celebs.R
import com.eldavia.celebs.testing.AppRobot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackToExitTest {

    @Test
    fun backTwiceWithinTwoSecondsOnHomeExits() {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        val hint = activity.getString(R.string.tap_to_exit)

        activity.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        // 2100 ms moves the clock just past the two-second window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // Cleared so the next assertion sees a newly shown toast.
        ShadowToast.reset()
        activity.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
