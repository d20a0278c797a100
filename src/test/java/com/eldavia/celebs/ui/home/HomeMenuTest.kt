/*
 * Drives the home settings popup menu through two helpers, one that opens it with its button and
 * one that picks items. The tests check which screens, web links, mail intent and toasts each item
 * leads to, and that premium users lose the purchase items. Every test starts on home as a
 * returning user; premium state lives in shared Purchases and PremiumManager instances, so it is
 * cleared after each test.
 */
package com.eldavia.celebs.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.PopupMenu
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.R
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.testing.AppRobot.waitUntil
import com.eldavia.celebs.testing.ShadowFirebaseAnalytics
import com.eldavia.celebs.ui.login.LoginFragment
import com.eldavia.celebs.ui.subscription.SubscriptionFragment
import com.eldavia.celebs.ui.webview.WebViewFragment
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Opens the home settings menu with its button, as the user does. */
fun MainActivity.openSettingsMenu(): PopupMenu {
    // The earlier popup is kept so the wait below looks for a different instance by identity, not
    // one from a previous open.
    val previous = ShadowPopupMenu.getLatestPopupMenu()
    findViewById<View>(R.id.settingsButton).performClick()
    waitUntil { ShadowPopupMenu.getLatestPopupMenu() !== previous }
    return ShadowPopupMenu.getLatestPopupMenu()
}

/** Picks a settings menu item and waits for its result. */
fun MainActivity.chooseSetting(itemId: Int) {
    // With flags 0 the item's own action runs, as a tap would run it.
    openSettingsMenu().menu.performIdentifierAction(itemId, 0)
    // waitUntil idles the main looper before its first check, so an always-true condition means
    // exactly one idle pass.
    waitUntil { true }
}

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {

    private lateinit var activity: MainActivity

    @Before
    fun startOnHome() {
        AppRobot.returningUser()
        activity = AppRobot.launchTo<HomeFragment>()
    }

    @After
    fun unpaid() {
        // Runs after every test because these instances outlive a test, and a premium state would
        // otherwise change the menu for later ones.
        Purchases.sharedInstance.activeSubscriptions = emptySet()
        PremiumManager.getInstance(AppRobot.context).refresh()
    }

    @Test
    fun menuItemsOpenTheirScreens() {
        for ((item, screen) in listOf(
            R.id.home_menu_onboarding to LoginFragment::class,
            R.id.home_menu_subscription to SubscriptionFragment::class,
        )) {
            activity.chooseSetting(item)
            waitUntil { screen.isInstance(activity.screen()) }
            // popBackStack returns straight to home without using the screen's own buttons.
            activity.navController().popBackStack()
            waitUntil { activity.screen() is HomeFragment }
        }
        for ((item, link) in listOf(
            R.id.home_menu_privacy_policy to R.string.privacy_link,
            R.id.home_menu_terms_of_use to R.string.terms_link,
        )) {
            activity.chooseSetting(item)
            waitUntil { activity.screen() is WebViewFragment }
            assertEquals(activity.getString(link), shadowOf(activity.screen()!!.requireView() as WebView).lastLoadedUrl)
            activity.navController().popBackStack()
            waitUntil { activity.screen() is HomeFragment }
        }
    }

    @Test
    fun contactUsWritesAMailOrToastsWithoutAMailApp() {
        activity.chooseSetting(R.id.home_menu_contact_us)
        // Takes the intent the app started, removing it from the queue.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertEquals(listOf(activity.getString(R.string.contact_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // From here, starting an activity that nothing resolves throws ActivityNotFoundException,
        // which sends the second choice down the no-mail-app path.
        shadowOf(AppRobot.context as android.app.Application).checkActivities(true)
        activity.chooseSetting(R.id.home_menu_contact_us)
        assertEquals(activity.getString(R.string.contact_no_client), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun restoreFindsNothingForAnUnpaidUser() {
        activity.chooseSetting(R.id.home_menu_restore_purchases)
        assertTrue("subscriptionRestore_empty" in ShadowFirebaseAnalytics.names())
        // No dialog and no navigation: an empty restore only logs the event.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.screen() is HomeFragment)
        assertTrue(!PremiumManager.getInstance(activity).isPremium)
    }

    @Test
    fun premiumUsersDoNotSeeThePurchaseItems() {
        val purchaseItems = listOf(R.id.home_menu_subscription, R.id.home_menu_restore_purchases, R.id.home_menu_use_premium_code)
        val unpaidMenu = activity.openSettingsMenu().menu
        assertTrue(purchaseItems.all { unpaidMenu.findItem(it) != null })
        // Dismissed so the next open shows a new popup.
        ShadowPopupMenu.getLatestPopupMenu().dismiss()

        Purchases.sharedInstance.activeSubscriptions = setOf("celebs_weekly")
        // Refreshed before the menu is opened again, so the new popup sees the premium state.
        PremiumManager.getInstance(activity).refresh()
        val menu = activity.openSettingsMenu().menu
        // Premium leaves exactly four items, none of them a purchase item.
        assertEquals(4, menu.size())
        assertTrue(purchaseItems.all { menu.findItem(it) == null })
    }
}
