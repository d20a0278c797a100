/*
 * Converts dp to pixels with densityDpi over 160; for example, 10f at 480 dpi gives 30f, and a
 * null context gives 0f.
 */
package com.eldavia.celebs.extension

import android.content.Context
import android.util.DisplayMetrics

fun Float.toPx(context: Context?): Float {
    if (context == null) return 0f
    val metrics = context.resources.displayMetrics
    return this * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
