/*
 * Shows one stored match between the user's face and another face. Both pictures are cropped to
 * their face boxes and drawn as circles, and the other face is pixelated. A percentage line is
 * shown in two fonts. onCreateView binds the view model, asks it to load the match id and starts a
 * looping bounce on the button; the observers registered in onCreate then fill the screen and
 * route view-model actions. Pressing see match loads a rewarded ad, and the callback passed with
 * it saves the match as unlocked. The view model's reward flag then decides between opening the
 * share screen and navigating up.
 */
package com.eldavia.celebs.ui.doppelganger

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.databinding.FragmentDoppelgangerBinding
import com.eldavia.celebs.extension.navigateSafe
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.managers.AppLovinManager
import com.eldavia.celebs.managers.HapticFeedbackManager
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.tools.AssetHelper
import com.eldavia.celebs.ui.CustomTypefaceSpan
import com.eldavia.celebs.ui.loading.LoadingFragmentDirections
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import jp.wasabeef.picasso.transformations.CropTransformation
import jp.wasabeef.picasso.transformations.gpu.PixelationFilterTransformation

class DoppelgangerFragment : BaseFragment<DoppelgangerViewModel>() {

    /**
     * Inflated from the fragment's own layoutInflater on first use and kept for the fragment's
     * life, so a second onCreateView returns the same views; NONE skips the lazy lock.
     */
    private val binding: FragmentDoppelgangerBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDoppelgangerBinding.inflate(layoutInflater)
    }
    private val navArgs: DoppelgangerFragmentArgs by navArgs()
    /**
     * A "MATCH_ID" bundle entry wins over the navigation argument, so the fragment can be given
     * its id with plain arguments as well as through a nav graph; the value is resolved once, in
     * onCreateView.
     */
    private val matchId: Lazy<String> = lazy {
        arguments?.getString("MATCH_ID") ?: navArgs.matchId
    }
    /**
     * Holds the bounce animation; the loop listener restarts it on every end, so clearing the
     * listener is what stops the loop.
     */
    private var currentAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        vm = ViewModelProvider(this).get(DoppelgangerViewModel::class.java)

        super.onCreate(savedInstanceState)
        // CLOSE navigates up through the parent fragment's controller and does nothing when there
        // is no parent or no controller.
        vm.action.observeOnce(this) {
            when (it) {
                DoppelgangerAction.SEE_MATCH -> onSeeMatchClicked()
                DoppelgangerAction.CLOSE -> parentFragment?.safeFindNavController()?.navigateUp()
            }
        }
        // On every match value: text and button are set, the play icon goes at the button's end,
        // then both faces are loaded, with only the other face locked.
        vm.match.observe(this) { match ->
            setMatchText(match.matchPercentage)

            binding.found.setText(R.string.no_doppelganger_found)
            binding.description.setText(R.string.no_doppelganger_description)
            binding.seeMatchButton.setText(R.string.no_doppelganger_see_match)
            val res = ContextCompat.getDrawable(requireContext(), R.drawable.ic_play)
            binding.seeMatchButton.setCompoundDrawablesWithIntrinsicBounds(null, null, res, null)

            // Bounding boxes are fractions of the picture size, so the picture's pixel dimensions
            // are decoded first to turn them into pixels.
            val userFaceRect = computeFaceRect(
                Uri.parse(match.userPictureUrl),
                match.userPictureBoundingBox,
                requireContext()
            )
            val otherFaceRect = computeFaceRect(
                Uri.parse(match.celebPictureUrl),
                match.celebPictureBoundingBox,
                requireContext()
            )
            loadPicture(match.userPictureUrl, userFaceRect, binding.draweeUser)
            loadPicture(match.celebPictureUrl, otherFaceRect, binding.draweeOther, true)
        }
        vm.userRewarded.observeOnce(this) {
            navigateAfterReward(it)
        }
        AdjustManager.sendEvent(requireContext(), AdjustEventToken.DoppelgangerDisplayed)
    }

    /**
     * A true flag opens the share screen for the current match; false navigates up and hands an
     * error to the view model.
     */
    private fun navigateAfterReward(userRewarded: Boolean) {
        if (userRewarded) {
            // With no match loaded, a reward leads nowhere.
            val match = vm.match.value
                ?: return
            val action =
                LoadingFragmentDirections.actionLoadingFragmentToShareFragment(match.id)

            // navigate through the parent's controller when it knows the action, else fall back to our own
            val parentFragmentController = parentFragment?.safeFindNavController()?.let {
                // navigate returns Unit, so the result is non-null only when the parent's current
                // destination declares the action and navigation ran; otherwise null triggers the
                // fallback below.
                if (it.currentDestination?.getAction(action.actionId) != null) {
                    parentFragment?.safeFindNavController()?.navigate(action, null)
                } else {
                    null
                }
            }
            // Fallback: this fragment's own controller with its own share direction.
            parentFragmentController ?: run {
                safeFindNavController()?.navigateSafe(
                    DoppelgangerFragmentDirections.doppelgangerToShare(match.id)
                )
            }
        } else {
            // failed, we navigate up
            safeFindNavController()?.navigateUp()
            vm.handleThrowable(Throwable("Something went wrong"))
        }
    }

    /**
     * Stops the bounce first; removing the listener keeps onAnimationEnd from restarting it.
     */
    private fun onSeeMatchClicked() {
        binding.seeMatchButton.clearAnimation()
        currentAnimation?.setAnimationListener(null)
        // No match means no ad and no progress bar; the progress bar shown next is not hidden
        // here.
        val match = vm.match.value ?: return
        binding.doppelgangerProgressBar.visibility = View.VISIBLE
        AppLovinManager.loadRewardAdsIfNeeded(requireActivity()) {
            // add a ref check in case the fragment is detached
            if (isAdded) {
                AdjustManager.sendEvent(requireContext(), AdjustEventToken.RewardedGranted)
                AppLovinManager.removeInterstitialAds(requireContext())
                // Only a copy is marked unlocked; the observed match keeps its old value until the
                // view model emits again.
                vm.saveMatch(match.copy(isMatchUnlocked = true))
            }
        }
    }

    /**
     * The first highlightString.length characters get the regular font, and the heavy font starts
     * one character later and runs to the end. For example, a 5-character prefix in a 9-character
     * text gives regular 0..5 and heavy 6..9. The match text must be longer than the prefix, or
     * setSpan throws. A font that fails to load simply gets no span.
     */
    private fun setMatchText(matchPercentage: Int){
        val heavyFont = ResourcesCompat.getFont(requireContext(), R.font.heavy)
        val regularFont = ResourcesCompat.getFont(requireContext(), R.font.regular)
        val matchText = getString(R.string.doppelganger_match, matchPercentage)
        val highlightString = requireContext().getString(R.string.doppelganger_match_unhighlight)

        val spannable = SpannableString(matchText)
        regularFont?.let {spannable.setSpan(CustomTypefaceSpan("regular", it), 0, highlightString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)}
        heavyFont?.let {spannable.setSpan(CustomTypefaceSpan("heavy", it), highlightString.length + 1, matchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)}
        binding.match.text = spannable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so the screen event and the load repeat if the view is
        // recreated.
        vm.trackEvent(AnalyticEvent.DOPPELGANGER_SCREEN)
        binding.lifecycleOwner = this
        binding.vm = vm

        val id = matchId.value
        vm.load(id)

        // Haptic clicks fire 1000 ms after each start and each repeat of the bounce.
        startLoopAnimation(binding.seeMatchButton, R.anim.bounce1, 1000L)
        binding.doppelgangerProgressBar.visibility = View.GONE

        return binding.root
    }

    /**
     * The box is two points, top-left then bottom-right, each given as x and y fractions; first is
     * width and second is height. For example, [[0.25,0.1],[0.75,0.6]] on 800x1000 gives
     * Rect(200,100,600,600), with toInt truncating. Fewer than two points or two values throws.
     */
    private fun computeFaceRect(uri: Uri, faceBoundingBox: ArrayList<Array<Float>>, context: Context) : Rect {
        val dimensions = AssetHelper.decodePictureDimensions(uri, context)

        val left   = (faceBoundingBox[0][0] * dimensions.first).toInt()
        val top    = (faceBoundingBox[0][1] * dimensions.second).toInt()
        val right  = (faceBoundingBox[1][0] * dimensions.first).toInt()
        val bottom = (faceBoundingBox[1][1] * dimensions.second).toInt()

        return Rect(left, top, right, bottom)
    }

    private fun loadPicture(
        picPath: String,
        faceBoxRect: Rect,
        imgView: ImageView,
        isLocked: Boolean = false
    ) {
        // Takes the face's top-left corner plus its width and height, as the crop expects, not
        // right and bottom.
        val cropCard = CropTransformation(
            faceBoxRect.left,
            faceBoxRect.top,
            faceBoxRect.width(),
            faceBoxRect.height()
        )

        val unlockTransformationList: List<Transformation> =
            listOf(
                cropCard,
                CropCircleTransformation()
            )
        // Pixelation comes after the face crop and before the circle, so it covers only the
        // cropped face.
        val lockTransformationList: List<Transformation> =
            listOf(
                cropCard,
                PixelationFilterTransformation(context, 150f),
                CropCircleTransformation()
            )

        val transformationList: List<Transformation> = if (isLocked) {
            lockTransformationList
        } else {
            unlockTransformationList
        }

        // Picasso loads asynchronously and applies the transformations in list order.
        Picasso.get()
            .load(picPath)
            .transform(transformationList)
            .into(imgView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, clearing the animation and listener so no restart follows.
        binding.seeMatchButton.clearAnimation()
        currentAnimation?.setAnimationListener(null)

    }

    private fun startLoopAnimation(view: View, animId: Int, delayInMs: Long) {
        // Stored in currentAnimation because the listener reads that field, not its own copy, when
        // restarting.
        currentAnimation = AnimationUtils.loadAnimation(context, animId)
        currentAnimation?.setAnimationListener(LoopAnimationListener(delayInMs, view, this))
        view.startAnimation(currentAnimation)
    }

    /**
     * Loops the animation by restarting fragment.currentAnimation on the view at each end. On
     * start and on repeat it posts a haptic click after delayInMs.
     */
    private class LoopAnimationListener(
        private val delayInMs: Long,
        private val view: View,
        private val fragment: DoppelgangerFragment
    ) : Animation.AnimationListener {
        private fun hapticClickOnRepeat(view: View) {
            HapticFeedbackManager.click(view)
        }

        private fun hapticClickOnStart(view: View) {
            HapticFeedbackManager.click(view)
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // A no-argument Handler posts to the calling thread's looper, here the main thread
            // that delivers animation callbacks.
            Handler().postDelayed({
                hapticClickOnRepeat(view)
            }, delayInMs)
        }

        override fun onAnimationEnd(animation: Animation?) {
            // Reads the field at call time, so it restarts whatever animation the fragment
            // currently holds.
            view.startAnimation(fragment.currentAnimation)
        }

        override fun onAnimationStart(animation: Animation?) {
            Handler().postDelayed({
                hapticClickOnStart(view)
            }, delayInMs)
        }
    }
}
