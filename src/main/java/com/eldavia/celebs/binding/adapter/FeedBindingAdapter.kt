/*
 * Binds the onRefresh layout attribute on a SwipeRefreshLayout, so each pull-to-refresh gesture
 * calls the listener with the user's premium status.
 */
package com.eldavia.celebs.binding.adapter

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.ui.home.events.OnLoadEventListener

object FeedBindingAdapter {

    private fun notifyRefreshListener(
        listener: OnLoadEventListener,
        swipeRefreshLayout: SwipeRefreshLayout
    ) {
        // Premium status is read again on every refresh, not captured at binding time.
        val isPremium = PremiumManager
            .getInstance(swipeRefreshLayout.context)
            .isPremium

        // The first argument is always null from this path.
        listener.onRefresh(
            null,
            isPremium
        )
    }

    @BindingAdapter("onRefresh")
    @JvmStatic
    fun SwipeRefreshLayout.setOnRefresh(
        listener: OnLoadEventListener
    ) = setOnRefreshListener {
        notifyRefreshListener(listener, this)
    }
}
