/*
 * Shows a user's picture and a celebrity's picture cropped to the face, with two intermediate fade
 * images of each, and can animate them in as a staggered cascade. initFadingPics drives the flow:
 * it turns each relative face box into a pixel Rect through computeFaceRect and decides whether
 * the celebrity images are pixelated. If animated, it then puts every view into its hidden
 * starting state, loads each image with Picasso through loadPicture, and starts animateIn on each
 * view with growing delays. Child views are looked up lazily by id, so the layout must already
 * hold them when initFadingPics first runs. initFadingPicsBinding returns without work when its
 * binding is null.
 */
package com.eldavia.celebs.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.eldavia.celebs.R
import com.eldavia.celebs.binding.data.MatchBinding
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.tools.AssetHelper
import jp.wasabeef.picasso.transformations.CropTransformation
import jp.wasabeef.picasso.transformations.gpu.PixelationFilterTransformation

/**
 * Main Sticker layout.
 * Displays all pictures with their animations (faded + slidein)
 */
class StickerLayout : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    private val animDuration = 300L
    /**
     * Multiplied by the step index in initFadingPics, this gives start delays of 0, 300, 600 and
     * 900 ms.
     */
    private val stepDelay = 300L
    /**
     * Views start 50 pixels above their resting place and slide down to a translationY of 0.
     */
    private val startTranslationY = -50f

    private val userPic by lazy { findViewById<ImageView>(R.id.userPic) }
    private val userfade1 by lazy { findViewById<ImageView>(R.id.userfade1) }
    private val userfade2 by lazy { findViewById<ImageView>(R.id.userfade2) }

    private val celebfade1 by lazy { findViewById<ImageView>(R.id.celebfade1) }
    private val celebfade2 by lazy { findViewById<ImageView>(R.id.celebfade2) }

    private val celebPic by lazy { findViewById<ImageView>(R.id.celebPic) }

    private val textViewLookLike by lazy { findViewById<TextView>(R.id.textViewLookLike) }

    /**
     * Compute the face rectangle based on the picture Uri and the relative face bounding box
     */
    private fun computeFaceRect(pictureURI: Uri, faceBoundingBox: ArrayList<Array<Float>>) : Rect {
        // The pair's first value scales x coordinates and its second scales y, so it is read as
        // width then height.
        val pictureDimension = AssetHelper.decodePictureDimensions(pictureURI, context)
        // The box holds two fractional corners, top-left then bottom-right; for example [0.25,
        // 0.1] on an 800x600 picture gives left 200 and top 60, with toInt truncating.
        val faceBoxLeft = (faceBoundingBox[0][0] * pictureDimension.first).toInt()
        val faceBoxTop = (faceBoundingBox[0][1] * pictureDimension.second).toInt()
        val faceBoxRight = (faceBoundingBox[1][0] * pictureDimension.first).toInt()
        val faceBoxBottom = (faceBoundingBox[1][1] * pictureDimension.second).toInt()
        return Rect(faceBoxLeft, faceBoxTop, faceBoxRight, faceBoxBottom)
    }

    /**
     * Animation for all sticker items. We animate both alpha and translationY
     * _delay param is used to create a nice cascade effect_
     */
    private fun animateIn(view : View, delay: Long, alpha: Float) {
        val translationAnimator =
            ObjectAnimator.ofFloat(view, "translationY", startTranslationY, 0f)
        translationAnimator.duration = animDuration
        translationAnimator.startDelay = delay

        // A target alpha below 1 leaves the view partly transparent once the animation ends.
        val fadeAnimator =
            ObjectAnimator.ofFloat(view, "alpha", 0f, alpha)
        fadeAnimator.duration = animDuration
        fadeAnimator.startDelay = delay

        val animatorSet = AnimatorSet()
        // Both animators share the same delay and duration, so the slide and the fade start and
        // finish together.
        animatorSet.playTogether(translationAnimator, fadeAnimator)
        animatorSet.start()
    }

    /**
     * Loads a picture using Picasso. We use 2 transformations :
     * - PixelationFilter : To pixelate the pictures for locked Match
     * - CropImage: To correctly crop image to focus on the face
      */
    private fun loadPicture(picPath:String, faceBoxRect:Rect, imgView:ImageView, isLocked:Boolean = false) {
        // CropTransformation takes a width and height rather than right and bottom, so the Rect is
        // converted here.
        val cropTransformation = CropTransformation(faceBoxRect.left, faceBoxRect.top, faceBoxRect.width(), faceBoxRect.height())
        val basicTransformations = listOf(cropTransformation)
        // Pixelation follows the crop in the list, so only the cropped face region is pixelated.
        val allTransformations = listOf<Transformation>(cropTransformation, PixelationFilterTransformation(context, 150f))
        // User pictures are loaded with the default false, so only celebrity images can be
        // pixelated.
        val transformations = if (isLocked) allTransformations else basicTransformations

        Picasso.get().load(picPath).transform(transformations).into(imgView)
    }

    /**
     * Init all the pictures for a Match object
     */
    fun initFadingPics(match: Match, isAnimated: Boolean) {

        // Compute face bounding boxes (we crop pictures to show the face correctly)
        val userImgUri = Uri.parse(match.userPictureUrl)
        val userFaceBoxRect = computeFaceRect(userImgUri, match.userPictureBoundingBox)

        val celebImgUri = Uri.parse(match.celebPictureUrl)
        val celebFaceBoxRect = computeFaceRect(celebImgUri, match.celebPictureBoundingBox)

        // Pixelation applies only when the match is locked and the user is not premium.
        val pixelated = !match.isMatchUnlocked && !PremiumManager.getInstance(context).isPremium

        // if animated, we init all the views (translation and alpha)
        if (isAnimated) {
            // Setting the start state up front keeps each view hidden during its start delay
            // instead of showing at its final position.
            listOf(
                userPic,
                userfade1,
                userfade2,
                celebfade1,
                celebfade2,
                celebPic,
                textViewLookLike
            )
                .forEach {
                    it.translationY = startTranslationY
                    it.alpha = 0f
                }
        }

        // The user image is loaded three times with the same crop: into the main view and into
        // both fade layers.
        loadPicture(match.userPictureUrl, userFaceBoxRect, userPic)
        loadPicture(match.userPictureUrl, userFaceBoxRect, userfade1)
        loadPicture(match.userPictureUrl, userFaceBoxRect, userfade2)
        loadPicture(match.celebPictureUrl, celebFaceBoxRect, celebfade1, pixelated)
        loadPicture(match.celebPictureUrl, celebFaceBoxRect, celebfade2, pixelated)
        loadPicture(match.celebPictureUrl, celebFaceBoxRect, celebPic, pixelated)

        if (isAnimated) {
            // The celebrity fade layers end at one-third and two-thirds opacity, so the cascade
            // steps toward the fully opaque celebrity picture and text at the last step.
            animateIn(userPic, 0, 1f)
            animateIn(userfade1, stepDelay, 1f)
            animateIn(celebfade1, stepDelay, 0.33f)
            animateIn(userfade2, stepDelay*2, 1f)
            animateIn(celebfade2, stepDelay*2, 0.66f)
            animateIn(celebPic, stepDelay*3, 1f)
            animateIn(textViewLookLike, stepDelay*3, 1f)
        }
    }

    fun initFadingPicsBinding(matchBinding: MatchBinding?) {
        if (matchBinding == null)
            return

        // Only a null binding is skipped; the !! throws if the binding's content value is null.
        initFadingPics(matchBinding.content.value!!, matchBinding.isAnimated)
    }

}
