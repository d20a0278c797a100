/*
 * Binds a font resource and string resources to TextView attributes; a ResAction's res goes
 * through the same string-resource path as a raw id.
 */
package com.eldavia.celebs.binding.adapter

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.ResAction

object TextViewBindingAdapter {

    @BindingAdapter("fontFamily")
    @JvmStatic
    fun TextView.setFontFamily(@FontRes fontFamily: Int) {
        typeface = ResourcesCompat.getFont(context, fontFamily)
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun TextView.setResStateText(
        resAction: ResAction?
    ) {
        // If resAction is null, or its res is null, the text stays as it is.
        resAction?.res?.let { setResText(it) }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun TextView.setResText(
        @StringRes res: Int
    ) {
        // Zero and R.string.empty are both skipped, so existing text is kept rather than replaced.
        if (res != 0 && res != R.string.empty) {
            setText(res)
        }
    }
}
