/*
 * Maps a Boolean to android:visibility: true shows the view, false sets GONE, not INVISIBLE.
 */
package com.eldavia.celebs.binding.adapter

import android.view.View
import androidx.databinding.BindingAdapter

object VisibilityBindingConverter {

    @BindingAdapter("android:visibility")
    @JvmStatic
    fun View.convertBooleanToVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
