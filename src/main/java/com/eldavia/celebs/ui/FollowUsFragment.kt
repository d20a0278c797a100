/*
 * Shows a follow-us screen for one social account picked at random from remote config, and opens
 * that account when the user taps follow. onViewCreated picks the account once and keeps it in the
 * social field. It then sends a screen event and binds the background, logos and text; if the
 * config list is empty it leaves the screen at once instead. onFollowUsClicked maps the account
 * type to a profile URL and an app package, closes the screen and hands both to openSocial.
 */
package com.eldavia.celebs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldavia.celebs.R
import com.eldavia.celebs.databinding.FragmentFollowUsBinding
import com.eldavia.celebs.extension.loadCircularImage
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.AnalyticsManager
import com.eldavia.celebs.managers.FollowUsSocial
import com.eldavia.celebs.managers.HapticFeedbackManager
import com.eldavia.celebs.managers.RemoteConfigManager
import com.eldavia.celebs.ui.utils.openSocial
import kotlin.LazyThreadSafetyMode
import kotlin.collections.randomOrNull

class FollowUsFragment : Fragment() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentFollowUsBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var social: FollowUsSocial

    private fun bindSocial(social: FollowUsSocial) {
        binding.pattern.setImageResource(social.background)
        binding.logo.loadCircularImage(R.drawable.ic_follow_us)
        binding.logoOther.setImageResource(social.logo)
        binding.followUs.setText(social.text)
    }

    fun onCloseClicked(view: View) {
        AnalyticsManager.send(requireContext(), "followSocialsClose_button")
        safeFindNavController()?.navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        super.onCreateView(inflater, container, savedInstanceState)
        binding.fragment = this
        return binding.root
    }

    fun onFollowUsClicked(view: View) {
        AnalyticsManager.send(requireContext(), "followSocialsFollow_button")
        HapticFeedbackManager.click(view)
        val (url, pack) = when (val s = social) {
            is FollowUsSocial.Instagram -> Pair("https://www.instagram.com/" + s.link.username, "com.instagram.android")
            is FollowUsSocial.Snapchat -> Pair("https://www.snapchat.com/add/" + s.link.username, "com.snapchat.android")
            is FollowUsSocial.TikTok -> Pair("https://www.tiktok.com/@" + s.link.username, "com.zhiliaoapp.musically")
            is FollowUsSocial.Twitter -> Pair("https://www.twitter.com/" + s.link.username, "com.twitter.android")
        }
        safeFindNavController()?.navigateUp()
        openSocial(url, pack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps an account already chosen if onViewCreated runs again on the same instance, so the
        // random pick is not redone.
        if (!::social.isInitialized) {
            // randomOrNull gives null for an empty list; the run block then navigates up and
            // returns from onViewCreated, skipping analytics and binding.
            social = RemoteConfigManager.socialLinksForInterstitial().randomOrNull() ?: run {
                safeFindNavController()?.navigateUp()
                return
            }
        }
        AnalyticsManager.send(
            requireContext(), "followSocials_screen",
            hashMapOf("type" to social.link.type, "username" to social.link.username)
        )
        bindSocial(social)
    }
}
