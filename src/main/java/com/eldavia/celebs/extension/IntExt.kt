/*
 * Converts dp to whole pixels through the Float version, rounding to the nearest pixel.
 */
package com.eldavia.celebs.extension

import android.content.Context
import kotlin.math.roundToInt

fun Int.toPx(context: Context?): Int = this.toFloat().toPx(context).roundToInt()
