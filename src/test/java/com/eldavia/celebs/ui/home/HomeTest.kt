/*
 * Drives home's saved-match list as a returning user. It covers an empty feed with its
 * placeholder, a pull to refresh that brings in a newly saved match as a card with all its
 * pictures loaded, and which screen a card opens for a free or a premium user. Cards are found by
 * the celebrity name in upper case, and the waits use Frames so the main looper's clock moves on.
 */
package com.eldavia.celebs.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.MatchFixtures
import com.eldavia.celebs.R
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.Frames
import com.eldavia.celebs.ui.doppelganger.DoppelgangerFragment
import com.eldavia.celebs.ui.share.ShareFragment
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    @Before
    fun setUp() {
        AppRobot.returningUser()
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /** The card of the saved match with this celebrity, once the list has laid it out. */
    private fun MainActivity.card(celebName: String): View {
        // The list is searched afresh on every pass, since it may still be laying out or rebinding
        // its rows; the wait fails after its timeout when no card appears.
        var card: View? = null
        Frames.waitUntil {
            card = (0 until list().childCount).map { list().getChildAt(it) }.firstOrNull {
                // The look-alike text holds the name in upper case, so the search upper-cases it
                // too.
                it.findViewById<TextView>(R.id.textViewLookLike).text.contains(celebName.uppercase())
            }
            card != null
        }
        return card!!
    }

    @Test
    fun emptyHomeShowsThePlaceholderAndPullToRefreshShowsNewMatchesAsCards() {
        val activity = AppRobot.launchTo<HomeFragment>()
        val home = activity.screen() as HomeFragment
        // Waits for the EMPTY status so the view checks below see home after it has handled that
        // status.
        AppRobot.waitUntil { home.vm.status.value == FeedAction.EMPTY }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.listPlaceholder).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.paywallButton).visibility)

        // Saved after home has shown the empty feed, so only the refresh can bring it in.
        MatchFixtures.saveMatch("Lorenza Vey", unlocked = true, createdAt = 1_000)
        val refreshLayout = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // Added after home's own observer, so it sees each status as home has just shown it.
        var spinnerShownWhileLoading = false
        home.vm.status.observeForever {
            // LOADING is the moment to check: the spinner must be on while the feed reloads, not
            // just at the end.
            if (it == FeedAction.LOADING) spinnerShownWhileLoading = refreshLayout.visibility == View.VISIBLE && refreshLayout.isRefreshing
        }
        refreshLayout.pull()

        val card = activity.card("Lorenza Vey")
        // This flag is set only when LOADING was seen, so a refresh that skipped the spinner
        // leaves it false.
        assertTrue(spinnerShownWhileLoading)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.listPlaceholder).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.refreshLayout).visibility)
        // Picasso hands its results over in timed batches: Frames moves the clock on.
        Frames.waitUntil {
            listOf(R.id.userPic, R.id.userfade1, R.id.userfade2, R.id.celebfade1, R.id.celebfade2, R.id.celebPic)
                .all { card.findViewById<ImageView>(it).drawable != null }
        }
    }

    @Test
    fun freeUserOpensAnUnlockedMatchOnTheShareScreenAndALockedOneOnTheDoppelgangerScreen() {
        val unlocked = MatchFixtures.saveMatch("Lorenza Vey", unlocked = true, createdAt = 1_000)
        val locked = MatchFixtures.saveMatch("Bram Olsen", unlocked = false, createdAt = 2_000)
        val activity = AppRobot.launchTo<HomeFragment>()
        AppRobot.waitUntil { activity.list().childCount == 2 }
        val lockedCard = (0 until 2).map { activity.list().getChildAt(it) }
            .first { !it.findViewById<TextView>(R.id.textViewLookLike).text.contains("BRAM OLSEN") }

        // Paused before opening the doppelganger screen, whose loop would otherwise run on within
        // one idle.
        Frames.pause()
        lockedCard.performClick()
        Frames.waitUntil { activity.screen() is DoppelgangerFragment }
        // The matchId argument ties the opened screen to the locked match.
        assertEquals(locked.id, activity.screen()!!.requireArguments().getString("matchId"))

        activity.onBackPressedDispatcher.onBackPressed()
        Frames.waitUntil { activity.screen() is HomeFragment }
        // Back on home, the unlocked card opens the share screen instead.
        activity.card("Lorenza Vey").performClick()
        Frames.waitUntil { activity.screen() is ShareFragment }
        assertEquals(unlocked.id, activity.screen()!!.requireArguments().getString("matchId"))
    }

    @Test
    fun premiumUserHasNoPaywallButtonAndOpensALockedMatchOnTheShareScreen() {
        // Subscribed and refreshed before launch, so home starts out premium.
        Purchases.sharedInstance.activeSubscriptions = setOf("celebs_weekly")
        PremiumManager.getInstance(AppRobot.context).refresh()
        val locked = MatchFixtures.saveMatch("Bram Olsen", unlocked = false, createdAt = 2_000)
        val activity = AppRobot.launchTo<HomeFragment>()

        val card = activity.card("Bram Olsen")
        // For premium the paywall button is gone, and the locked match below skips the
        // doppelganger screen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.paywallButton).visibility)
        Frames.pause()
        card.performClick()
        Frames.waitUntil { activity.screen() is ShareFragment }
        assertEquals(locked.id, activity.screen()!!.requireArguments().getString("matchId"))
    }

    /** A pull gesture ends in the layout's refresh listener; the test calls that listener. */
    private fun SwipeRefreshLayout.pull() {
        // Turned on first, as a real pull does, so the spinner shows while the listener runs.
        isRefreshing = true
        // The listener is read from the layout's private field by reflection.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
