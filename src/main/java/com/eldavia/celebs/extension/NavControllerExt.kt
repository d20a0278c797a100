/*
 * Navigation helpers that skip the call instead of throwing when navigation is not possible.
 */
package com.eldavia.celebs.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

fun NavController.navigateSafe(
    directions: NavDirections,
    navOptions: NavOptions? = null
) {
    // Navigates only if the current destination can resolve this action id; otherwise the call
    // does nothing.
    currentDestination?.getAction(directions.actionId)?.run {
        navigate(directions, navOptions)
    }
}

fun Fragment.safeFindNavController(): NavController? = try {
    findNavController()
} catch (exception: IllegalStateException) {
    null
}
