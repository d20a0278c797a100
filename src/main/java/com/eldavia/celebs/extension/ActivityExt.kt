/*
 * Returns the first child fragment of the NavHostFragment in the given container, or null when
 * there is none.
 */
package com.eldavia.celebs.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

@Suppress("TooGenericExceptionCaught")
fun FragmentActivity.getCurrentFragment(sectionId: Int): Fragment? =
    try {
        (supportFragmentManager.findFragmentById(sectionId) as? NavHostFragment)
    } catch (exception: Exception) {
        // Any lookup exception becomes null, which the safe calls below carry through.
        null
    }?.childFragmentManager?.fragments?.getOrNull(0)
