/*
 * Enumerates the home feed's loading states; every state maps to the same empty string resource.
 */
package com.eldavia.celebs.ui.home

import androidx.annotation.StringRes
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.ResAction

enum class FeedAction(@StringRes override val res: Int) : ResAction {
    LOADING(R.string.empty),
    EMPTY(R.string.empty),
    LOADED(R.string.empty)
}
