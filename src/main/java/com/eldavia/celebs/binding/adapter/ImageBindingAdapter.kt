/*
 * Handles android:src for plain image views given a drawable resource id, and for Fresco views
 * given a URL string.
 */
package com.eldavia.celebs.binding.adapter

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

object ImageBindingAdapter {

    @BindingAdapter("android:src")
    @JvmStatic
    fun ImageView.setImageFromRes(@DrawableRes res: Int) {
        // A zero id is skipped, leaving whatever image the view already shows.
        if (res != 0) {
            setImageResource(res)
        }
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun SimpleDraweeView.setImageFromUrl(url: String?) {
        if (url != null) {
            setImageURI(url)
        } else {
            // With no URL, a new controller with no image source, built from the old one, replaces
            // the current controller.
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.controller)
                .build()
            setController(controller)
        }
    }
}
