/*
 * Chooses the navigation action to the loading screen for the fragment hosting the picture choice,
 * passing the picked picture's Uri along, and navigates through the safe nav-controller helpers.
 */
package com.eldavia.celebs.ui.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import com.eldavia.celebs.extension.navigateSafe
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.home.HomeFragmentDirections
import com.eldavia.celebs.ui.share.ShareFragment
import com.eldavia.celebs.ui.share.ShareFragmentDirections

object PictureSourceSelectionDialog {

    fun navigateToNextView(fragment: Fragment, uri: Uri) {
        // Only HomeFragment and ShareFragment map to an action; any other fragment gives null.
        val directions = when (fragment) {
            is HomeFragment ->
                HomeFragmentDirections.actionHomeFragmentToLoadingFragment(uri)
            is ShareFragment ->
                ShareFragmentDirections.actionSharefragmentToLoadingFragment(uri)
            else -> null
        }
        fragment.safeFindNavController()?.navigateSafe(directions!!)
    }
}
