/*
 * Checks the per-token send counters that AdjustManager keeps in SharedPrefsManager.
 */
package com.eldavia.celebs.managers

import com.eldavia.celebs.testing.AppRobot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustManagerTest {

    private val prefs get() = SharedPrefsManager.getInstance(AppRobot.context)

    @Test
    fun everySendOfATokenWithAFirstTimeOneIsCountedAndOthersAreNot() {
        // The counter is read after each of the five sends, so counts should grow one step at a
        // time, 1 through 5.
        val counts = (1..5).map {
            AdjustManager.sendEvent(AppRobot.context, AdjustEventToken.FullProductComplete)
            prefs.int("FullProductComplete")
        }
        assertEquals(listOf(1, 2, 3, 4, 5), counts)
        AdjustManager.sendEvent(AppRobot.context, AdjustEventToken.HomeContinue)
        // HomeContinue leaves no key in this preferences file, so its sends are not counted.
        assertFalse(AppRobot.context.getSharedPreferences("com.eldavia.fontmaker", 0).contains("HomeContinue"))
    }
}
