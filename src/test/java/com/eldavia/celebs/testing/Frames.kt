package com.eldavia.celebs.testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The doppelganger and share screens bounce their buttons in loops that last as long as the screen.
 * Robolectric's free-running frames would play such a loop forever within one idle, so these tests
 * pause the frames and move the main looper's clock on one frame at a time.
 */
object Frames {

    fun pause() = ShadowChoreographer.setPaused(true)

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) = AppRobot.waitUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }
}
