/*
 * Shows the login screen and turns view model events into navigation. The layout binding receives
 * the view model, so the layout's click handlers reach LoginViewModel. Terms and privacy clicks
 * come back through action and open a web view with a link taken from string resources. A continue
 * result arrives on nextAction and starts an in-app review request. The fragment navigates home
 * once the review flow finishes, or right away if the request fails.
 */
package com.eldavia.celebs.ui.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.databinding.LoginFragmentBinding
import com.eldavia.celebs.extension.navigateSafe
import com.eldavia.celebs.extension.safeFindNavController

class LoginFragment : BaseFragment<LoginViewModel>() {

    private lateinit var binding: LoginFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so vm is already set when the base class's onCreate runs.
        vm = ViewModelProvider(this).get(LoginViewModel::class.java)
        super.onCreate(savedInstanceState)

        vm.nextAction.observeOnce(this) {
            requestReview()
        }

        vm.action.observe(this) { handleAction(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LoginFragmentBinding.inflate(inflater, container, false).run {
        binding = this.apply {
            // The lifecycle owner lets LiveData used in the layout update the views while the
            // fragment is alive.
            lifecycleOwner = this@LoginFragment
            vm = this@LoginFragment.vm
        }
        root
    }

    private fun handleAction(loginAction: LoginAction) {
        when(loginAction) {
            LoginAction.TermsClicked -> {
                safeFindNavController()?.navigate(
                    LoginFragmentDirections.toWebView(
                        getString(R.string.terms_link)
                    )
                )
            }
            LoginAction.PrivacyClicked -> {
                safeFindNavController()?.navigate(
                    LoginFragmentDirections.toWebView(
                        getString(R.string.privacy_link)
                    )
                )
            }
        }
    }

    private fun requestReview() {
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { launchReview(manager, it) }
    }

    private fun launchReview(manager: ReviewManager, it: Task<ReviewInfo>) {
        // Review callbacks arrive asynchronously. If the fragment is detached by then,
        // requireActivity would throw, so the callback stops here.
        if (isAdded.not()) return

        // Both branches end by navigating home, so a failed review request does not leave the user
        // on the login screen.
        if (it.isSuccessful) {
            val reviewInfo = it.result
            val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
            flow.addOnCompleteListener { navigateToHome() }
        } else {
            Log.e("LoginFragment", "InAppReview ${it.exception}")
            safeFindNavController()?.navigateSafe(
                LoginFragmentDirections.actionLoginFragmentToHomeFragment()
            )
        }
    }

    private fun navigateToHome() {
        safeFindNavController()?.navigateSafe(
            LoginFragmentDirections.actionLoginFragmentToHomeFragment()
        )
    }
}
