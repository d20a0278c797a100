/*
 * Shows a paywall for one store product and sends the user back when there is nothing to show or
 * once they are premium. When the view is created it sends display events and asks
 * SubscriptionManager for the product. A null product closes the screen. Otherwise the product is
 * stored and its formatted price is placed into the header or the reminder text. Purchase and
 * restore share one pattern: the loader is shown around an asynchronous call, success rechecks
 * premium status, and an error opens a dialog whose action repeats the same call. The fragment
 * puts itself on the binding as `fragment`, and the public click handlers take the clicked View.
 */
package com.eldavia.celebs.ui.subscription

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.databinding.FragmentSubscriptionBinding
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.managers.AnalyticsManager
import com.eldavia.celebs.managers.HapticFeedbackManager
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.managers.RemoteConfigManager
import com.eldavia.celebs.managers.SharedPrefsManager
import com.eldavia.celebs.managers.SubscriptionManager
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.ui.utils.AlertDialogInput
import com.eldavia.celebs.ui.utils.displayAlertDialog

class SubscriptionFragment : BaseFragment<SubscriptionViewModel>() {

    /**
     * Inflated on first access without locking, so every onCreateView call returns this same root
     * view.
     */
    private val binding: FragmentSubscriptionBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSubscriptionBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in the getProduct callback. Reading it earlier throws
     * UninitializedPropertyAccessException, which purchase catches and turns into its retry
     * dialog.
     */
    private lateinit var storeProduct: StoreProduct

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so vm is already set when the base class's onCreate
        // runs.
        vm = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's returned view is ignored in favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdjustManager.sendEvent(requireContext(), AdjustEventToken.PaywallDisplayed)
        AnalyticsManager.send(requireContext(), "subscription_screen")

        // A null product means there is nothing to sell, so the screen closes before any text is
        // built.
        SubscriptionManager.getProduct {
            if (it == null) {
                safeFindNavController()?.navigateUp()
                return@getProduct
            }

            storeProduct = it

            showProduct(it)
        }
    }

    /**
     * Routes back through the skip handler, so leaving by back sends the same PaywallClosed and
     * analytics events as the skip button.
     */
    override fun onBackPressed(): Boolean {
        onSkipButtonClicked(null)
        return true
    }

    fun onPrivacyClicked(view: View) {
        AnalyticsManager.send(requireContext(), "subscriptionPrivacy_button")
        safeFindNavController()?.navigate(SubscriptionFragmentDirections.toWebView(getString(R.string.privacy_link)))
    }

    fun onRestoreButtonClicked(view: View) {
        AnalyticsManager.send(requireContext(), "subscriptionRestore_button")
        HapticFeedbackManager.click(view)
        restorePurchases()
    }

    /**
     * The view is nullable because onBackPressed calls this without one.
     */
    fun onSkipButtonClicked(view: View?) {
        AdjustManager.sendEvent(requireContext(), AdjustEventToken.PaywallClosed)
        AnalyticsManager.send(requireContext(), "subscriptionSkip_Button")
        safeFindNavController()?.navigateUp()
    }

    fun onStartButtonClicked(view: View) {
        AdjustManager.sendEvent(requireContext(), AdjustEventToken.PaywallContinue)
        AnalyticsManager.send(requireContext(), "subscriptionStart_button")
        HapticFeedbackManager.click(view)
        purchase()
    }

    fun onTermsClicked(view: View) {
        AnalyticsManager.send(requireContext(), "subscriptionTerms_button")
        safeFindNavController()?.navigate(SubscriptionFragmentDirections.toWebView(getString(R.string.terms_link)))
    }

    /**
     * The loader is on for the whole asynchronous call. On success the conversion event is sent
     * before premium status is rechecked. A failure that carries an error shows its message with a
     * retry that calls purchase again. A failure without an error only hides the loader.
     * Synchronous exceptions, such as no attached activity or an unset storeProduct, show a
     * generic dialog with the same retry.
     */
    fun purchase() {
        try {
            val activity = requireActivity()
            setLoading(true)
            SubscriptionManager.purchaseProduct(activity, storeProduct) { success: Boolean, error: PurchasesError? ->
                setLoading(false)
                if (success) {
                    AnalyticsManager.send(requireContext(), AnalyticEvent.PAYWALL_CONVERTED.key)
                    refreshPremiumStatus()
                } else if (error != null) {
                    val failure = AlertDialogInput.Error(bodyStr = error.message) {
                        purchase(); true
                    }
                    requireContext().displayAlertDialog(failure)
                }
            }
        } catch (e: Exception) {
            setLoading(false)
            val failure = AlertDialogInput.Error { purchase(); true }
            requireContext().displayAlertDialog(failure)
        }
    }

    /**
     * Same flow as purchase, except it sends no conversion event and uses the fragment context
     * instead of the activity.
     */
    fun restorePurchases() {
        try {
            val context = requireContext()
            setLoading(true)
            SubscriptionManager.restoreTransaction(context) { success: Boolean, error: PurchasesError? ->
                setLoading(false)
                if (success) {
                    refreshPremiumStatus()
                } else if (error != null) {
                    val failure = AlertDialogInput.Error(bodyStr = error.message) {
                        restorePurchases(); true
                    }
                    requireContext().displayAlertDialog(failure)
                }
            }
        } catch (e: Exception) {
            setLoading(false)
            val failure = AlertDialogInput.Error { restorePurchases(); true }
            requireContext().displayAlertDialog(failure)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loader.loading = isLoading
    }

    /**
     * A remote config value of "title" puts the price in the header and hides the reminder with
     * INVISIBLE, so the reminder keeps its layout space. Any other value puts the price in the
     * reminder and uses the fixed header. In both cases the header's keywords are coloured.
     */
    private fun showProduct(product: StoreProduct) {
        try {
            val context = requireContext()

            // The weekly label is used for every period
            val isWeekly = product.period?.iso8601 == "P1W"
            val weekPostfix = if (isWeekly) context.getString(R.string.fragment_subscription_title_week) else context.getString(R.string.fragment_subscription_title_week)

            val headerStr: String
            if (RemoteConfigManager.subscribePricePosition() == "title") {
                binding.reminder.visibility = View.INVISIBLE
                headerStr = context.getString(R.string.fragment_subscription_title_remote, product.price.formatted, weekPostfix)
            } else {
                binding.reminder.visibility = View.VISIBLE
                val reminderStr = context.getString(R.string.fragment_subscription_reminder, product.price.formatted, weekPostfix)
                val spannableString = SpannableString(reminderStr)
                // The first occurrence is used. If the price were missing, indexOf would return
                // -1, setSpan would throw, and the catch below would close the screen.
                val pricePosition = reminderStr.indexOf(product.price.formatted)
                // The price is drawn at 75% of the surrounding text size. For a 20sp reminder, the
                // price renders at 15sp.
                spannableString.setSpan(
                    RelativeSizeSpan(0.75f),
                    pricePosition,
                    pricePosition + product.price.formatted.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.reminder.text = spannableString
                headerStr = context.getString(R.string.fragment_subscription_title)
            }

            val celebs = context.getString(R.string.fragment_subscription_celebs)
            val premium = context.getString(R.string.fragment_subscription_premium)

            val spannableString = SpannableString(headerStr)

            val primaryBrightSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.premium
                )
            )

            // Each keyword is coloured only at its first occurrence, and only when the header
            // contains it.
            if (spannableString.contains(celebs)) {
                spannableString.setSpan(primaryBrightSpan, headerStr.indexOf(celebs), headerStr.indexOf(celebs) + celebs.length, 0)
            }

            if (spannableString.contains(premium)) {
                spannableString.setSpan(primaryBrightSpan, headerStr.indexOf(premium), headerStr.indexOf(premium) + premium.length, 0)
            }

            // This check is needed because the fixed header used in the reminder branch may not
            // contain the price at all. In the "title" branch the price is formatted into the
            // header, so it is found and shrunk.
            if (spannableString.contains(product.price.formatted)) {
                val pricePosition = spannableString.indexOf(product.price.formatted)
                spannableString.setSpan(
                    RelativeSizeSpan(0.75f),
                    pricePosition,
                    pricePosition + product.price.formatted.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            binding.title.text = spannableString

        } catch (e: Exception) {
            safeFindNavController()?.navigateUp()
        }
    }

    /**
     * Uses the application context so the refresh does not hold the activity. The screen closes
     * only if the refreshed status is premium; otherwise it stays open after a successful purchase
     * or restore. Exceptions show a dialog that retries the refresh.
     */
    private fun refreshPremiumStatus() {
        try {
            val context = requireActivity().applicationContext
            val premiumManager = PremiumManager.getInstance(context)
            SharedPrefsManager.getInstance(context)
            premiumManager.refresh(completion = {
                if (premiumManager.isPremium) {
                    safeFindNavController()?.navigateUp()
                }
            })
        } catch (e: Exception) {
            val fail = AlertDialogInput.Error { refreshPremiumStatus(); true }
            requireContext().displayAlertDialog(fail)
        }
    }

    companion object {
        const val screenName = "subscription"
    }
}
