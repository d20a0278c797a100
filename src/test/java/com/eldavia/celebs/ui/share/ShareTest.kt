/*
 * Tests the share screen of a saved unlocked match: the card with confetti, and the PNG shares for
 * download, Snapchat and Instagram. It also covers the toasts when those apps are missing, and the
 * try-again and close buttons. openShare saves a match with MatchFixtures and navigates straight
 * to the share destination. Started intents are taken from the Robolectric application shadow's
 * queue. Each stream is checked to be a FileProvider Uri whose file starts with the PNG signature.
 */
package com.eldavia.celebs.ui.share

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.MatchFixtures
import com.eldavia.celebs.R
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.testing.AppRobot.pickerRequest
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.Frames
import com.eldavia.celebs.testing.Frames.waitUntil
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.home.HomeFragmentDirections
import java.io.File
import nl.dionsegijn.konfetti.KonfettiView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {

    /**
     * A getter, so each use shadows the current application.
     */
    private val app get() = shadowOf(AppRobot.context as android.app.Application)

    /** Opens an unlocked saved match from home and waits for its card. */
    private fun openShare(): MainActivity {
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        val match = MatchFixtures.saveMatch("Lorenza Vey", unlocked = true, createdAt = 1_000)
        // Frames are paused before the share screen, which animates, is shown; later waits go
        // through Frames.waitUntil.
        Frames.pause()
        activity.navController().navigate(HomeFragmentDirections.actionHomeFragmentToShareFragment(match.id))
        // The card is ready once the view model's matchBinding holds the loaded match.
        waitUntil { (activity.screen() as? ShareFragment)?.vm?.matchBinding?.value != null }
        return activity
    }

    private fun click(activity: MainActivity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun nextStartedIntent(): Intent {
        // peek leaves the intent queued; nextStartedActivity then removes it, so the next call
        // sees the following intent.
        waitUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** The intent's stream is a FileProvider Uri of a PNG file. */
    private fun assertStreamsPng(intent: Intent) {
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.takeoff.celebs.fileprovider", uri.authority)
        // The provider's "cache" root is the cache dir (reading through the resolver needs java.io opened).
        val file = File(AppRobot.context.cacheDir, uri.path!!.removePrefix("/cache/"))
        val header = file.inputStream().use { it.readNBytes(4) }
        // The first four bytes of the PNG file signature: 0x89 followed by the letters P, N, G.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), header)
    }

    private fun installApp(packageName: String) {
        // A made-up component; only its package has to match what the share buttons target.
        val component = ComponentName(packageName, "$packageName.Share")
        shadowOf(AppRobot.context.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("image/*")
            })
        }
    }

    // Each test gets a new data dir, but FileProvider keeps the roots it found first in a static cache.
    @Before
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun showsTheCardWithConfettiAndDownloadSharesTheCardAsPng() {
        val activity = openShare()
        assertTrue(activity.findViewById<KonfettiView>(R.id.viewKonfetti).isActive())
        val card = activity.findViewById<TextView>(R.id.textViewLookLike)
        // The card shows the name in upper case; the message argument prints the actual text when
        // the assertion fails.
        assertTrue(card.text.toString(), card.text.contains("LORENZA VEY"))

        click(activity, R.id.downloadButton)

        val sent = nextStartedIntent()
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/png", sent.type)
        assertStreamsPng(sent)
    }

    @Test
    fun snapchatAndInstagramGetTheCardAsASticker() {
        installApp("com.snapchat.android")
        installApp("com.instagram.android")
        val activity = openShare()

        // Snapchat gets a direct intent with its package set, not a chooser.
        click(activity, R.id.imageButtonSnap)
        val snap = nextStartedIntent()
        assertEquals("com.snapchat.android", snap.`package`)
        assertStreamsPng(snap)

        click(activity, R.id.imageButtonInsta)
        // Instagram goes through a chooser whose main intent targets Instagram's package.
        val chooser = nextStartedIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val insta = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.android", insta.`package`)
        assertStreamsPng(insta)
        // The story variant is offered beside the plain share.
        val story = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals("com.instagram.share.ADD_TO_STORY", story.action)
    }

    @Test
    fun withoutSnapchatOrInstagramTheUserIsTold() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // nothing resolves. With no apps added here, both buttons must fall back to a toast.
        app.checkActivities(true)
        val activity = openShare()

        click(activity, R.id.imageButtonSnap)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Snapchat is not installed" }

        click(activity, R.id.imageButtonInsta)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Instagram is not installed" }
    }

    @Test
    fun tryAgainPicksAPhotoAndStartsTheLoadingScreen() {
        val activity = openShare()

        click(activity, R.id.tryAgainButton)

        val pick = activity.pickerRequest()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = MatchFixtures.facePicture("new.png")
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))

        // The result is handled at once: the loading screen takes the picked photo.
        val loading = activity.navController().currentBackStackEntry!!
        assertEquals(R.id.loadingFragment, loading.destination.id)
        // The picked Uri reaches the loading destination as its picUri argument.
        assertEquals(photo, loading.arguments?.get("picUri"))
    }

    @Test
    fun cancelledPickStaysAndCloseGoesBackHome() {
        val activity = openShare()
        click(activity, R.id.tryAgainButton)
        val pick = activity.pickerRequest()
        // A cancelled pick carries no data; the user stays on the share screen and gets a toast.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Task Cancelled" }
        assertTrue(activity.screen() is ShareFragment)

        click(activity, R.id.imageButtonClose)

        waitUntil { activity.screen() is HomeFragment }
    }
}
