/*
 * Callback to refresh the home list from a possibly null adapter and the premium state.
 */
package com.eldavia.celebs.ui.home.events

import com.eldavia.celebs.abstraction.OnEventListener
import com.eldavia.celebs.ui.home.adapter.HomeAdapter

interface OnLoadEventListener : OnEventListener {

    fun onRefresh(homeAdapter: HomeAdapter?, isPremium: Boolean)

}
