/*
 * Checks that ActionLiveData delivers each sent value to one observer only, and never replays a
 * value to an observer added later.
 */
package com.eldavia.celebs.binding

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionLiveDataTest {

    /**
     * Starting in RESUMED makes observers active as soon as they are added.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Runs the tasks posted to the main looper so that deliveries finish before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachSendReachesOneObserverOnceAndResetReachesNone() {
        val actions = ActionLiveData<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        actions.observe(owner) { first.add(it) }
        actions.observe(owner) { second.add(it) }

        actions.send("a")
        idle()
        val late = mutableListOf<String>()
        // This observer is added after "a" was sent, and it must not get "a" replayed.
        actions.observe(owner) { late.add(it) }
        idle()
        actions.send("b")
        idle()
        // After delivery, reset must not emit anything to any observer.
        actions.reset()
        idle()

        assertEquals(listOf("a", "b"), first)
        // Only the earliest observer receives values. The second observer and the late one both
        // stay empty.
        assertEquals(emptyList<String>(), second + late)
    }
}
