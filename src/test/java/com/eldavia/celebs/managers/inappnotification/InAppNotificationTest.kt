/*
 * Drives the premium-unlocked banner on home through the ways it can leave: the five-second
 * auto-hide, a tap, and an upward fling, while a downward fling must leave it showing. Each test
 * launches home as a returning user, routes RxJava's computation scheduler to a TestScheduler,
 * then posts the notification. The timer advances only by hand, and the main looper is idled
 * separately so animations can run. The recorded analytics names tell a tap apart from a fling:
 * only a tap logs push_notif_opened.
 */
package com.eldavia.celebs.managers.inappnotification

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldavia.celebs.R
import com.eldavia.celebs.managers.PushNotificationManager
import com.eldavia.celebs.managers.inappnotification.notification.PushNotificationLogic
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.ui.home.HomeFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "premium unlocked" banner as home posts it once a promo code made the user premium. The
 * auto-hide timer runs on a test scheduler.
 */
@RunWith(RobolectricTestRunner::class)
class InAppNotificationTest {

    /**
     * Time on this scheduler stays frozen until advanceTimeBy is called.
     */
    private val timer = TestScheduler()

    /**
     * Restores the default schedulers so the handler does not carry over into other tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Shows the banner on home and returns its card. */
    private fun showPremiumUnlocked(): View {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        // The handler is set after home has launched, so only work scheduled from this point on,
        // such as the banner's hide timer, uses the test scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        PushNotificationManager.onPushNotificationReceived(
            PushNotificationLogic.build(mapOf("category" to "premiumUnlocked"))
        )
        val card = activity.findViewById<View>(R.id.foregroundNotification)
        // Waits for the banner to be visible and laid out before the test reads it or touches it.
        waitUntil { card.visibility == View.VISIBLE && card.height > 0 }
        // The title is the card's first child.
        val title = (card as ViewGroup).getChildAt(0) as TextView
        assertEquals(AppRobot.context.getString(R.string.premium_unlocked_notification_title), title.text.toString())
        return card
    }

    /** Lets a tap be confirmed and the slide-out animation end, then expects the banner gone. */
    private fun assertHides(card: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { card.visibility == View.GONE }
    }

    private fun touch(card: View, action: Int, downTime: Long, offsetMs: Long, y: Float) {
        // The event time is downTime plus offsetMs, and x stays at 10, so only y changes during a
        // gesture.
        val event = MotionEvent.obtain(downTime, downTime + offsetMs, action, 10f, y, 0)
        card.dispatchTouchEvent(event)
        // Returns the event to the MotionEvent pool after dispatch.
        event.recycle()
    }

    @Test
    fun premiumUnlockedBannerShowsItsTitleAndHidesItselfAfterFiveSeconds() {
        val card = showPremiumUnlocked()
        assertTrue("push_notif_received" in ShadowFirebaseAnalytics.names())

        // At 4,900 ms, still short of 5,000, the banner must stay visible even after the main
        // looper runs for 500 ms.
        timer.advanceTimeBy(4_900, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, card.visibility)

        // This brings the total to exactly 5,000 ms, which fires the hide.
        timer.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        assertHides(card)
    }

    @Test
    fun tapHidesTheBanner() {
        val card = showPremiumUnlocked()
        val down = SystemClock.uptimeMillis()

        // A down and an up at the same point 50 ms apart make a tap.
        touch(card, MotionEvent.ACTION_DOWN, down, 0, 20f)
        touch(card, MotionEvent.ACTION_UP, down, 50, 20f)

        assertHides(card)
        assertTrue("push_notif_opened" in ShadowFirebaseAnalytics.names())
    }

    @Test
    fun upwardFlingHidesTheBannerAndDownwardOneDoesNot() {
        val card = showPremiumUnlocked()

        fun fling(fromY: Float, toY: Float) {
            val down = SystemClock.uptimeMillis()
            touch(card, MotionEvent.ACTION_DOWN, down, 0, fromY)
            // The move goes through the midpoint, so the motion is seen before the up. For
            // example, 10 to 60 covers 50 px in 20 ms, which is 2,500 px/s.
            touch(card, MotionEvent.ACTION_MOVE, down, 10, (fromY + toY) / 2)
            touch(card, MotionEvent.ACTION_UP, down, 20, toY)
        }

        // A downward fling must leave the banner showing.
        fling(10f, 60f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, card.visibility)

        // From 60 up to 0 is 60 px in 20 ms, which is 3,000 px/s upward, and this hides the
        // banner.
        fling(60f, 0f)
        assertHides(card)
        // A fling hides the banner without counting as an open.
        assertTrue("push_notif_opened" !in ShadowFirebaseAnalytics.names())
    }
}
