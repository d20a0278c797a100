/*
 * Shows HomeViewModel's match feed in a RecyclerView and turns the view model's status and action
 * events into UI changes, navigation, camera launches and paywall visits. onCreate builds the view
 * model and subscribes to its status and action streams. onCreateView inflates the binding those
 * observers write to. onResume reloads the feed with the current premium flag. The settings popup,
 * restore-purchases and promo-code flows all go through PremiumManager, and restore success
 * reloads the feed through vm.onRefresh. Analytics events are tracked through the view model at
 * each menu, dialog and cancel step.
 */
package com.eldavia.celebs.ui.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.databinding.HomeFragmentBinding
import com.eldavia.celebs.extension.navigateSafe
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.managers.AppLovinManager
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.managers.PushNotificationManager
import com.eldavia.celebs.managers.SharedPrefsManager
import com.eldavia.celebs.managers.SubscriptionManager
import com.eldavia.celebs.managers.inappnotification.notification.PushNotificationLogic
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_CANCEL
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_CONTACT_US
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_ON_BOARDING
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_PRIVACY_POLICY
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_RESTORE_PURCHASES
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_SHOW
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_SUBSCRIPTION
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_TERMS_OF_USE
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_MENU_USE_PREMIUM_CODE
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_PREMIUM_CODE_CANCEL
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_PREMIUM_CODE_CONFIRM
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_PREMIUM_CODE_INVALID
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_PREMIUM_CODE_SCREEN
import com.eldavia.celebs.model.event.AnalyticEvent.HOME_PREMIUM_CODE_SUCCESS
import com.eldavia.celebs.tools.DeviceHelper
import com.eldavia.celebs.ui.home.HomeAction.LAUNCH_CAMERA
import com.eldavia.celebs.ui.home.HomeAction.LAUNCH_PAYWALL
import com.eldavia.celebs.ui.home.HomeAction.MATCH_CLICK
import com.eldavia.celebs.ui.home.HomeAction.SETTINGS_CLICK
import com.eldavia.celebs.ui.home.adapter.HomeAdapter
import com.eldavia.celebs.ui.utils.AlertDialogInput
import com.eldavia.celebs.ui.utils.PictureSourceSelectionDialog
import com.eldavia.celebs.ui.utils.displayAlertDialog

class HomeFragment : BaseFragment<HomeViewModel>() {

    /**
     * Created on first use; each item click is forwarded to vm.onMatchClick. The same instance is
     * handed to vm.onRefresh in onResume and refreshPremiumStatus, so the view model fills this
     * adapter.
     */
    private val adapter by lazy { HomeAdapter { vm.onMatchClick(it) } }
    private lateinit var binding: HomeFragmentBinding
    /**
     * Stops showSettingsMenu from opening a second popup while one is showing. Both the item-click
     * and dismiss listeners clear it.
     */
    private var menuOpen: Boolean = false
    /**
     * Set when the promo dialog's confirm or cancel button runs. onDismiss then skips its own
     * cancel event, so one dialog never logs HOME_PREMIUM_CODE_CANCEL twice.
     */
    private var promoCodeHandled: Boolean = false

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A RESULT_OK with null data, or data without a uri, is ignored with no
                    // message.
                    data?.let {
                        try {
                            val uri = data.data
                            uri?.let {
                                PictureSourceSelectionDialog.navigateToNextView(this, it)
                            }
                        } catch (e: Exception) {
                            // Only reached if the navigation step throws; the picker's error text
                            // taken from the same result intent is shown.
                            Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // Any other result code, including a plain user cancel, shows this fixed text.
                    Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // vm is assigned before super.onCreate, so anything the base class does with vm during its
        // own onCreate sees this instance.
        vm = ViewModelProvider(this)[HomeViewModel::class.java]
        super.onCreate(savedInstanceState)

        // Runs for every status: the spinner is on only while LOADING, the placeholder shows only
        // on EMPTY, and the paywall button is rechecked each time.
        vm.status.observeOnce(this) {
            binding.refreshLayout.isRefreshing = it == FeedAction.LOADING
            // Only EMPTY hides the refresh layout and shows the placeholder; while LOADING, the
            // layout stays visible so its spinner shows.
            showListState(it == FeedAction.EMPTY)
            if (it == FeedAction.LOADED) {
                // Posted so the scroll runs after the current message, giving the list a chance to
                // lay out the new items before scrolling.
                binding.recyclerView.post { scrollToTop() }
            }
            updatePaywallButtonVisibility()
        }
        vm.action.observeOnce(this) {
            when (it) {
                // If rawData is not a Match, nothing happens. Premium users, or an already
                // unlocked match, go to the share screen. Everyone else goes to the doppelganger
                // screen, and both get the same match id.
                MATCH_CLICK -> {
                    (vm.action.rawData as? Match)?.let { match ->
                        val premiumUnlocked = PremiumManager.getInstance(requireContext()).isPremium
                        when {
                            premiumUnlocked || match.isMatchUnlocked -> {
                                val direction = HomeFragmentDirections.actionHomeFragmentToShareFragment(matchId = match.id)
                                safeFindNavController()?.navigateSafe(direction)
                            }
                            else -> {
                                val direction = HomeFragmentDirections.actionHomeToDoppelganger(matchId = match.id)
                                safeFindNavController()?.navigateSafe(direction)
                            }
                        }
                    }
                }
                SETTINGS_CLICK -> showSettingsMenu()
                LAUNCH_CAMERA -> {
                    // The picker crops to a square, caps the result at 512 by 512 and offers both
                    // sources. Its intent is sent through imagePickerLauncher, whose callback
                    // handles the result.
                    ImagePicker.with(requireActivity())
                        .cropSquare()
                        .maxResultSize(512, 512, true)
                        .provider(ImageProvider.BOTH)
                        .createIntentFromDialog { intent -> imagePickerLauncher.launch(intent) }
                }
                LAUNCH_PAYWALL -> navigateToSubscription()
                else -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.vm = vm
        // Tied to viewLifecycleOwner so the callback is removed when the view is destroyed, and a
        // recreated view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, OnDoubleBackPressedToExitCallback(requireActivity(), messageDisplayListener))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back, for example after the paywall or share screen, so
        // the feed reflects the premium flag at that moment.
        vm.onRefresh(adapter, PremiumManager.getInstance(requireContext()).isPremium)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter

        // On boarding
        val sharedPreferences = SharedPrefsManager.getInstance(requireContext())
        // On first run the key is missing, the default false applies, and onboarding opens. The
        // flag is written unconditionally a few lines later, so onboarding auto-opens only once,
        // even if it is left early.
        if (!sharedPreferences.bool(key = "on_boarding_finished", defaultValue = false)) navigateToOnboarding()

        AppLovinManager.triggerAdsIfNeeded(requireActivity())

        // Set after the ads check, whatever happened in onboarding navigation.
        sharedPreferences.set(value = true, key = "on_boarding_finished")
    }

    private fun navigateToOnboarding() {
        val direction = HomeFragmentDirections.toOnboardingFragment()
        safeFindNavController()?.navigate(direction)
    }

    private fun navigateToSubscription() {
        val direction = HomeFragmentDirections.toSubscriptionFragment()
        safeFindNavController()?.navigate(direction)
    }

    /**
     * Asks PremiumManager to refresh, then reloads the feed with the updated flag. If the call
     * throws, an error dialog is shown whose action calls this method again.
     */
    private fun refreshPremiumStatus() {
        try {
            val premiumManager = PremiumManager.getInstance(requireActivity().applicationContext)
            premiumManager.refresh {
                vm.onRefresh(adapter, premiumManager.isPremium)
            }
        } catch (e: Exception) {
            requireContext().displayAlertDialog(AlertDialogInput.Error {
                refreshPremiumStatus()

                true
            })
        }
    }

    private fun showSettingsMenu() {
        // A tap while the popup is already open is ignored.
        if (menuOpen) return
        vm.trackEvent(HOME_MENU_SHOW)
        val popup = PopupMenu(requireContext(), binding.settingsButton)
        // Local to this popup, so the dismiss listener can tell a dismissal that follows a
        // selection from one with no selection. Only the latter logs HOME_MENU_CANCEL.
        var itemHasBeenClicked = false
        popup.menuInflater.inflate(R.menu.home_menu, popup.menu)

        popup.setOnMenuItemClickListener { item ->
            onMenuItemSelected(item)
            itemHasBeenClicked = true
            menuOpen = false
            true
        }
        popup.setOnDismissListener {
            if (!itemHasBeenClicked) vm.trackEvent(HOME_MENU_CANCEL)
            itemHasBeenClicked = false
            menuOpen = false
        }
        // Premium-only items are removed before showing, so premium users never see them.
        popup.menu.hidePremiumMenuItems()
        menuOpen = true
        popup.show()
    }

    private fun sendContactEmail() {
        try {
            // ACTION_SENDTO with a bare mailto: uri limits the chooser to email apps. The address,
            // subject and body go in extras, and the body is HTML formatted with the app version
            // and device model.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_address)))
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_subject))
                putExtra(
                    Intent.EXTRA_TEXT,
                    Html.fromHtml(
                        getString(
                            R.string.contact_body,
                            DeviceHelper.appVersion,
                            DeviceHelper.deviceModel,
                        ),
                        FROM_HTML_MODE_LEGACY,
                    ))
            }
            startActivity(emailIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.contact_no_client), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onMenuItemSelected(menuItem: MenuItem) {
        // Every handled item is tracked through the view model. Privacy, restore, subscription,
        // terms and premium code also send an Adjust event first. Unknown ids are ignored.
        when (menuItem.itemId) {
            R.id.home_menu_contact_us -> {
                vm.trackEvent(HOME_MENU_CONTACT_US)
                sendContactEmail()
            }
            R.id.home_menu_onboarding -> {
                vm.trackEvent(HOME_MENU_ON_BOARDING)
                navigateToOnboarding()
            }
            R.id.home_menu_privacy_policy -> {
                AdjustManager.sendEvent(requireContext(), AdjustEventToken.MenuItemClickedPrivacy)
                vm.trackEvent(HOME_MENU_PRIVACY_POLICY)
                safeFindNavController()?.navigate(HomeFragmentDirections.toWebView(getString(R.string.privacy_link)))
            }
            R.id.home_menu_restore_purchases -> {
                AdjustManager.sendEvent(requireContext(), AdjustEventToken.MenuItemClickedRestore)
                vm.trackEvent(HOME_MENU_RESTORE_PURCHASES)
                restorePurchases()
            }
            R.id.home_menu_subscription -> {
                AdjustManager.sendEvent(requireContext(), AdjustEventToken.MenuItemClickedSubscription)
                vm.trackEvent(HOME_MENU_SUBSCRIPTION)
                safeFindNavController()?.navigate(HomeFragmentDirections.toSubscriptionFragment())
            }
            R.id.home_menu_terms_of_use -> {
                AdjustManager.sendEvent(requireContext(), AdjustEventToken.MenuItemClickedTerms)
                vm.trackEvent(HOME_MENU_TERMS_OF_USE)
                safeFindNavController()?.navigate(HomeFragmentDirections.toWebView(getString(R.string.terms_link)))
            }
            R.id.home_menu_use_premium_code -> {
                AdjustManager.sendEvent(requireContext(), AdjustEventToken.MenuItemClickedUsePremiumCode)
                vm.trackEvent(HOME_MENU_USE_PREMIUM_CODE)
                showPromoCodeDialog()
            }
        }
    }

    /**
     * For premium users, removes the subscription, restore and premium-code items. Non-premium
     * users keep the full menu.
     */
    private fun Menu.hidePremiumMenuItems() {
        if (PremiumManager.getInstance(requireContext()).isPremium) {
            listOf(
                R.id.home_menu_subscription,
                R.id.home_menu_restore_purchases,
                R.id.home_menu_use_premium_code,
            ).forEach { removeItem(it) }
        }
    }

    /**
     * Shows the loader, which the restore callback hides. Success re-reads premium status. A
     * failure with an error offers a retry dialog showing its message. A failure with a null error
     * just hides the loader.
     */
    fun restorePurchases() {
        try {
            setLoading(true)
            SubscriptionManager.restoreTransaction(requireContext()) { success, error ->
                setLoading(false)
                if (success) {
                    refreshPremiumStatus()
                } else if (error != null) {
                    requireContext().displayAlertDialog(AlertDialogInput.Error(bodyStr = error.message) {
                        restorePurchases()

                        true
                    })
                }
            }
        } catch (e: Exception) {
            // A synchronous throw also hides the loader, then shows a generic error dialog with
            // retry.
            setLoading(false)
            requireContext().displayAlertDialog(AlertDialogInput.Error {
                restorePurchases()

                true
            })
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loader.setLoading(isLoading)
    }

    private fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    private fun updatePaywallButtonVisibility() {
        // Rechecked on every feed status, so the button disappears once a refresh sees premium.
        binding.paywallButton.visibility = if (PremiumManager.getInstance(requireContext()).isPremium) GONE else VISIBLE
    }

    /**
     * The list and the placeholder are always opposite: exactly one of them is visible.
     */
    private fun showListState(empty: Boolean) {
        when (empty) {
            true -> {
                binding.refreshLayout.visibility = GONE
                binding.listPlaceholder.visibility = VISIBLE
            }
            false -> {
                binding.refreshLayout.visibility = VISIBLE
                binding.listPlaceholder.visibility = GONE
            }
        }
    }

    private fun showPromoCodeDialog() {
        // Reset per dialog, so a confirm or cancel from an earlier dialog cannot suppress this
        // one's dismiss event.
        promoCodeHandled = false
        vm.trackEvent(HOME_PREMIUM_CODE_SCREEN)
        requireContext().displayAlertDialog(AlertDialogInput.UsePromoCode(
            onPositive = { code ->
                promoCodeHandled = true
                vm.trackEvent(HOME_PREMIUM_CODE_CONFIRM, bundleOf("code" to code))

                val premiumManager = PremiumManager.getInstance(requireContext())

                premiumManager.checkPromoCodeIsValid(code).also { valid ->
                    if (valid) {
                        // A valid code triggers a PremiumManager refresh. Only if the refreshed
                        // state is premium is a premiumUnlocked notification built and sent to
                        // PushNotificationManager, as if it had arrived as a push.
                        vm.trackEvent(HOME_PREMIUM_CODE_SUCCESS, bundleOf("code" to code))
                        premiumManager.refresh {
                            if (premiumManager.isPremium) {
                                PushNotificationLogic.build(mapOf("category" to "premiumUnlocked"))
                                    .also { PushNotificationManager.onPushNotificationReceived(it) }
                            }
                        }
                    } else {
                        // An invalid code is only tracked with the entered code; the dialog shows
                        // nothing more here.
                        vm.trackEvent(HOME_PREMIUM_CODE_INVALID, bundleOf("code" to code))
                    }
                }
            },
            onNegative = {
                promoCodeHandled = true
                vm.trackEvent(HOME_PREMIUM_CODE_CANCEL)
            },
            onDismiss = {
                if (!promoCodeHandled) vm.trackEvent(HOME_PREMIUM_CODE_CANCEL)
            },
        ))
    }
}
