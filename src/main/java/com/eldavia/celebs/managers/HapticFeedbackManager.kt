/*
 * Exposes three named haptic effects on a View, each passing FLAG_IGNORE_GLOBAL_SETTING to
 * override the global haptic setting.
 */
package com.eldavia.celebs.managers

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.RequiresApi

object HapticFeedbackManager {

    fun click(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    fun keyboard(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    /**
     * REJECT needs API 30, so callers must check the SDK level first.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun reject(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.REJECT, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }
}
