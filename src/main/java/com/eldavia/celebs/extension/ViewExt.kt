/*
 * Provides view helpers: drawing a measured view into a bitmap, loading an image through Glide
 * into an ImageView as a circle with an optional ring border, and a data-binding click attribute
 * that drops repeated taps. The circular loader passes each decoded bitmap through addBorder
 * before wrapping it in a circular drawable. The debounce helper keeps one pending Job per
 * listener, so a second tap is ignored until the first action and its delay have finished.
 */
package com.eldavia.celebs.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.min

/**
 * The bitmap is sized from measuredWidth and measuredHeight, so the view must have been measured
 * first, and a zero measured size makes createBitmap throw. The layout call gives the view bounds
 * at its current x and y with its measured size, so it can draw even when it is not attached.
 */
fun View.convertViewToDrawable(): Bitmap {
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    layout(
            x.toInt(), y.toInt(), measuredWidth + x.toInt(), measuredHeight + y.toInt())
    draw(canvas)
    return bitmap
}

/**
 * Glide circle-crops the image first, then setResource adds the ring if asked and sets a
 * RoundedBitmapDrawable marked circular.
 */
fun <T> ImageView.loadCircularImage(model: T?, borderSize: Float = 0F, @ColorInt borderColor: Int = Color.WHITE) {
    Glide.with(context).asBitmap()
            .load(model)
            .apply(RequestOptions.circleCropTransform())
            .into(object : BitmapImageViewTarget(this) {
                override fun setResource(resource: Bitmap?) {
                    // A null bitmap clears the ImageView and returns before any border or drawable
                    // is built.
                    var bitmap = resource ?: run {
                        this@loadCircularImage.setImageDrawable(null)
                        return
                    }
                    // Only a positive border size adds the ring, which makes the bitmap larger by
                    // twice the border on each axis.
                    if (borderSize > 0F) bitmap = addBorder(bitmap, borderSize, borderColor)
                    val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(this@loadCircularImage.resources, bitmap)
                    circularBitmapDrawable.isCircular = true
                    this@loadCircularImage.setImageDrawable(circularBitmapDrawable)
                }
            })
}

/**
 * Clips the source to a circle centred in a bitmap that is twice the border larger on each axis,
 * then strokes a circle of the same radius over it. Example: a 100x100 source with borderWidth 4
 * gives a 108x108 output with centre (54,54) and radius 50, and the source is drawn at (4,4). The
 * stroke is centred on the radius, so it covers 48 to 52 from the centre: half over the image
 * edge, half outside it.
 */
private fun addBorder(source: Bitmap, borderWidth: Float, @ColorInt color: Int): Bitmap {
    val diameter = 2 * borderWidth
    val newDiameter = (diameter).toInt()
    // The radius comes from the shorter side, so a non-square source is cut to the circle that
    // fits its smaller dimension.
    val radius = min(source.width / 2, source.height / 2).toFloat()
    val output = Bitmap.createBitmap(source.width + newDiameter, source.height + newDiameter, Bitmap.Config.ARGB_8888)
    val cirXInBitmap: Float = source.width / 2 + borderWidth
    val cirYInBitmap: Float = source.height / 2 + borderWidth
    val cirXInBorder = source.width / 2 + borderWidth
    val cirYInBorder = source.height / 2 + borderWidth

    val paint = Paint()

    // make transparent bitmap and border
    Canvas(output).apply {
        // Starts fully transparent so everything outside the circle stays see-through.
        drawARGB(0, 0, 0, 0)

        // prepare for draw circle bitmap.
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // This filled circle is the mask for the SRC_IN draw that follows. SRC_IN keeps source
        // pixels only where the destination is already opaque, so the circle must be drawn first.
        drawCircle(cirXInBitmap, cirYInBitmap, radius, paint)

        // draw bitmap. use SrcIn
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // diameter / 2f equals borderWidth, so the source is offset by the border on both axes and
        // lines up with the mask's centre.
        drawBitmap(source, diameter / 2f, diameter / 2f, paint)

        // prepare for border
        paint.xfermode = null
        // keep having isAntiAlias=true
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = borderWidth
        // Same centre and radius as the mask, so the ring sits on the clipped edge.
        drawCircle(cirXInBorder, cirYInBorder, radius, paint)

        return output
    }
}

/**
 * Backs the android:onClickWithDebounce layout attribute. Each binding wraps the listener in its
 * own debounce state and launches on a new MainScope, so the click action runs on the main thread.
 */
@BindingAdapter("android:onClickWithDebounce")
fun View.setDebounceListener(onClickListener: View.OnClickListener) {
    setOnClickListener(debounce<View>(coroutineScope = MainScope(), action = {
        onClickListener.onClick(it)
    }))
}

// Runs the action at once, then ignores further calls until the delay has passed
private fun <T> debounce(delayMs: Long = 600L, coroutineScope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
    // Captured by the returned lambda, so each debounced function has its own gate. Non-null means
    // an action is running or its delay is still pending.
    var debounceJob: Job? = null
    return { param: T ->
        if (debounceJob == null) {
            // With the 600 ms default, a tap at 0 ms runs the action, taps before about 600 ms are
            // dropped, and the next tap after the reset runs it again.
            debounceJob = coroutineScope.launch {
                action(param)
                delay(delayMs)
                debounceJob = null
            }
        }
    }
}
