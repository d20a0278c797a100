/*
 * Shows a promotion screen for another app and handles its close and try-now buttons. The layout
 * gets this fragment through the binding's fragment variable, which is how its expressions can
 * reach the public handlers. When the remote-config link is empty, the screen logs a
 * cross-promotion impression on view creation and try-now opens the store listing through
 * CrossPromotionHelper. Otherwise try-now opens the link with an ACTION_VIEW intent, falling back
 * to the in-app web view destination when no activity can handle it. Every action also sends an
 * analytics event.
 */
package com.eldavia.celebs.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.appsflyer.share.CrossPromotionHelper
import com.eldavia.celebs.R
import com.eldavia.celebs.databinding.FragmentClubBinding
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.AnalyticsManager
import com.eldavia.celebs.managers.HapticFeedbackManager
import com.eldavia.celebs.managers.RemoteConfigManager
import kotlin.LazyThreadSafetyMode

class ClubFragment : Fragment() {
    /**
     * Inflated on first access with the fragment's own layoutInflater and no parent container;
     * NONE mode skips synchronization, so access must stay on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentClubBinding.inflate(layoutInflater)
    }

    fun onCloseClicked(view: View) {
        AnalyticsManager.send(requireContext(), "clubPromoClose_button")
        // safeFindNavController may return null, in which case the event is still sent but nothing
        // navigates.
        safeFindNavController()?.navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.fragment = this
        return binding.root
    }

    fun onTryNow(view: View) {
        // Read once so the analytics payload and the branch below see the same value.
        val link = RemoteConfigManager.clubCrossPromoLink()
        AnalyticsManager.send(
            requireContext(),
            "clubPromoTryNow_button",
            hashMapOf("link" to link)
        )
        HapticFeedbackManager.click(view)
        // Same emptiness test as onViewCreated, so the store open pairs with the impression logged
        // there.
        if (link.isEmpty()) {
            CrossPromotionHelper.logAndOpenStore(
                requireContext(),
                "com.eldavia.club",
                "af_club_tl_cross_promo"
            )
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can open the link, so show it in the in-app web view
                val bundle = Bundle().apply {
                    putString("url", link)
                }
                // Slides up when the web view enters or reappears and down when it leaves.
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_up)
                    .setExitAnim(R.anim.slide_out_down)
                    .setPopEnterAnim(R.anim.slide_in_up)
                    .setPopExitAnim(R.anim.slide_out_down)
                    .build()
                safeFindNavController()?.navigate(R.id.web_view_fragment, bundle, navOptions)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.send(requireContext(), "clubPromo_screen")
        // Only the store-listing case logs an impression.
        if (RemoteConfigManager.clubCrossPromoLink().isEmpty()) {
            CrossPromotionHelper.logCrossPromoteImpression(
                requireContext(),
                "com.eldavia.club",
                "af_club_tl_cross_promo"
            )
        }
    }
}
