/*
 * Finishes the activity only when back is pressed twice within two seconds. The first press shows
 * a tap-to-exit message and sets a flag, and a delayed task clears that flag again.
 */
package com.eldavia.celebs.ui.home

import android.app.Activity
import android.os.Handler
import androidx.activity.OnBackPressedCallback
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.BaseFragment

class OnDoubleBackPressedToExitCallback(
    private val activity: Activity,
    private val messageListener: BaseFragment.OnMessageDisplayListener
) : OnBackPressedCallback(true) {

    private var exitPending = false

    override fun handleOnBackPressed() {
        if (exitPending) {
            activity.finish()
        } else {
            exitPending = true
            messageListener.displayMessage(activity.getString(R.string.tap_to_exit))

            Handler().postDelayed({
                exitPending = false
            }, 2000)
        }
    }
}
