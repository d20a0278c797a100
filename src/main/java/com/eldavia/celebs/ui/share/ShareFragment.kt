/*
 * Shows the celeb card for the match passed as a navigation argument, with a confetti stream
 * across the top of the screen and five action buttons that fade in and then bounce in loops with
 * haptic clicks. User actions come from the view model's action stream and are routed in
 * onViewCreated. Sharing to Snapchat or Instagram is handed to the view model. Download renders
 * the sticker layout to a PNG in the cache and sends it with ACTION_SEND. Try again opens the
 * image picker, whose result returns through shareLauncher. The shared animationsStopped flag ends
 * the bounce loops once either of the last two actions runs.
 */
package com.eldavia.celebs.ui.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.eldavia.celebs.R
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.databinding.ShareFragmentBinding
import com.eldavia.celebs.extension.convertViewToDrawable
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.HapticFeedbackManager
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.ui.utils.PictureSourceSelectionDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * A fragment that shows the generated celeb card with confetti and sharing options
 */
class ShareFragment : BaseFragment<ShareViewModel>() {

    /**
     * Assigned in onCreateView, so every method that reads binding must run after the view is
     * created.
     */
    private lateinit var binding: ShareFragmentBinding
    private val args by navArgs<ShareFragmentArgs>()

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it starts; launched only from the TRY_AGAIN branch.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data
        // Only RESULT_OK with a picked URI moves on. Any result code other than OK and the
        // picker's error code is treated as a cancel.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The outer data is the result Intent and the inner it.data is the picked image
                // URI; a null at either level does nothing.
                data?.let {
                    try {
                        it.data?.let { uri ->
                            PictureSourceSelectionDialog.navigateToNextView(this, uri)
                        }
                    } catch (exception: Exception) {
                        // If navigating throws, the toast text comes from ImagePicker.getError on
                        // the result intent rather than from the exception.
                        Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            ImagePicker.RESULT_ERROR -> { Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show() }
            else -> { Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Full display size in pixels, used for the confetti width and passed to sendSticker.
     */
    private fun getScreenSize(): Point {
        val windowManager = requireActivity().windowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * Read by every loop listener; only stopButtonAnimations sets it, and nothing here sets it
     * back to false.
     */
    private var animationsStopped = false

    private fun showConfetti() {
        binding.viewKonfetti.build()
            .addColors(resources.getIntArray(R.array.confetti_colors).toList())
            .setDirection(0.0, 359.0)
            .setSpeed(10f, 10f)
            .setFadeOutEnabled(false)
            .setTimeToLive(4000)
            .addShapes(Shape.CIRCLE, Shape.RECT)
            .addSizes(Size(12))
            .setPosition(-50f, getScreenSize().x + 50f, -50f, -50f)
            .streamFor(100, 120000L)
    }

    /**
     * The Snapchat button and its icon get the same animation and timings so they move together;
     * the other buttons use rising delays of 1250, 1500 and 1750 ms so their clicks are staggered.
     */
    private fun startButtonAnimations() {
        startLoopAnimation(binding.imageButtonSnap, R.anim.bounce1, 1000, 500)
        startLoopAnimation(binding.imageIconSnap, R.anim.bounce1, 1000, 500)
        startLoopAnimation(binding.imageButtonInsta, R.anim.bounce2, 1250)
        startLoopAnimation(binding.tryAgainButton, R.anim.bounce3, 1500)
        startLoopAnimation(binding.downloadButton, R.anim.bounce4,1750)
    }

    /**
     * Loops by restarting the same animation syncInMs after each end. delayInMs only delays the
     * haptic click after each start or repeat. For the Snapchat button that means a click 1000 ms
     * after each start and a restart 500 ms after each end.
     */
    private fun startLoopAnimation(view: View, animId: Int, delayInMs: Int, syncInMs: Int = 0) {
        val animation = AnimationUtils.loadAnimation(context, animId)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(loopAnimation: Animation?) {
                // Checked at each end so that no new run is posted once the animations have been
                // stopped.
                if (!animationsStopped) {
                    Handler().postDelayed({ view.startAnimation(animation) }, syncInMs.toLong())
                }
            }

            override fun onAnimationRepeat(loopAnimation: Animation?) {
                Handler().postDelayed({ HapticFeedbackManager.click(view) }, delayInMs.toLong())
            }

            override fun onAnimationStart(loopAnimation: Animation?) {
                Handler().postDelayed({ HapticFeedbackManager.click(view) }, delayInMs.toLong())
            }
        })

        // The same Animation object and listener are reused for every restart.
        view.startAnimation(animation)
    }

    /**
     * Writes to cacheDir/images/shared_image.png, replacing the previous share each time, and
     * returns a FileProvider content URI, or null if writing throws IOException; PNG is lossless,
     * so the quality value of 90 is ignored.
     */
    private fun saveImageForSharing(image: Bitmap): Uri? {
        val bitmapPath = File(requireContext().cacheDir, "images")
        var uri: Uri? = null
        try {
            // The result of mkdirs is ignored, so an existing directory is fine.
            bitmapPath.mkdirs()
            val file = File(bitmapPath, "shared_image.png")
            // use closes the stream even if compress throws.
            FileOutputStream(file).use { stream ->
                image.compress(Bitmap.CompressFormat.PNG, 90, stream)
                stream.flush()
            }
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // cannot resolve it.
            uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.takeoff.celebs.fileprovider", file)
        } catch (e: IOException) {
            Log.e("ShareFragment", "IOException while trying to write file for sharing: " + e.message)
        }
        return uri
    }

    private fun shareSticker() {
        // The view is drawn on the main thread, which owns it; only the file is written on io.
        val view = binding.stickerLayout.root
        // Single.just evaluates its argument at once, so the view is converted to a bitmap on the
        // calling thread before any scheduler switch.
        Single.just(view.convertViewToDrawable())
            .observeOn(Schedulers.io())
            .map { bitmap ->
                val uri = saveImageForSharing(bitmap)
                // The subscriber ignores the boolean and reads only the URI.
                return@map Pair(uri != null, uri)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (_, uri:Uri?) ->
                uri?. let {
                    try {
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, it)
                            // Lets the receiving app read the content URI.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            type = "image/png"
                        }
                        // No chooser is used; if no app handles the intent, the exception is
                        // caught and logged.
                        startActivity(sendIntent)
                    } catch (ex: Exception) {
                        Log.e("ShareFragment", "Unable to start intent ${ex.message}")
                    }
                }
            }
    }

    /**
     * All five buttons share one fade-in animation, and the bounce loops start from its end
     * listener, so they begin only after the fade-in.
     */
    private fun startButtonsFadeIn() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.share_buttons_fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                startButtonAnimations()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.imageButtonSnap.startAnimation(animation)
        binding.imageIconSnap.startAnimation(animation)
        binding.imageButtonInsta.startAnimation(animation)
        binding.tryAgainButton.startAnimation(animation)
        binding.downloadButton.startAnimation(animation)
    }

    private fun stopButtonAnimations() {
        // Set before the animations are cleared so that any end callback that follows does not
        // post a restart.
        animationsStopped = true
        binding.imageButtonSnap.clearAnimation()
        binding.imageIconSnap.clearAnimation()
        binding.imageButtonInsta.clearAnimation()
        binding.tryAgainButton.clearAnimation()
        binding.downloadButton.clearAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // vm is assigned before super.onCreate and before load runs.
        vm = ViewModelProvider(this).get(ShareViewModel::class.java)
        super.onCreate(savedInstanceState)
        // The premium status is read once, when the fragment is created.
        vm.load(
            args.matchId,
            PremiumManager.getInstance(requireContext()).isPremium
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs every time the view is created, so recreating the view tracks the screen again.
        vm.trackEvent(AnalyticEvent.SHARE_SCREEN)
        binding = ShareFragmentBinding.inflate(inflater, container, false)
        // Lets the layout's data bindings observe LiveData from the view model using this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.vm = vm

        // Confetti and the fade-in start while the view is still being built and before it is
        // returned.
        showConfetti()
        startButtonsFadeIn()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only TRY_AGAIN and DOWNLOAD reset the confetti and stop the loops. The two social share
        // actions leave the effects running and pass the screen size and card layout to the view
        // model.
        vm.action.observeOnce(this, {
            when(it) {
                ShareStickerAction.SHARE_SNAPCHAT -> {
                    vm.sendSticker(requireContext(), getScreenSize(), binding.stickerLayout.celebCardLayout, SocialPlatform.SNAPCHAT )
                }
                ShareStickerAction.SHARE_INSTAGRAM -> {
                    vm.sendSticker(requireContext(), getScreenSize(), binding.stickerLayout.celebCardLayout, SocialPlatform.INSTAGRAM_STORY )
                }
                ShareStickerAction.TRY_AGAIN -> {
                    binding.viewKonfetti.reset()
                    stopButtonAnimations()
                    ImagePicker.with(requireActivity())
                            .cropSquare()                    //Crop square image(Optional)
                            .maxResultSize(512, 512, true)	//Final image resolution will be less than 512 x 512(Optional)
                            .provider(ImageProvider.BOTH)
                            .createIntentFromDialog { shareLauncher.launch(it) }
                }
                ShareStickerAction.DOWNLOAD -> {
                    binding.viewKonfetti.reset()
                    stopButtonAnimations()
                    shareSticker()
                }
                ShareStickerAction.CLOSE -> {
                    // If no nav controller is found, the call returns null and the screen stays
                    // open.
                    safeFindNavController()?.navigateUp()
                }
                else -> {
                }
            }
        })
    }
}
