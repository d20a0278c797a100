/*
 * Shows the splash screen and leaves it for login or home according to the action its view model
 * reports. onCreate obtains the view model, observes its action and starts loading; onCreateView
 * binds the layout to that same view model.
 */
package com.eldavia.celebs.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.databinding.SplashFragmentBinding
import com.eldavia.celebs.extension.navigateSafe
import com.eldavia.celebs.extension.safeFindNavController

class SplashFragment : BaseFragment<SplashViewModel>() {

    companion object {

        /**
         * FIRST_LAUNCH goes to login and LOADED goes to home; when no navigation controller is
         * found, no navigation happens.
         */
        private fun navigateOnAction(
            fragment: SplashFragment,
            action: SplashAction
        ) = when (action) {

            SplashAction.FIRST_LAUNCH -> {
                fragment.safeFindNavController()?.let { navController ->
                    navController.navigateSafe(SplashFragmentDirections.actionSplashFragmentToLoginFragment())
                }
            }
            SplashAction.LOADED -> {
                fragment.safeFindNavController()?.let { navController ->
                    navController.navigateSafe(SplashFragmentDirections.actionSplashFragmentToHomeFragment())
                }

            }
            else -> {
                // do nothing
            }
        }
    }

    private lateinit var binding: SplashFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        vm = ViewModelProvider(this).get(SplashViewModel::class.java)
        super.onCreate(savedInstanceState)
        // The observer is attached before load() starts, so the action sent about a second later
        // has a listener.
        vm.action.observeOnce(this) { action: SplashAction -> navigateOnAction(this, action) }
        vm.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SplashFragmentBinding.inflate(inflater, container, false).also {
            // A lifecycle owner lets LiveData bound in the layout update the views.
            it.lifecycleOwner = this
            it.vm = vm
            // Overwrites the version label with a fixed string after inflation.
            it.versionNbTxtView.text = "Version 2.10.0.2639"
        }
        return binding.root
    }
}
