/*
 * Converts between pixels and dp using the screen's densityDpi over the 160 dpi baseline. For
 * example, at 480 dpi, 30 px is 10 dp.
 */
package com.eldavia.celebs.tools

import android.content.Context
import android.util.DisplayMetrics

object DensityHelper {
    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
