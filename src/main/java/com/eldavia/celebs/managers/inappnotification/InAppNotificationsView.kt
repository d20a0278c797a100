/*
 * Hosts the in-app notification banner and turns the view model's animation pulses into
 * translationY animations of the foreground notification. It creates its own
 * InAppNotificationViewModel and binds it into the inflated layout. It registers propertyCallback
 * on attach and removes it on detach, through onResume and onPause. Enter and out animations share
 * one animator slot and report completion back to the view model. Touches on the foreground
 * notification go through a gesture detector: an upward fling hides the banner, and a confirmed
 * single tap counts as a click.
 */
package com.eldavia.celebs.managers.inappnotification

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.eldavia.celebs.BR
import com.eldavia.celebs.databinding.ViewInAppNotificationBinding
import com.eldavia.celebs.ui.utils.propertyChangedCallback

@SuppressLint("ClickableViewAccessibility")
class InAppNotificationsView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val viewModel: InAppNotificationViewModel

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector receive the rest of the gesture; otherwise
        // fling and tap would never fire.
        override fun onDown(e: MotionEvent) = true
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Negative vertical velocity is an upward swipe; downward flings are consumed without
            // effect.
            if (velocityY < 0) {
                viewModel.hideNotificationAnimated()
            }
            return true
        }
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            viewModel.onClickNotification(null)
            return true
        }
    }

    private lateinit var binding: ViewInAppNotificationBinding
    private var gestureDetector: GestureDetectorCompat? = null
    private var animator: ObjectAnimator? = null

    private fun animateTranslation(animateOut: Boolean, timeInterpolator: TimeInterpolator, onEnd: (Animator) -> Unit) {
        // If an animation is running, cancelling it also fires its end listener, so the earlier
        // completion reaches the view model before the new one starts.
        animator?.cancel()

        // The distance moves the banner fully above its resting place, for example top 24 and
        // height 120 give -144 pixels.
        val translationHeight = -(binding.previousNotification.top + binding.foregroundNotification.height).toFloat()
        // A zero distance means nothing is laid out yet. No animation runs and onEnd is not
        // called.
        if (translationHeight == -0.0F) return
        // Enter slides from the hidden offset down to 0; out slides from 0 up to the hidden
        // offset.
        val fromY = if (animateOut) 0F else translationHeight
        val toY = if (animateOut) translationHeight else 0F

        animator = ObjectAnimator.ofFloat(binding.foregroundNotification, "translationY", fromY, toY).apply {
            interpolator = timeInterpolator
            duration = 300L
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animator = null
                        onEnd(animation)
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                }
            )
        }.also {
            it.start()
        }
    }

    private fun animateEnter() {
        // Cubic bezier (0.42, 0, 1, 1) is the standard ease-in curve.
        animateTranslation(false, PathInterpolatorCompat.create(0.42f, 0f, 1f, 1f)) {
            viewModel.enterAnimationEnd()
        }
    }

    private fun animateOut() {
        // Cubic bezier (0, 0, 0.58, 1) is the standard ease-out curve.
        animateTranslation(true, PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)) {
            viewModel.outAnimationEnd()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.onResume(propertyCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.onPause(propertyCallback)
    }

    /**
     * The flags are true only during the view model's synchronous notify, so each pulse starts
     * exactly one animation.
     */
    private val propertyCallback = propertyChangedCallback { _, id ->
        when (id) {
            BR.animateEnter -> {
                if (viewModel.animateEnter) animateEnter()
            }
            BR.animateOut -> {
                if (viewModel.animateOut) animateOut()
            }
        }
    }

    init {
        viewModel = InAppNotificationViewModel(context)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewInAppNotificationBinding.inflate(layoutInflater, this, true)
        binding.viewModel = viewModel

        gestureDetector = GestureDetectorCompat(context, gestureListener)
        // Gestures are taken only from the foreground notification, and the event is consumed when
        // the detector handles it.
        binding.foregroundNotification.setOnTouchListener { _, motionEvent ->
            gestureDetector?.onTouchEvent(motionEvent) ?: false
        }
    }
}
