/*
 * Shows a waiting screen while LoadingViewModel processes the picture passed as a navigation
 * argument, then routes on the result. onCreate assigns vm and registers the observers, and
 * onCreateView binds the layout and starts the load. If no face is found, the failure is reported
 * and the screen closes. An unlocked match opens the share screen, and a locked one is shown as a
 * DoppelgangerFragment embedded over the dimmed loading views.
 */
package com.eldavia.celebs.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.databinding.LoadingFragmentBinding
import com.eldavia.celebs.extension.navigateSafe
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.ui.doppelganger.DoppelgangerFragment

class LoadingFragment : BaseFragment<LoadingViewModel>() {
    private lateinit var binding: LoadingFragmentBinding
    private val args by navArgs<LoadingFragmentArgs>()


    private fun handleFaceResult(faceFound: Boolean) {
        if (!faceFound) {
            // With no face found, this reports the failure while the screen can still show it,
            // then leaves the loading screen.
            vm.handleThrowable(Throwable("No face found"))
            safeFindNavController()?.navigateUp()
            return
        }
        AdjustManager.sendEvent(requireContext(), AdjustEventToken.FullProductComplete)
        val nextAction = vm.nextAction
        // The match is read from rawData of the same nextAction; if that value is not a Match,
        // nothing more happens.
        val match = nextAction.rawData as? Match ?: return
        if (match.isMatchUnlocked)
            safeFindNavController()?.navigateSafe(
                LoadingFragmentDirections.actionLoadingFragmentToShareFragment(
                    match.id
                )
            )
        else {
            showDoppelganger(match)
        }
    }

    private fun showDoppelganger(match: Match) {
        val centreViews = listOf(
            binding.progressBar,
            binding.textViewWaiting,
            binding.rippleContainer,
            binding.textViewTitle
        )

        centreViews.forEach {
            it.alpha = 0.1F
        }

        // The child fragment fills fragmentContainer and receives the match id under the MATCH_ID
        // key, while the dimmed views stay behind it.
        childFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            DoppelgangerFragment().apply {
                arguments = bundleOf("MATCH_ID" to match.id)
            },
        ).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // vm is assigned before super.onCreate, so it is already set when the base class's
        // onCreate runs and when the observers below are added.
        vm = ViewModelProvider(this)[LoadingViewModel::class.java]

        super.onCreate(savedInstanceState)

        // The emitted value is read as whether a face was found.
        vm.nextAction.observeOnce(this) {
            handleFaceResult(faceFound = it)
        }

        vm.userPictureUrl.observe(this) { url ->
            binding.draweeViewUser.setImageURI(url)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vm.trackEvent(AnalyticEvent.LOADING_SCREEN)
        binding = LoadingFragmentBinding.inflate(inflater, container, false)
        // Lets the layout's data-binding expressions on vm follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.vm = vm
        vm.load(args.picUri, requireContext())

        binding.rippleContainer.startRippleAnimation()
        return binding.root
    }
}
