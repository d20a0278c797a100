/*
 * A TypefaceSpan that renders with a given Typeface instance rather than a family name. Drawing
 * and measuring go through the same helper, so measured width matches the drawn text.
 */
package com.eldavia.celebs.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?, private val typeface: Typeface
) : TypefaceSpan(family) {

    companion object {
        // Fakes the bold or italic style of the old typeface that the new one lacks
        private fun applyTypeface(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // Keeps style bits the old typeface has and the new one lacks, e.g. old BOLD_ITALIC
            // (3) with new ITALIC (2) gives 3 and ~2 = 1, so only bold is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
